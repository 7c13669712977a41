package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:login:success": the user logged in.
 */
public final class TsmUserLoginSuccess implements TrackerAction {

	/**
	 * The type of account
	 *
	 * Type: {@code TsmEnumUserLoginAccountType}
	 */
	public final TsmEnumUserLoginAccountType account_type;

	/**
	 * The source of the credentials
	 *
	 * Type: {@code TsmEnumUserLoginCredentialSource}
	 */
	public final TsmEnumUserLoginCredentialSource credential_source;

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
	 * Type: {@code TsmEnumUserLoginUiOrigin}
	 */
	public TsmEnumUserLoginUiOrigin ui_origin;

	/**
	 * NOTE: This is an optional property. Set to `null` if you don't want
	 * to assign a value.
	 *
	 * The two-factor mode used
	 *
	 * Type: {@code TsmEnumUserLoginTwofaMode}
	 */
	public TsmEnumUserLoginTwofaMode twofa_mode;

	/**
	 * account_type and credential_source are required. email_username and ui_origin are set
	 * afterwards if wanted.
	 */
	public TsmUserLoginSuccess(
			TsmEnumUserLoginAccountType account_type,
			TsmEnumUserLoginCredentialSource credential_source) {
		this.account_type = account_type;
		this.credential_source = credential_source;
	}

	@Override
	public final String getActionName() {
		return "user:login:success";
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

		if (twofa_mode != null) eventProperties.put("twofa_mode", twofa_mode.serializedName);

		return eventProperties;
	}
}
