/*
 * Plain serializable record filled from XML attributes by StartupRunnable.parse; any field may be
 * null, but parsed entries always have a package name.
 */
package promo.sdk.gift.core;

import java.io.Serializable;

/**
 * One promoted app of the promotion list: what the gift dialog, the start-up dialog and the cards
 * show of it.
 */
public class AppInfo implements Serializable {
    public String packageName;
    public String title;
    public String subtitle;
    public String description;
    public String iconUrl;
    public String bannerPath;
    public String bannerPath2;
    public String bannerPath3;
}
