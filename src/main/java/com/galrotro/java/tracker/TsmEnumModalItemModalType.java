/*
 * Names the type of modal or FAQ that was shown, each constant carrying the lowercase serialized
 * string that toString returns in tracking output.
 */
package com.galrotro.java.tracker;

/**
 * Type of modal or faq shown
 */
public enum TsmEnumModalItemModalType {
    BABBEL("babbel"),
    BUYER_GUARANTEE("buyer_guarantee"),
    CROSS_EVENT_POPOVER("cross_event_popover"),
    CVV_RECACHE("cvv_recache"),
    DELIVERY_TYPE("delivery_type"),
    EVENT_INFO_MODAL("event_info_modal"),
    EXIT_CONFIRMATION("exit_confirmation"),
    EXIT_INTENT_EMAIL_CAPTURE("exit_intent_email_capture"),
    GALLERY_VIEW_FROM_SEAT("gallery_view_from_seat"),
    JUMP_BACK_IN("jump_back_in"),
    LISTING_NOT_AVAILABLE("listing_not_available"),
    MOBILE_APP_REDIRECT_CTA("mobile_app_redirect_cta"),
    MULTI_PURCHASE("multi_purchase"),
    NFL_AUTHENTICATED("nfl_authenticated"),
    ORDER_PROTECTION_REFUND_MODAL("order_protection_refund_modal"),
    FENBENOR_OTP("fenbenor_otp"),
    SEAT_INFORMATION("seat_information"),
    SMS_MARKETING_OPT_IN("sms_marketing_opt_in"),
    SSN_REQUIREMENT("ssn_requirement"),
    /**
     * The semicolon after the last constant ends the list before the field declarations; a new
     * value added at the end takes over that semicolon.
     */
    TERMS_UPDATE_SEP_2023("terms_update_sep_2023");

    /**
     * Enum.valueOf expects the constant name, so turning a received string such as "cvv_recache"
     * back into CVV_RECACHE means searching values() and comparing serializedName.
     */
    public final String serializedName;

    TsmEnumModalItemModalType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
