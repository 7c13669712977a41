/*
 * Names the clickable or viewable items on a performer page, forty-two in all, each stored with a
 * lowercase string that toString returns instead of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPerformerItemItemType {
	/**
	 * Constants appear in alphabetical order by name; Enum.valueOf matches these names exactly, so
	 * valueOf("accolades") throws IllegalArgumentException while valueOf("ACCOLADES") succeeds.
	 */
	ACCOLADES("accolades"),
	APP_STORE_DOWNLOAD_CTA("app_store_download_cta"),
	BREADCRUMB("breadcrumb"),
	BUYER_GUARANTEE_CALLOUT("buyer_guarantee_callout"),
	CITY_LINK("city_link"),
	CLUB_PASSES("club_passes"),
	CONTINGENT_ROUND_CALLOUT("contingent_round_callout"),
	DEAL_SCORE_PROMO("deal_score_promo"),
	DEMAND_SIGNAL_ALMOST_GONE("demand_signal_almost_gone"),
	DEMAND_SIGNAL_POPULAR_EVENT("demand_signal_popular_event"),
	DEMAND_SIGNAL_RIVAL_SERIES("demand_signal_rival_series"),
	ENTITLEMENTS("entitlements"),
	EVENT_LIST_ALL("event_list_all"),
	EVENT_LIST_LOCAL("event_list_local"),
	EXTERNAL_REVIEW("external_review"),
	GOOGLE_PLAY_DOWNLOAD_CTA("google_play_download_cta"),
	IF_NECESSARY_CALLOUT("if_necessary_callout"),
	LEARN_MORE("learn_more"),
	LOAD_MORE("load_more"),
	MARCH_MADNESS_TRUST_SIGNAL("march_madness_trust_signal"),
	MLB_PARTNERSHIP("mlb_partnership"),
	MOBILE_APP_PROMO("mobile_app_promo"),
	MOBILE_APP_REDIRECT_CTA("mobile_app_redirect_cta"),
	NFL_AUTHENTICATED_CALLOUT("nfl_authenticated_callout"),
	OFFICIAL_TICKETING_PARTNER("official_ticketing_partner"),
	PAC_PARTNERSHIP("pac_partnership"),
	PARKING("parking"),
	PARKING_CTA("parking_cta"),
	PERFORMER_PAGE_REVIEWS("performer_page_reviews"),
	PLAYOFF_BANNER("playoff_banner"),
	PREMIUM_SEATS("premium_seats"),
	PROMOTION_BADGE("promotion_badge"),
	SELF_SERVICE_TRUST_SIGNAL("self_service_trust_signal"),
	SEO_LINK("seo_link"),
	SEO_SHOW_MORE("seo_show_more"),
	SHOW_DESCRIPTION("show_description"),
	SHOW_DETAILS("show_details"),
	SHOW_MORE("show_more"),
	TBA_NEWS("tba_news"),
	TEAM_LINK("team_link"),
	TESTIMONIALS("testimonials"),
	VIEW_PHOTOS("view_photos");

	/**
	 * Each string is the constant name in lowercase, for example PARKING_CTA gives "parking_cta";
	 * a new constant needs its string written out, since nothing derives it.
	 */
	public final String serializedName;

	private TsmEnumPerformerItemItemType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
