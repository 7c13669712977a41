package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has made a recoupment selection.
 */
public final class TsmUserRecoupmentSelect implements TrackerAction {

	/**
	 * Indicates if the user has a recoupment eligible method.
	 * 
	 * Type: bool
	 */
	public final Boolean has_recoupment_method;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * Unique token for the payment method account.
	 * 
	 * Type: string
	 */
	public String payment_method_token;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * The UI element from which the event originated
	 * 
	 * Type: {@code TsmEnumUserRecoupmentUiOrigin}
	 */
	public TsmEnumUserRecoupmentUiOrigin ui_origin;

	public TsmUserRecoupmentSelect(
			Boolean has_recoupment_method) {
		this.has_recoupment_method = has_recoupment_method;
	}

	@Override
	public final String getActionName() {
		return "user:recoupment:select";
	}

	/**
	 * Nothing is checked, and no field value makes buildEventProperties throw.
	 */
	@Override
	public final void validate() {

	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		// This key is always present. A null value is sent as the text "null", not left out.
		eventProperties.put("has_recoupment_method", String.valueOf(has_recoupment_method));

		// The optional token is sent as given and is left out when null.
		if (payment_method_token != null) eventProperties.put("payment_method_token", payment_method_token);

		if (ui_origin != null) eventProperties.put("ui_origin", ui_origin.toString());

		eventProperties.put("schema_version", "1.0.0");

		return eventProperties;
	}
}
