package com.talbedor.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.imuxuan.floatingview.FloatingView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.talbedor.app.network.HttpMoths;
import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.DataInfo;
import com.talbedor.app.utils.GlobalVariable;
import com.talbedor.app.utils.OnclickUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: runs the stand-in server on a data folder of the test's own and points the app's
 * base URLs at it; helpers to wait for the network and to read what a screen shows.
 */
public class ShopServerRule extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        // The app's click guards keep the last tap time in statics, while Robolectric's clock
        // starts again with each test: a tap would be taken for a repeat of the last test's.
        for (String name : new String[] {"lastClickTime", "lastClickTime2"}) {
            Field field = OnclickUtils.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setLong(null, 0L);
        }
        // PictureSelector drops a picker opened within 800 ms (real time) of the last one, as a double tap
        Field picker = DoubleUtils.class.getDeclaredField("lastClickTime");
        picker.setAccessible(true);
        picker.setLong(null, 0L);
        // Screens of earlier tests may still be registered on the app's event bus: start a new one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // The floating cart button is one view for the whole app; an earlier test's screen may still hold it
        FloatingView.get().remove();
        folder.create();
        server = StubServer.start(folder.getRoot(), 0);
        System.setProperty(HttpMoths.BASE_PROPERTY, server.baseUrl());
        // The Application (which moves the v2 base when the property is set) is already created
        DataInfo.URL = server.baseUrl() + "/api/";
    }

    @Override
    protected void after() {
        // lets ButterKnife's click debouncer (a static flag) re-enable itself before the next test
        shadowOf(Looper.getMainLooper()).idle();
        GlobalVariable.TOKEN_VALID = false;
        System.clearProperty(HttpMoths.BASE_PROPERTY);
        server.stop();
        folder.delete();
    }

    /** Stores the JSON the server answers for this path (e.g. "/user/cart/list"). */
    public ShopServerRule serve(String path, String json) {
        File file = new File(folder.getRoot(), path.substring(1) + ".json");
        file.getParentFile().mkdirs();
        try {
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** The file in which the stand-in stored the body of a PUT to this path. */
    public File stored(String path) {
        return new File(folder.getRoot(), path.substring(1));
    }

        public List<StubServer.Request> requests(String path) {
        return server.requests(path);
    }

    /** Idles the main looper until the condition holds (the network answers on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out waiting");
    }

    /** Waits until the server got a request for this path. */
    public StubServer.Request awaitRequest(String path) {
        waitUntil(() -> !server.requests(path).isEmpty() && server.requests(path).get(0).answered);
        // then gives the answer time to cross from the network thread and be handled
        int[] rounds = {0};
        waitUntil(() -> ++rounds[0] > 15);
        return server.requests(path).get(0);
    }

    /** The first shown TextView under the root whose text is this, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A product list page of ten apples, a full page, so the list asks for the next one. */
    public static String fullProductPage() {
        StringBuilder products = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            products.append(i > 1 ? "," : "").append("{\"productId\":").append(i)
                    .append(",\"productName\":\"苹果").append(i).append("\",\"stock\":10,\"price\":5.0,\"workDo\":1}");
        }
        return "{\"state\":\"success\",\"products\":[" + products + "]}";
    }

    /** The texts of the shown TextViews under the root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
