/*
 * Same two values and strings as the cancel variant, kept as a distinct type; toString returns the
 * stored string, not the constant name.
 */
package com.galrotro.java.tracker;

/**
 * The display type of the interface.
 */
public enum TsmEnumPartiesPartiesHostOverviewRemoveDisplayType {
	FULLSCREEN("fullscreen"),
	MODAL("modal");

	public final String serializedName;

	private TsmEnumPartiesPartiesHostOverviewRemoveDisplayType(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
