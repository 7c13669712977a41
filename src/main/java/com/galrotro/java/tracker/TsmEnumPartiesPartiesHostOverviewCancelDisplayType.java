/*
 * Two display forms, each stored with its lowercase string, which toString returns; ordinal order
 * is FULLSCREEN 0, MODAL 1.
 */
package com.galrotro.java.tracker;

/**
 * The display type of the interface.
 */
public enum TsmEnumPartiesPartiesHostOverviewCancelDisplayType {
	FULLSCREEN("fullscreen"),
	MODAL("modal");

	public final String serializedName;

	private TsmEnumPartiesPartiesHostOverviewCancelDisplayType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
