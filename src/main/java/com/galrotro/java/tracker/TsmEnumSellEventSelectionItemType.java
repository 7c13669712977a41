/*
 * Actions on the sell event selection screen, twelve constants, each holding a lowercase string
 * that toString returns in place of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellEventSelectionItemType {
	ADD_OR_EDIT_EVENTS("add_or_edit_events"),
	CONFIRM_EVENT_SELECTION("confirm_event_selection"),
	DESELECT_ALL_EVENTS("deselect_all_events"),
	DESELECT_EVENT("deselect_event"),
	EXIT_ADD_OR_EDIT("exit_add_or_edit"),
	EXIT_ALL_EVENTS("exit_all_events"),
	EXIT_EVENT_SELECTION("exit_event_selection"),
	SEARCH_FOCUS("search_focus"),
	SEARCH_RETURN("search_return"),
	SELECT_ALL_EVENTS("select_all_events"),
	SELECT_EVENT("select_event"),
	SWITCH_EVENT("switch_event");

	/**
	 * Public and final, so callers read it directly and it never changes once set.
	 */
	public final String serializedName;

	private TsmEnumSellEventSelectionItemType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
