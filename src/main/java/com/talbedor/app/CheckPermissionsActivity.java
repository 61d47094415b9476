/*
 * Collects which of the two location permissions are not yet granted and requests only those,
 * checking again on every resume while the flag allows it. The result callback clears that flag
 * when the answer is a denial, and after that resumes stop asking.
 */
package com.talbedor.app;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talbedor.app.utils.CheckPermissUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the map screens: asks for the location permissions the map needs each time the screen
 * comes to the front, until the user has answered the request once with a denial.
 */
public class CheckPermissionsActivity extends AppCompatActivity {

    /**
     * Matched in onRequestPermissionsResult; results that arrive with any other code leave the
     * flag untouched.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    private String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Cleared after a denial, so onResume does not ask again in a loop; the map still opens, only
     * without the user's location.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    private void checkPermissions(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Both permissions are checked each time, so granting one and denying the other still
            // requests the denied one on the next resume.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When everything is already granted, no dialog is shown and the flag stays set, so later
        // resumes only repeat this check.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSON_REQUESTCODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSON_REQUESTCODE && !CheckPermissUtils.verifyPermissions(grantResults)) {
            isNeedCheck = false;
        }
    }
}
