package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has edited either payment method information or recoupment eligibility.
 */
public final class TsmUserPaymentInfoEdit implements TrackerAction {

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * Is the recoupment status eligible.
	 * 
	 * Type: bool
	 */
	public Boolean is_recoupment_eligible;

	/**
	 * The type of data field being modified.
	 * <p/>
	 * Type: {@code TsmEnumUserPaymentInfoDataField}
	 */
	public final TsmEnumUserPaymentInfoDataField data_field;

	/**
	 * The type of edit made.
	 * <p/>
	 * Type: {@code TsmEnumUserPaymentInfoEditType}
	 */
	public final TsmEnumUserPaymentInfoEditType edit_type;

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
	 * Type: {@code TsmEnumUserPaymentInfoUiOrigin}
	 */
	public TsmEnumUserPaymentInfoUiOrigin ui_origin;

	/**
	 * data_field and edit_type are the required pair. The optional fields are assigned directly
	 * afterwards.
	 */
	public TsmUserPaymentInfoEdit(
			TsmEnumUserPaymentInfoDataField data_field,
			TsmEnumUserPaymentInfoEditType edit_type) {
		this.data_field = data_field;
		this.edit_type = edit_type;
	}

	@Override
	public final String getActionName() {
		return "user:payment:info:edit";
	}

	/**
	 * The checks run in field order, so when both are null the message names data_field. Call this
	 * before buildEventProperties, which reads serializedName from both.
	 */
	@Override
	public final void validate() {
		if (data_field == null) {
			throw new IllegalStateException("Value for data_field must not be null");
		}
		if (edit_type == null) {
			throw new IllegalStateException("Value for edit_type must not be null");
		}
	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		eventProperties.put("data_field", data_field.serializedName);

		eventProperties.put("edit_type", edit_type.serializedName);

		// This key is present only when the value is set, and then holds "true" or "false".
		if (is_recoupment_eligible != null) eventProperties.put("is_recoupment_eligible", String.valueOf(is_recoupment_eligible));

		// The token is sent exactly as given. The key is left out when the token is null.
		if (payment_method_token != null) eventProperties.put("payment_method_token", payment_method_token);

		// The map has three to six entries, depending on which optional fields are set.
		if (ui_origin != null) eventProperties.put("ui_origin", ui_origin.serializedName);

		eventProperties.put("schema_version", "1.3.2");

		return eventProperties;
	}
}
