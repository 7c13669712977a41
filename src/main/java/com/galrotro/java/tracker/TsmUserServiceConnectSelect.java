/*
 * A fieldless tracker action whose validate does nothing and whose properties are all constants.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has selected to connect to a partnership service.
 */
public final class TsmUserServiceConnectSelect implements TrackerAction {

	@Override
	public final String getActionName() {
		return "user:service:connect:select";
	}

	@Override
	public final void validate() {

	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		// Service type is a literal here, not an enum as in the connect success and error actions.
		eventProperties.put("service_type", "spotify");

		eventProperties.put("schema_version", "1.0.0");

		return eventProperties;
	}
}
