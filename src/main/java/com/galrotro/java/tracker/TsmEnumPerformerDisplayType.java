/*
 * Performer page layouts; toString returns each one's lowercase string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPerformerDisplayType {
	/**
	 * Declaration order sets ordinal(): AGENDA_VIEW is 0 and the eighth constant is 7; inserting
	 * one shifts those after it.
	 */
	AGENDA_VIEW("agenda_view"),
	CALENDAR_VIEW("calendar_view"),
	LIST_VIEW("list_view"),
	LIST_VIEW_CONCERTS_THREE_ROW("list_view_concerts_three_row"),
	LIST_VIEW_CONCERTS_TWO_ROW("list_view_concerts_two_row"),
	MARCH_MADNESS("march_madness"),
	PLAYOFFS("playoffs"),
	WORLD_CUP_2026("world_cup_2026");

	public final String serializedName;

	private TsmEnumPerformerDisplayType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
