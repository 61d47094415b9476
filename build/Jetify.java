// Build step (run by build/resources.sh as a single-file Java program): converts an AAR
// built on the old support library to AndroidX with the served jetifier-processor.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/**
 * Takes two arguments, the input archive path and the output path; with fewer, indexing args
 * throws ArrayIndexOutOfBoundsException before any work starts.
 */
public class Jetify {
    public static void main(String[] args) {
        // The processor is built from the jetifier library's default configuration rather than a
        // custom mapping file.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        // One FileMapping pairs the input with the output file, so each run converts exactly one
        // archive.
        processor.transform(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
