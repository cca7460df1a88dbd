/*
 * Robolectric shadow for the static MediaStore.getVolumeName(File). Paths inside the external
 * storage directory get the external volume, and all other paths go to the framework's own method
 * through a reflector.
 */
package com.media.music.ringtone.cutter;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.File;

/**
 * Host adapter for Robolectric (set in robolectric.properties): Robolectric keeps the device's
 * external storage in a temporary folder, not under /storage, where MediaStore.getVolumeName calls
 * every file "internal". A file under Environment.getExternalStorageDirectory() is on the external
 * volume, as on a device; any other file keeps the framework's answer.
 */
@Implements(MediaStore.class)
public class ShadowMediaStoreVolume extends ShadowMediaStore {

    @Implementation
    protected static String getVolumeName(File path) {
        // The trailing "/" makes this a directory-prefix match. With storage at /tmp/ext, the path
        // /tmp/ext2/a.mp3 does not match, and neither does the storage directory itself.
        if (path.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath() + "/")) {
            return MediaStore.VOLUME_EXTERNAL;
        }
        // @Direct calls the framework's implementation past this shadow, so the call does not come
        // back here and recurse.
        return reflector(MediaStoreReflector.class).getVolumeName(path);
    }

    @ForType(MediaStore.class)
    interface MediaStoreReflector {
        @Static
        @Direct
        String getVolumeName(File path);
    }
}
