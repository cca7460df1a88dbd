/*
 * StartupRunnable requires its activity to implement this.
 */
package promo.sdk.gift.core;

import java.util.ArrayList;

/**
 * Receives the promotion list once StartupRunnable has it.
 */
public interface AppListCallback {
    boolean onAppListLoaded(ArrayList<AppInfo> appInfos);
}
