package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when authentication succeeds.
 */
public final class TsmUserAuthSuccess implements TrackerAction {

	/**
	 * The type of account
	 *
	 * Type: {@code TsmEnumUserAuthAccountType}
	 */
	public final TsmEnumUserAuthAccountType account_type;

	/**
	 * The source of the credentials
	 *
	 * Type: {@code TsmEnumUserAuthCredentialSource}
	 */
	public final TsmEnumUserAuthCredentialSource credential_source;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want
	 * to assign a value.
	 *
	 * The email or username entered
	 *
	 * Type: str
	 */
	public String email_username;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want
	 * to assign a value.
	 *
	 * The UI element from which the event originated
	 *
	 * Type: {@code TsmEnumUserAuthUiOrigin}
	 */
	public TsmEnumUserAuthUiOrigin ui_origin;

	/**
	 * account_type and credential_source are required. email_username and ui_origin are set
	 * afterwards if wanted.
	 */
	public TsmUserAuthSuccess(
			TsmEnumUserAuthAccountType account_type,
			TsmEnumUserAuthCredentialSource credential_source) {
		this.account_type = account_type;
		this.credential_source = credential_source;
	}

	@Override
	public final String getActionName() {
		return "user:auth:success";
	}

	@Override
	public final void validate() {
		if (account_type == null) {
			throw new IllegalStateException("Value for account_type must not be null");
		}
		if (credential_source == null) {
			throw new IllegalStateException("Value for credential_source must not be null");
		}
	}

	@Override
	public final Map<String, Object> buildEventProperties() {
		Map<String, Object> eventProperties = new HashMap<String, Object>();

		eventProperties.put("account_type", account_type.serializedName);

		eventProperties.put("credential_source", credential_source.serializedName);

		if (email_username != null) eventProperties.put("email_username", email_username);

		if (ui_origin != null) eventProperties.put("ui_origin", ui_origin.serializedName);

		return eventProperties;
	}
}
