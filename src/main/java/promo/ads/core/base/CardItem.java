/*
 * Immutable record of one card: the store package name, the shown title and a local icon file
 * path.
 */
package promo.ads.core.base;

/**
 * One promotion card of the home page: a promoted app with its icon file.
 */
public class CardItem {
    public final String packageName;
    public final String title;
    public final String iconPath;

    public CardItem(String packageName, String title, String iconPath) {
        this.packageName = packageName;
        this.title = title;
        this.iconPath = iconPath;
    }
}
