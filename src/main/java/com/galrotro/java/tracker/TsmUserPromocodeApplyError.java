package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A promocode has been unsuccessfully applied to a transaction.
 */
public final class TsmUserPromocodeApplyError implements TrackerAction {

	/**
	 * The promotional code entered by the user
	 * <p/>
	 * Type: string
	 */
	public final String promocode;

	/**
	 * The error message
	 * <p/>
	 * Type: string
	 */
	public final String error_message;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * The error code
	 * 
	 * Type: int
	 */
	public Long error_code;

	public TsmUserPromocodeApplyError(
			String promocode,
			String error_message) {
		this.promocode = promocode;
		this.error_message = error_message;
	}

	@Override
	public final String getActionName() {
		return "user:promocode:apply:error";
	}

	/**
	 * promocode is checked first, so when both values are null the exception names promocode.
	 */
	@Override
	public final void validate() {
		if (promocode == null) {
			throw new IllegalStateException("Value for promocode must not be null");
		}
		if (error_message == null) {
			throw new IllegalStateException("Value for error_message must not be null");
		}
	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		eventProperties.put("promocode", String.valueOf(promocode));

		// Here error_code is optional and is left out when null. For example, 400L gives "400".
		if (error_code != null) eventProperties.put("error_code", String.valueOf(error_code));

		// After validate() passes, this is the message itself, never the text "null".
		eventProperties.put("error_message", String.valueOf(error_message));

		eventProperties.put("schema_version", "1.0.0");

		return eventProperties;
	}
}
