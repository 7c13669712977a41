package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * A user has accepted a system message.
 */
public final class TsmUserPromptAccept implements TrackerAction {

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * Type: string
	 */
	public String display_value;

	/**
	 * The type of prompt
	 * 
	 * Type: {@code TsmEnumUserPromptPromptType}
	 */
	public final TsmEnumUserPromptPromptType prompt_type;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * The type of prompt style displayed
	 * 
	 * Type: str
	 */
	public String prompt_style_type;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * The total sale price for an entity purchase.
	 * 
	 * Type: num
	 */
	public BigDecimal total_price;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * The UI element from which the event originated
	 * 
	 * Type: {@code TsmEnumUserPromptUiOrigin}
	 */
	public TsmEnumUserPromptUiOrigin ui_origin;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * Type: string
	 */
	public String event_id;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * Type: string
	 */
	public String prompt_id;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * What the user did when accepting the prompt
	 * 
	 * Type: {@code TsmEnumUserPromptActivityType}
	 */
	public TsmEnumUserPromptActivityType activity_type;

	/**
	 * Only prompt_type is passed in. display_value, prompt_style_type, total_price and ui_origin
	 * are optional public fields.
	 */
	public TsmUserPromptAccept(
			TsmEnumUserPromptPromptType prompt_type) {
		this.prompt_type = prompt_type;
	}

	@Override
	public final String getActionName() {
		return "user:prompt:accept";
	}

	/**
	 * Nothing is checked. prompt_type must be non-null, because its serializedName is read below.
	 */
	@Override
	public final void validate() {

	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		if (prompt_style_type != null) eventProperties.put("prompt_style_type", prompt_style_type);

		eventProperties.put("prompt_type", prompt_type.serializedName);

		if (ui_origin != null) eventProperties.put("ui_origin", ui_origin.serializedName);

		if (event_id != null) eventProperties.put("event_id", event_id);

		if (prompt_id != null) eventProperties.put("prompt_id", prompt_id);

		if (activity_type != null) eventProperties.put("activity_type", activity_type.serializedName);

		if (display_value != null) eventProperties.put("display_value", display_value);

		// BigDecimal.toString keeps the scale and may use exponent notation. For example, 12.50
		// gives "12.50", and new BigDecimal("1E+3") gives "1E+3".
		if (total_price != null) eventProperties.put("total_price", String.valueOf(total_price));

		eventProperties.put("schema_version", "1.6.7");

		return eventProperties;
	}
}
