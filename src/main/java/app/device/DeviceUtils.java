/*
 * Supplies the test-device id registered in every ad request and the list of country codes read
 * from resources.
 */
package app.device;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.media.music.ringtone.cutter.R;

import java.util.Arrays;
import java.util.List;

/**
 * Device facts the ad requests and the region choice read.
 */
public class DeviceUtils {

    /**
     * The id ad requests register as a test device.
     */
    public static String getTestDeviceId() {
        return AdRequest.DEVICE_ID_EMULATOR;
    }

    /**
     * Upper-case codes of the countries served as one European region ("eu").
     */
    public static List<String> getCountryCodes(Context context) {
        // The list wraps the resource array and has a fixed size, so adding to it throws.
        return Arrays.asList(context.getResources().getStringArray(R.array.eea_countries));
    }
}
