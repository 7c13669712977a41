/*
 * Event filter choices for a performer view; toString gives each choice's lowercase string, such
 * as "home_and_away" for HOME_AND_AWAY.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPerformerEventsFilterFilterType {
	AWAY("away"),
	CLEAR_ALL("clear_all"),
	HOME("home"),
	HOME_AND_AWAY("home_and_away"),
	NEARBY("nearby");

	public final String serializedName;

	private TsmEnumPerformerEventsFilterFilterType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
