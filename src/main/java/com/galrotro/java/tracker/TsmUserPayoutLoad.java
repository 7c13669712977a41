package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has loaded payout data.
 */
public final class TsmUserPayoutLoad implements TrackerAction {

	/**
	 * The payout method being used
	 * <p/>
	 * Type: {@code TsmEnumUserPayoutEditType}
	 */
	public final TsmEnumUserPayoutEditType edit_type;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * The payout method ID being used
	 * 
	 * Type: string
	 */
	public String payout_method_id;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want 
	 * to assign a value.
	 * 
	 * The UI element from which the event originated
	 * 
	 * Type: {@code TsmEnumUserPayoutUiOrigin}
	 */
	public TsmEnumUserPayoutUiOrigin ui_origin;

	public TsmUserPayoutLoad(
			TsmEnumUserPayoutEditType edit_type) {
		this.edit_type = edit_type;
	}

	@Override
	public final String getActionName() {
		return "user:payout:load";
	}

	/**
	 * Nothing is checked. edit_type must be non-null, or reading its serializedName below throws
	 * NullPointerException.
	 */
	@Override
	public final void validate() {

	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		// Optional keys are skipped when null. The map holds two to four entries.
		if (ui_origin != null) eventProperties.put("ui_origin", ui_origin.serializedName);

		if (payout_method_id != null) eventProperties.put("payout_method_id", payout_method_id);

		eventProperties.put("edit_type", edit_type.serializedName);

		eventProperties.put("schema_version", "1.0.4");

		return eventProperties;
	}
}
