// Stand-in for the consent SDK's DebugGeography (com.google.ads.consent), which can't be had here.
// Only the value the application hands its SDK base is listed.
package com.google.ads.consent;

/**
 * The consent SDK's enum also has DEBUG_GEOGRAPHY_EEA and DEBUG_GEOGRAPHY_NOT_EEA.
 */
public enum DebugGeography {
    DEBUG_GEOGRAPHY_DISABLED
}
