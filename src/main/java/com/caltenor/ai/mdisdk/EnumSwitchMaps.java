/*
 * Holds int arrays indexed by enum ordinal and fills fixed slots once in the static initializer;
 * UrlBuilder reads slot 0 of the Region table to decide whether a host gets the ".eu" suffix.
 */
package com.caltenor.ai.mdisdk;

// Ordinal lookup tables for switches over Options.Region and SardineEnvironment.
public abstract class EnumSwitchMaps {
    /**
     * Sized to the number of Region values; the static block sets only slot 1.
     */
    public static final int[] $SwitchMap$com$sardine$ai$mdisdk$Options$Region = new int[Options.Region.values().length];
    public static final int[] $SwitchMap$com$sardine$ai$mdisdk$SardineEnvironment;

    static {
        try {
            $SwitchMap$com$sardine$ai$mdisdk$Options$Region[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        // Created in the static block after the Region table, mapping ordinal 0 to 1 and ordinal 1
        // to 2.
        $SwitchMap$com$sardine$ai$mdisdk$SardineEnvironment = new int[SardineEnvironment.values().length];
        try {
            $SwitchMap$com$sardine$ai$mdisdk$SardineEnvironment[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sardine$ai$mdisdk$SardineEnvironment[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
