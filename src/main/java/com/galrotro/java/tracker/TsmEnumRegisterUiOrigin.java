/*
 * Entry points from which registration can start, thirty-three constants, each holding the
 * lowercase string that toString returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumRegisterUiOrigin {
	ACCOUNT_MANAGER("account_manager"),
	AM_CHECKOUT("am_checkout"),
	ASK("ask"),
	BROWSE("browse"),
	CATEGORY("category"),
	CHECKOUT("checkout"),
	CHECKOUT_PROMOCODE("checkout_promocode"),
	DRAWER("drawer"),
	/**
	 * Its string is "email-modal" with a hyphen, not "email_modal"; it differs from the lowercased
	 * constant name, so code building strings from names would not match it.
	 */
	EMAIL_MODAL("email-modal"),
	EVENT("event"),
	EVENT_PRE_ONSALE("event_pre_onsale"),
	EVENT_TRACK("event_track"),
	FORGOT_PASSWORD("forgot_password"),
	GLOBAL("global"),
	HELP_CENTER("help_center"),
	HOME("home"),
	HOME_SIDEBAR("home_sidebar"),
	LIST("list"),
	MY_TICKETS("my_tickets"),
	NAV_BAR_BUTTON("nav_bar_button"),
	OAUTH("oauth"),
	OIDC("oidc"),
	ONBOARDING("onboarding"),
	PARTIES_INVITE("parties_invite"),
	PERFORMER("performer"),
	POST_GUEST_CHECKOUT("post_guest_checkout"),
	PROMOCODE_LANDING_PAGE("promocode_landing_page"),
	SETTINGS("settings"),
	SETTINGS_PROMOCODE("settings_promocode"),
	SPOTIFY_INTEGRATION_CTA("spotify_integration_cta"),
	TRACKING("tracking"),
	TRANSFER("transfer"),
	VENUE("venue");

	public final String serializedName;

	private TsmEnumRegisterUiOrigin(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
