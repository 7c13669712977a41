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

	/**
	 * Type of referral
	 * <p/>
	 * Type: enum
	 */
	public final TsmEnumUserReferReferralType referral_type;

	/**
	 * The referral type is unpaid when none is given.
	 */
	public TsmUserReferSelect(
			String target_package) {
		this(target_package, TsmEnumUserReferReferralType.UNPAID);
	}

	public TsmUserReferSelect(
			String target_package,
			TsmEnumUserReferReferralType referral_type) {
		this.target_package = target_package;
		this.referral_type = referral_type;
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
		if (referral_type == null) {
			throw new IllegalStateException("Value for referral_type must not be null");
		}
	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		eventProperties.put("target_package", String.valueOf(target_package));

		eventProperties.put("referral_type", String.valueOf(referral_type));

		eventProperties.put("schema_version", "1.0.0");

		return eventProperties;
	}
}
