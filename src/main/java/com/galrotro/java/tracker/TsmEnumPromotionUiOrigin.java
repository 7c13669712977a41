/*
 * Pages where a promotion appeared, each with a lowercase string returned by toString.
 */
package com.galrotro.java.tracker;

/**
 * The UI origin the promotion was shown to user
 */
public enum TsmEnumPromotionUiOrigin {
	BROWSE("browse"),
	CATEGORY_PAGE("category_page"),
	EVENT("event"),
	EVENT_INFO("event_info"),
	HOMEPAGE("homepage"),
	MY_TICKETS("my_tickets"),
	PERFORMER_PAGE("performer_page"),
	POST_PURCHASE("post_purchase"),
	SETTINGS("settings");

	/**
	 * Filled only by the private constructor, so the nine strings are fixed once the class loads.
	 */
	public final String serializedName;

	private TsmEnumPromotionUiOrigin(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
