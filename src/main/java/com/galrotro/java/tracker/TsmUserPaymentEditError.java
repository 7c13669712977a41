package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * An error has occurred when a user edits payment card info.
 */
public final class TsmUserPaymentEditError implements TrackerAction {

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * Is the new payment method eligible for recoupment.
	 * 
	 * Type: bool
	 */
	public Boolean is_recoupment_eligible;

	/**
	 * The type of edit made to the payment method.
	 * <p/>
	 * Type: {@code TsmEnumUserPaymentEditEditType}
	 */
	public final TsmEnumUserPaymentEditEditType edit_type;

	/**
	 * The error code
	 * <p/>
	 * Type: int
	 */
	public final Long error_code;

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

	public TsmUserPaymentEditError(
			TsmEnumUserPaymentEditEditType edit_type,
			Long error_code,
			String error_message) {
		this.edit_type = edit_type;
		this.error_code = error_code;
		this.error_message = error_message;
	}

	@Override
	public final String getActionName() {
		return "user:payment:edit:error";
	}

	/**
	 * Only error_message is checked here. edit_type must still be non-null, because
	 * buildEventProperties reads its serializedName.
	 */
	@Override
	public final void validate() {
		if (error_message == null) {
			throw new IllegalStateException("Value for error_message must not be null");
		}
	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		eventProperties.put("edit_type", edit_type.serializedName);

		// error_code is always present. For example, 42L gives "42", and a null gives the text
		// "null".
		eventProperties.put("error_code", String.valueOf(error_code));

		// After validate() passes, this is the message itself, never the text "null".
		eventProperties.put("error_message", String.valueOf(error_message));

		// Optional values are added only when non-null. The Boolean then becomes "true" or
		// "false".
		if (is_recoupment_eligible != null) eventProperties.put("is_recoupment_eligible", String.valueOf(is_recoupment_eligible));

		if (payment_method_token != null) eventProperties.put("payment_method_token", payment_method_token);

		if (ui_origin != null) eventProperties.put("ui_origin", ui_origin.serializedName);

		eventProperties.put("schema_version", "1.3.2");

		return eventProperties;
	}
}
