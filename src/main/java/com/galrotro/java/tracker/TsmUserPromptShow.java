package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A system message has been displayed to a user.
 */
public final class TsmUserPromptShow implements TrackerAction {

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
	 * Only prompt_type is required. prompt_style_type and ui_origin are set afterwards if wanted.
	 */
	public TsmUserPromptShow(
			TsmEnumUserPromptPromptType prompt_type) {
		this.prompt_type = prompt_type;
	}

	@Override
	public final String getActionName() {
		return "user:prompt:show";
	}

	/**
	 * Nothing is checked. A null prompt_type throws NullPointerException in buildEventProperties.
	 */
	@Override
	public final void validate() {

	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		// prompt_style_type is a free string sent as given. The key is left out when it is null.
		if (prompt_style_type != null) eventProperties.put("prompt_style_type", prompt_style_type);

		eventProperties.put("prompt_type", prompt_type.serializedName);

		if (ui_origin != null) eventProperties.put("ui_origin", ui_origin.serializedName);

		if (event_id != null) eventProperties.put("event_id", event_id);

		// This event is versioned separately from the accept event ("1.6.7") and the dismiss event
		// ("1.5.4").
		eventProperties.put("schema_version", "1.7.4");

		return eventProperties;
	}
}
