// Stand-in for the maker's game SDK consent holder (com.fenvaro.promotiongame), which can't be had:
// the user's ad consent as the game pages ask for it. No consent server is asked; the status is
// unknown (null) until set.
package com.fenvaro.promotiongame.utils;

import com.google.ads.consent.ConsentStatus;

public class ConsentHelper {
    public ConsentStatus consentStatus;

    public ConsentStatus getConsentStatus() {
        return consentStatus;
    }
}
