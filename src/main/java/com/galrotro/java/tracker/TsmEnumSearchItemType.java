/*
 * Kinds of search result rows, twelve in all, each paired with the lowercase string that toString
 * returns instead of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSearchItemType {
	ASK_AI("ask_ai"),
	ASK_AI_SUGGESTION("ask_ai_suggestion"),
	RECENTLY_SEARCHED_EVENT("recently_searched_event"),
	RECENTLY_SEARCHED_PERFORMER("recently_searched_performer"),
	RECENTLY_SEARCHED_VENUE("recently_searched_venue"),
	RECENTLY_VIEWED_EVENT("recently_viewed_event"),
	SEARCHED_EVENT("searched_event"),
	SEARCHED_PERFORMER("searched_performer"),
	SEARCHED_PERFORMER_PASS("searched_performer_pass"),
	SEARCHED_VENUE("searched_venue"),
	SEARCHED_VENUE_PASS("searched_venue_pass"),
	SUGGESTION("suggestion");

	/**
	 * No two constants share a string, so scanning values() for a given string finds at most one
	 * match.
	 */
	public final String serializedName;

	private TsmEnumSearchItemType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
