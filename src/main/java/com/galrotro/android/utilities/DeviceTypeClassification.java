package com.galrotro.android.utilities;

/**
 * Device type classifications, each identified by a simple name.
 */
public enum DeviceTypeClassification {
    HANDHELD("handheld"),
    TAB_7_INCH("tab7in"),
    TAB_10_INCH("tab10in");
    
    public final String simpleName;
    
    DeviceTypeClassification(String simpleName) {
        this.simpleName = simpleName;
    }
    
    /**
     * Select the device type by the simpleName string, falling back to HANDHELD
     */
    static DeviceTypeClassification bySimpleName(String string) {
        // Null or unrecognised names fall back to HANDHELD. equals with a null argument returns
        // false rather than throwing.
        for (DeviceTypeClassification d : values()) {
            if (d.simpleName.equals(string)) {
                return d;
            }
        }
        return HANDHELD;
    }
}
