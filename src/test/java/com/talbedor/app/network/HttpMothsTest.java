/*
 * Runs HttpMoths against a StubServer that serves files from a temporary folder. setUp writes one
 * JSON answer, starts the server with port 0 and points HttpMoths at it through its base-URL
 * system property, which tearDown clears. The recorder's callbacks write into the shared result
 * slots. waitFor polls one slot while running the main looper, since the answer comes back off the
 * test thread.
 */
package com.talbedor.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talbedor.app.GApp;
import com.talbedor.app.stubserver.StubServer;
import com.talbedor.app.utils.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpMothsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;
    /**
     * Slot 0 holds the body passed to onSuccess, and slot 1 is set by onFailed. Slot 2 is shared
     * by onError and onResponse, so whichever is called last wins.
     */
    private final String[] result = new String[3];

    @Before
    public void setUp() throws Exception {
        // The file's path is the request path /user/cart/count with .json added, which is how this
        // test expects to get the body back.
        File file = new File(folder.getRoot(), "user/cart/count.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "{\"code\":200,\"msg\":\"ok\",\"data\":3}".getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(folder.getRoot(), 0);
        System.setProperty(HttpMoths.BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(HttpMoths.BASE_PROPERTY);
        server.stop();
    }

    /**
     * A fresh callback object that records each call into result.
     */
    private BaseServer recorder() {
        return new BaseServer() {
            @Override
            public void onSuccess(String body) {
                result[0] = body;
            }

            @Override
            public void onError() {
                result[2] = "error";
            }

            @Override
            public void onFailed(String message) {
                result[1] = "failed";
            }

            @Override
            public void onResponse(String body, int code, String message) {
                result[2] = String.valueOf(code);
            }
        };
    }

    private void waitFor(int index) throws InterruptedException {
        // Gives up after 200 rounds of 20 ms, about 4 seconds, without failing; the assertions
        // that follow then report what is missing.
        for (int i = 0; i < 200 && result[index] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postReachesServerWithFieldsAndTokenAndBodyComesBack() throws Exception {
        // The stored token is expected to reach the server with the request, where the stub
        // records it.
        SpUtil.putString(GApp.getAppContext(), "user_token", "t-1");
        HashMap<String, Object> map = new HashMap<>();
        map.put("productSpecId", 42);
        // The map is expected to be sent as a JSON POST body.
        HttpMoths.getIntance().startServerRequest("/user/cart/count", map).subscribe(recorder());
        waitFor(0);

        assertEquals("{\"code\":200,\"msg\":\"ok\",\"data\":3}", result[0]);
        List<StubServer.Request> requests = server.requests("/user/cart/count");
        assertEquals(1, requests.size());
        assertEquals("POST", requests.get(0).method);
        assertTrue(requests.get(0).json.contains("\"productSpecId\":42"));
        assertEquals("t-1", requests.get(0).token);
    }

    @Test
    public void pathWithNoDataReachesTheFailureCallbacks() throws Exception {
        // No file exists for this path, so the stub has no answer; the query part must not be
        // taken as part of the path.
        HttpMoths.getIntance().startServerRequests("/user/cart/none?id=1").subscribe(recorder());
        // Waits only for slot 1, so the check of slot 2 below assumes onResponse was already
        // called by the time onFailed ran.
        waitFor(1);

        assertNull(result[0]);
        assertEquals("failed", result[1]);
        assertEquals("404", result[2]);
        // The stub records the query separately from the path, so the request is looked up by the
        // bare path.
        assertEquals("1", server.requests("/user/cart/none").get(0).queryParams.get("id"));
    }
}
