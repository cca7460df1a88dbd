/*
 * Maps array names to fixed int identifiers held as compile-time constants. The values skip from
 * 2130903044 to 2130903051, and the private constructor blocks instantiation.
 */
package net.fenvaro.promotionsdk;

public final class R$array {
    public static final int eu_country = 2130903040;
    public static final int gift_desc_key = 2130903041;
    public static final int gift_desc_value = 2130903042;
    public static final int gift_title_key = 2130903043;
    public static final int gift_title_value = 2130903044;
    public static final int show_privacy_country = 2130903051;
    public static final int target_country = 2130903052;

    private R$array() {
    }
}
