/*
 * Covers sending feedback with a photo. pickPhoto grants the camera permission, opens the screen,
 * taps the add tile and then the album button in the chooser dialog. It answers the picker's
 * started intent with one compressed media file from a temporary folder. Picking starts the upload
 * at once: on success the rule's store receives a PUT named after the file without its extension,
 * and the feedback body later carries that name. When a separate local server answers 500 instead,
 * a toast reports the failure.
 */
package com.talbedor.app.v3.activity;

import static com.talbedor.app.ShopServerRule.texts;
import static com.talbedor.app.ShopServerRule.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sun.net.httpserver.HttpServer;
import com.talbedor.app.R;
import com.talbedor.app.ShopServerRule;
import com.talbedor.app.network.HttpMoths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** A feedback with a photo: the photo goes to the object store, then its name with the feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityV3Test {
    /**
     * These bytes are written to the picked file, and the store must hold exactly the same bytes
     * after the upload.
     */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3};

    @Rule
    public ShopServerRule server = new ShopServerRule();
    @Rule
    public TemporaryFolder phone = new TemporaryFolder();

    /** Adds a photo as the user does: the add button, the album, the picker's answer. */
    private FeedBackActivityV3 pickPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FeedBackActivityV3 feedback = Robolectric.buildActivity(FeedBackActivityV3.class).setup().get();
        feedback.findViewById(R.id.ivitemempty).performClick();
        for (View view : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            // The album button is found by its label among the dialog's touchable buttons.
            if (view instanceof Button && "相册".contentEquals(((Button) view).getText())) {
                view.performClick();
            }
        }
        File photo = phone.newFile("ab12c.png");
        Files.write(photo.toPath(), PHOTO);
        LocalMedia media = new LocalMedia();
        media.setCompressed(true);
        // The screen reads the file through compressPath, with the compressed flag set.
        media.setCompressPath(photo.getPath());
        // The result is sent to the picker intent the screen started, in the form that
        // PictureSelector.putIntentResult builds.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return feedback;
    }

    @Test
    public void sendsTheUploadedPhotoWithTheFeedback() throws Exception {
        server.serve("/user/personal/feedBack", "{\"code\":200,\"msg\":\"提交成功\"}");
        FeedBackActivityV3 feedback = pickPhoto();
        // The stored object is named after the file without .png, as ab12c, and it is uploaded
        // with PUT.
        assertEquals("PUT", server.awaitRequest("/ab12c").method);
        waitUntil(() -> ((ViewGroup) feedback.findViewById(R.id.layPhotos)).getChildCount() == 2); // the photo and the add button
        assertArrayEquals(PHOTO, Files.readAllBytes(server.stored("/ab12c").toPath()));

        ((EditText) feedback.findViewById(R.id.editcontent)).setText("配送太慢");
        ((EditText) feedback.findViewById(R.id.editname)).setText("张三");
        ((EditText) feedback.findViewById(R.id.editnum)).setText("13800000000");
        feedback.findViewById(R.id.tv_commit).performClick();
        String sent = server.awaitRequest("/user/personal/feedBack").json;
        // The feedback carries the stored object's name, not the local path.
        assertTrue(sent, sent.contains("\"image\":\"ab12c\""));
    }

    @Test
    public void aStoreThatRefusesThePhotoShowsTheFailure() throws Exception {
        // Binding to port 0 lets the system choose a free port, which is then read back from the
        // address.
        HttpServer store = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        store.start();
        // Points HttpMoths.BASE_PROPERTY at a server that answers every request with 500, so the
        // photo upload is refused.
        System.setProperty(HttpMoths.BASE_PROPERTY, "http://127.0.0.1:" + store.getAddress().getPort());
        try {
            pickPhoto();
            waitUntil(() -> ShadowToast.getLatestToast() != null
                    && texts(ShadowToast.getLatestToast().getView()).contains("图片上传到服务器失败，请重新上传"));
        } finally {
            // Stopped in finally so the port is freed even when the wait fails.
            store.stop(0);
        }
    }
}
