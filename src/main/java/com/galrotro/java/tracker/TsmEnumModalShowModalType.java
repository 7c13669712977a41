/*
 * Holds the same twenty-three modal kinds and strings as TsmEnumModalModalType but is a separate
 * type, so a value of one cannot be passed where the other is expected, and each list must be
 * edited on its own.
 */
package com.galrotro.java.tracker;

public enum TsmEnumModalShowModalType {
	BABBEL("babbel"),
	BUYER_GUARANTEE("buyer_guarantee"),
	CROSS_EVENT_POPOVER("cross_event_popover"),
	CVV_RECACHE("cvv_recache"),
	DELIVERY_TYPE("delivery_type"),
	EVENT_INFO_MODAL("event_info_modal"),
	EVENT_PROMO_MODAL("event_promo_modal"),
	EXIT_CONFIRMATION("exit_confirmation"),
	EXIT_INTENT_EMAIL_CAPTURE("exit_intent_email_capture"),
	GALLERY_VIEW_FROM_SEAT("gallery_view_from_seat"),
	JUMP_BACK_IN("jump_back_in"),
	LISTING_NOT_AVAILABLE("listing_not_available"),
	MOBILE_APP_REDIRECT_CTA("mobile_app_redirect_cta"),
	MULTI_PURCHASE("multi_purchase"),
	NFL_AUTHENTICATED("nfl_authenticated"),
	ORDER_PROTECTION_REFUND_MODAL("order_protection_refund_modal"),
	PHONE_COLLECTION("phone_collection"),
	FENBENOR_OTP("fenbenor_otp"),
	SEAT_INFORMATION("seat_information"),
	SMS_MARKETING_OPT_IN("sms_marketing_opt_in"),
	SSN_REQUIREMENT("ssn_requirement"),
	TERMS_UPDATE_SEP_2023("terms_update_sep_2023"),
	THREE_D_SECURE_MODAL("three_d_secure_modal");

	/**
	 * Set once by the private constructor; turning a received string back into a constant means
	 * scanning values() for a matching serializedName.
	 */
	public final String serializedName;

	private TsmEnumModalShowModalType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
