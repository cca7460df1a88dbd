/*
 * Launch screen that gives its base class MainActivity as the target and the storage permissions
 * to request, and makes the status bar transparent after creation.
 */
package com.media.music.ringtone.cutter;

import android.os.Bundle;

import app.permission.PermissionHelper;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

public class LaunchActivity extends AbstractLaunchActivity {

    @Override
    public void d() {

    }

    @Override
    public Class b() {
        return MainActivity.class;
    }

    @Override
    public String[] c() {
        return PermissionHelper.storagePermissions;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PermissionHelper.makeStatusBarTransparent(this);
    }
}
