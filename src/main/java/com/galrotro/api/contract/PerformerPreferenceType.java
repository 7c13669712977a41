/*
 * Maps performer preference constants to their API strings and back, with NEUTRAL as the fallback.
 */
package com.galrotro.api.contract;

public enum PerformerPreferenceType implements ApiEnum<PerformerPreferenceType> {
    LIKE("like"),
    DISLIKE("dislike"),
    NEUTRAL("null");

    private final String apiValue;

    PerformerPreferenceType(final String apiValue) {
        this.apiValue = apiValue;
    }

    @Override
    public final String getApiValue() {
        return apiValue;
    }

    /**
     * Returns NEUTRAL for a null argument, for any unmatched string, and for the literal
     * four-letter string "null". That string is NEUTRAL's own API value, not a Java null.
     */
    public static PerformerPreferenceType getEnumForValue(final String value) {
        PerformerPreferenceType returnValue = NEUTRAL;

        if (value != null) {
            for (PerformerPreferenceType p : PerformerPreferenceType.values()) {
                if (p.apiValue.equals(value)) {
                    returnValue = p;
                    break;
                }
            }
        }

        return returnValue;
    }

}
