// Stand-in for the maker's SDK launch screen (net.fenvaro.android.xmlparser), which can't be had.
// It asks for the permissions c() names; when all are granted it opens b() and finishes. When the
// user refuses, d() is told, and b() still opens only if f() allows going on without them.
package net.fenvaro.android.xmlparser.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public abstract class AbstractLaunchActivity extends AppCompatActivity {

    public static final int REQUEST_CODE = 100;

    /** The activity to open once the launch screen is done. */
    public abstract Class b();

    /** The permissions to ask for before going on. */
    public abstract String[] c();

    /** Called when the user refused some of the permissions. */
    public abstract void d();

    /** Whether the app may go on without the refused permissions. */
    public abstract boolean f();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = c();
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            next();
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            next();
            return;
        }
        d();
        if (f()) {
            next();
        } else {
            finish();
        }
    }

    private void next() {
        startActivity(new Intent(this, b()));
        finish();
    }
}
