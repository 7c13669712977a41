/*
 * Maps event preference constants to their API strings and back.
 */
package com.galrotro.api.contract;

/**
 * Type of event related preference that can be made.
 */
public enum EventPreferenceType implements ApiEnum<EventPreferenceType> {
    LIKE("like"),
    UNLIKE("dislike");

    final String apiValue;

    EventPreferenceType(final String value) {
        this.apiValue = value;
    }

    @Override
    public final String getApiValue() {
        return apiValue;
    }

    /**
     * Scans the constants in declaration order for an exact, case-sensitive match. A null or
     * unmatched string yields LIKE, so "dislike" gives UNLIKE but "Dislike" gives LIKE.
     */
    public static EventPreferenceType getEnumForValue(final String value) {
        EventPreferenceType returnValue = LIKE;

        if(value != null) {
            for (EventPreferenceType p : EventPreferenceType.values()) {
                if (p.apiValue.equals(value)) {
                    returnValue = p;
                    break;
                }
            }
        }
        return returnValue;
    }
}
