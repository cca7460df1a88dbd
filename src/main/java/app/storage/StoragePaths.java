/*
 * Static paths computed once, when the class loads, from the external storage directory, plus a
 * public screen density that starts at 1.0.
 */
package app.storage;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its files: saved ringtones and recordings in rootPath (the folder
 * MediaLoadTask lists as the app's own sounds), the recorder's temporary parts in tempPath. Both end
 * with a separator so file names can be appended.
 */
public class StoragePaths {

    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Music" + File.separator + "Music Cutter" + File.separator;
    public static String tempPath = rootPath + "temp" + File.separator;
    public static float density = 1.0f;
}
