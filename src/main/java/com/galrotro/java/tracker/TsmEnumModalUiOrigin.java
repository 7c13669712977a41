/*
 * Names the screen a modal was reached from; every constant stores its lowercase string, and
 * toString hands that string out so output uses it rather than name().
 */
package com.galrotro.java.tracker;

/**
 * The UI origin the user accessed the modal from.
 */
public enum TsmEnumModalUiOrigin {
	ACCOUNT_CREDIT("account_credit"),
	BABBEL("babbel"),
	BROWSE("browse"),
	CHECKOUT("checkout"),
	CITY("city"),
	EVENT("event"),
	EVENT_NAV("event_nav"),
	HOMEPAGE("homepage"),
	LISTING_DETAILS("listing_details"),
	MOBILE_BOTTOM_SHEET("mobile_bottom_sheet"),
	MY_TICKETS("my_tickets"),
	OAUTH_LOGIN_FLOW("oauth_login_flow"),
	ORDER_CONFIRMATION("order_confirmation"),
	ORDER_PROTECTION_REFUNDS("order_protection_refunds"),
	PERFORMER("performer"),
	PERFORMER_CALENDAR("performer_calendar"),
	PUBLIC_SALE("public_sale"),
	SETTINGS("settings"),
	VENUE("venue");

	public final String serializedName;

	private TsmEnumModalUiOrigin(final String serializedName) {
		this.serializedName = serializedName;
	}

	/**
	 * Final override; code that needs the constant name must call name(), since toString no longer
	 * gives it.
	 */
	@Override
	public final String toString() {
		return serializedName;
	}
}
