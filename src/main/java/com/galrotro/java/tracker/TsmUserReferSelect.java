package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has selected refer to send out a referral to someone.
 */
public final class TsmUserReferSelect implements TrackerAction {

	/**
	 * The target package for the referral
	 * <p/>
	 * Type: string
	 */
	public final String target_package;

	public TsmUserReferSelect(
			String target_package) {
		this.target_package = target_package;
	}

	@Override
	public final String getActionName() {
		return "user:refer:select";
	}

	/**
	 * This check is required so that target_package below never turns into the text "null".
	 */
	@Override
	public final void validate() {
		if (target_package == null) {
			throw new IllegalStateException("Value for target_package must not be null");
		}
	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		eventProperties.put("target_package", String.valueOf(target_package));

		// referral_type is fixed, so this event only ever reports "unpaid".
		eventProperties.put("referral_type", "unpaid");

		eventProperties.put("schema_version", "1.0.0");

		return eventProperties;
	}
}
