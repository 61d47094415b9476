/*
 * Builds an 8-character random string of digits and letters.
 */
package com.talbedor.app.utils;

import java.util.Random;

public class RandomUtil {
    public static String getRundom() {
        StringBuffer sb = new StringBuffer();
        Random r = new Random();
        for (int i = 0; i < 8; i++) {
            char charAt = 0;
            // s is 0, 1 or 2, which picks a digit, an uppercase letter or a lowercase letter. Each
            // % 10 or % 26 keeps the offset in range: nextInt(90) = 30 gives 4, so 'E'.
            int s = r.nextInt(3) % 4;
            switch (s) {
                case 0:
                    charAt = (char) (r.nextInt(57) % 10 + '0');
                    break;
                case 1:
                    charAt = (char) (r.nextInt(90) % 26 + 'A');
                    break;
                case 2:
                    charAt = (char) (r.nextInt(122) % 26 + 'a');
                    break;
            }
            sb.append(charAt);
        }
        return sb.toString();
    }
}
