package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * An error has occurred when a user connects to a partnership service.
 */
public final class TsmUserServiceConnectError implements TrackerAction {

	/**
	 * The type of partnership service that is being connected
	 * <p/>
	 * Type: {@code TsmEnumUserServiceConnectServiceType}
	 */
	public final TsmEnumUserServiceConnectServiceType service_type;

	public TsmUserServiceConnectError(
			TsmEnumUserServiceConnectServiceType service_type) {
		this.service_type = service_type;
	}

	@Override
	public final String getActionName() {
		return "user:service:connect:error";
	}

	/**
	 * Call this before buildEventProperties, which reads service_type.serializedName and would
	 * throw on a null.
	 */
	@Override
	public final void validate() {
		if (service_type == null) {
			throw new IllegalStateException("Value for service_type must not be null");
		}
	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		// The enum's serializedName is sent, not its Java constant name.
		eventProperties.put("service_type", service_type.serializedName);

		eventProperties.put("schema_version", "1.0.0");

		return eventProperties;
	}
}
