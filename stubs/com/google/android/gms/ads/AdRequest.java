// Stand-in for Google Mobile Ads' AdRequest, which can't be had here. It only gathers what the
// app puts in a request; there is no ad server to send it to.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    /** The error code a load reports when no ad is there for it. */
    public static final int ERROR_CODE_NO_FILL = 3;
    /** The test-device id that stands for an emulator. */
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public final List<String> testDevices;
    public final Map<Class<?>, Bundle> networkExtras;

    AdRequest(Builder builder) {
        testDevices = new ArrayList<>(builder.testDevices);
        networkExtras = new HashMap<>(builder.networkExtras);
    }

    public static class Builder {
        final List<String> testDevices = new ArrayList<>();
        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
