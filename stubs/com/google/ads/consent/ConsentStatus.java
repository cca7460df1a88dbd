// Stand-in for the consent SDK's ConsentStatus (com.google.ads.consent), which can't be had here.
// Only the status the app compares against is listed.
package com.google.ads.consent;

/**
 * The consent SDK's enum also has PERSONALIZED and UNKNOWN.
 */
public enum ConsentStatus {
    NON_PERSONALIZED
}
