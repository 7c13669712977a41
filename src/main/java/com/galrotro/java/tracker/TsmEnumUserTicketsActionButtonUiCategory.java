/*
 * UI categories for ticket action buttons, each tied to the string that toString returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActionButtonUiCategory {
    APP("app"),
    DIRECTIONS("directions"),
    EVENT("event"),
    FOOD("food"),
    GIVEAWAY("giveaway"),
    INTERNAL("internal"),
    OTHER("other"),
    PARKING("parking"),
    POLICY("policy"),
    /**
     * These strings use hyphens, not underscores: STM_RENEWAL serializes as stm-renewal, so
     * lowercasing the constant name would not reproduce it. The same holds for the UPSELL_
     * constants below.
     */
    STM_RENEWAL("stm-renewal"),
    TICKET("ticket"),
    UPSELL_EVENT("upsell-event"),
    UPSELL_FOOD("upsell-food"),
    UPSELL_MERCH("upsell-merch"),
    UPSELL_PARKING("upsell-parking"),
    UPSELL_STM("upsell-stm"),
    UPSELL_TICKET("upsell-ticket"),
    VENUE("venue");

    public final String serializedName;

    TsmEnumUserTicketsActionButtonUiCategory(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
