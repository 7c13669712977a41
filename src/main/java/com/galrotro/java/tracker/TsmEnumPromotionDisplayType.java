/*
 * Promotion display formats, eight in all; toString returns each one's lowercase string, while
 * name() still returns the uppercase constant, for example "price_drop" versus PRICE_DROP.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPromotionDisplayType {
	CUSTOM_IMAGE("custom_image"),
	DAILY_TAP("daily_tap"),
	EVENT_DETAIL("event_detail"),
	FEATURED_EVENT("featured_event"),
	FEATURED_PERFORMER("featured_performer"),
	PRICE_DROP("price_drop"),
	REFERRAL("referral"),
	STATIC_LIST("static_list");

	public final String serializedName;

	private TsmEnumPromotionDisplayType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
