/*
 * Reports a successful promocode application: the required ID comes through the constructor and is
 * checked by validate, ui_origin may be set afterwards, and buildEventProperties adds fixed type
 * and schema values.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A promocode has been successfully applied to a transaction.
 */
public final class TsmUserPromocodeApplySuccess implements TrackerAction {

	/**
	 * The ID of the promotional code
	 * <p/>
	 * Type: string
	 */
	public final String promocode_id;

	/**
	 * Optional; when left null it is omitted from the properties.
	 */
	public TsmEnumUserPromocodeApplyUiOrigin ui_origin;

	public TsmUserPromocodeApplySuccess(
			String promocode_id) {
		this.promocode_id = promocode_id;
	}

	@Override
	public final String getActionName() {
		return "user:promocode:apply:success";
	}

	@Override
	public final void validate() {
		if (promocode_id == null) {
			throw new IllegalStateException("Value for promocode_id must not be null");
		}
	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		// String.valueOf turns a null ID into the text "null" rather than throwing, so validate is
		// the only null check.
		eventProperties.put("promocode_id", String.valueOf(promocode_id));
		if (ui_origin != null) eventProperties.put("ui_origin", ui_origin.serializedName);

		eventProperties.put("promocode_type", "discount");

		eventProperties.put("schema_version", "2.0.0");

		return eventProperties;
	}
}
