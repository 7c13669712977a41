package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has successfully edited payment card info.
 */
public final class TsmUserPaymentEditSuccess implements TrackerAction {

	/**
	 * The type of edit made to the payment method.
	 * <p/>
	 * Type: {@code TsmEnumUserPaymentEditEditType}
	 */
	public final TsmEnumUserPaymentEditEditType edit_type;

	/**
	 * Is the new payment method eligible for recoupment.
	 * <p/>
	 * Type: bool
	 */
	public final Boolean is_recoupment_eligible;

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
	 * Type: {@code TsmEnumUserPaymentEditUiOrigin}
	 */
	public TsmEnumUserPaymentEditUiOrigin ui_origin;

	/**
	 * Here is_recoupment_eligible is a required constructor argument. In the edit-error event it
	 * is an optional field.
	 */
	public TsmUserPaymentEditSuccess(
			TsmEnumUserPaymentEditEditType edit_type,
			Boolean is_recoupment_eligible) {
		this.edit_type = edit_type;
		this.is_recoupment_eligible = is_recoupment_eligible;
	}

	@Override
	public final String getActionName() {
		return "user:payment:edit:success";
	}

	/**
	 * Nothing is checked. A null edit_type throws NullPointerException in buildEventProperties.
	 */
	@Override
	public final void validate() {

	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		eventProperties.put("edit_type", edit_type.serializedName);

		// This key is always present. A null value is sent as the text "null".
		eventProperties.put("is_recoupment_eligible", String.valueOf(is_recoupment_eligible));

		// payment_method_token and ui_origin are left out when null.
		if (payment_method_token != null) eventProperties.put("payment_method_token", payment_method_token);

		if (ui_origin != null) eventProperties.put("ui_origin", ui_origin.serializedName);

		eventProperties.put("schema_version", "1.0.2");

		return eventProperties;
	}
}
