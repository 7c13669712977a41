/*
 * Authenticator for the app's Android account type. addAccount never creates an account itself. It
 * answers with an intent to AuthActivity that carries the framework response and four tracking
 * origins copied from the options. getAuthToken first tries the token AccountManager has cached.
 * If that is missing, it rebuilds credentials, using the Facebook session for "Facebook: "
 * accounts or the stored password otherwise, and signs in with a blocking call. It returns either
 * the token or an intent that sends the user back to AuthActivity. The constructor must run the
 * Dagger injection, because getAuthToken uses the injected api, controller and logger.
 */
package com.galrotro.android.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.Session;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.activities.AuthActivity;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.domain.common.model.auth.AuthResponse;
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin;

import javax.inject.Inject;

public final class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Holds the application context rather than the context passed in, so a short-lived Activity
     * or Service is not kept alive through this field.
     */
    private final Context context;
    @Inject
    Logger logger;
    @Inject
    GalroTroApiV2 api;
    @Inject
    AuthLoginController authLoginController;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context.getApplicationContext();

        // Fills logger, api and authLoginController. They stay null without this, and getAuthToken needs them.
        DaggerUtils.getMainComponent(context).inject(this);
    }

    @Override
    public final Bundle addAccount(AccountAuthenticatorResponse response,
                                   String accountType,
                                   String authTokenType,
                                   String[] requiredFeatures,
                                   Bundle options) throws NetworkErrorException {

        // Each origin is parsed from its serialized name and serialized back into the intent below
        // under the same key. AuthActivity therefore sees the same four values the caller put in
        // the options.
        TsmEnumUserLoginUiOrigin loginUiOrigin = TsmEnumUserLoginUiOrigin.fromSerializedName(
                options.getString("com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN"));
        TsmEnumUserLoginSplashUiOrigin loginSplashUiOrigin = TsmEnumUserLoginSplashUiOrigin.fromSerializedName(
                options.getString("com.galrotro.android.extraKeys.TSM_USER_LOGIN_SPLASH_UI_ORIGIN"));
        TsmEnumUserRegisterUiOrigin registerUiOrigin = TsmEnumUserRegisterUiOrigin.fromSerializedName(
                options.getString("com.galrotro.android.extraKeys.TSM_USER_REGISTER_UI_ORIGIN"));
        TsmEnumUserLoginSmartlockUiOrigin loginSmartLockUiOrigin = TsmEnumUserLoginSmartlockUiOrigin.fromSerializedName(
                options.getString("com.galrotro.android.extraKeys.TSM_USER_LOGIN_SMARTLOCK_UI_ORIGIN"));

        Intent intent = new Intent(context, AuthActivity.class);
        // Unparcelling the extras uses the loader that loaded AccountAuthenticatorResponse, so the
        // response extra can be read back on the other side.
        intent.setExtrasClassLoader(AccountAuthenticatorResponse.class.getClassLoader());
        // Unlike the reauth intent in getAuthToken, this one sets isAddingNewAccount to true and
        // also carries the four tracking origins.
        intent.putExtra("isAuthenticator", true)
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType)
                .putExtra("authType", authTokenType)
                .putExtra("isAddingNewAccount", true)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                .putExtra("com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN", TsmEnumUserLoginUiOrigin.toSerializedName(loginUiOrigin))
                .putExtra("com.galrotro.android.extraKeys.TSM_USER_LOGIN_SPLASH_UI_ORIGIN", TsmEnumUserLoginSplashUiOrigin.toSerializedName(loginSplashUiOrigin))
                .putExtra("com.galrotro.android.extraKeys.TSM_USER_REGISTER_UI_ORIGIN", TsmEnumUserRegisterUiOrigin.toSerializedName(registerUiOrigin))
                .putExtra("com.galrotro.android.extraKeys.TSM_USER_LOGIN_SMARTLOCK_UI_ORIGIN", TsmEnumUserLoginSmartlockUiOrigin.toSerializedName(loginSmartLockUiOrigin));

        Bundle result = new Bundle();
        // "intent" is the value of AccountManager.KEY_INTENT. A result holding it tells
        // AccountManager to launch the activity instead of treating the call as finished.
        result.putParcelable("intent", intent);
        return result;
    }

    @Override
    public final Bundle getAuthToken(AccountAuthenticatorResponse response,
                                     Account account,
                                     String authTokenType,
                                     Bundle options) throws NetworkErrorException {

        AccountManager am = AccountManager.get(context);

        // This reads only the AccountManager cache and makes no network call. A null or empty
        // result sends the method down the re-authentication path.
        String authToken = am.peekAuthToken(account, authTokenType);

        if (TextUtils.isEmpty(authToken)) {
            // Stays null when neither a Facebook session nor a stored password is found. The
            // method then falls through to the reauth intent.
            AuthCredentials authCredentials = null;

            // Matches the name format of AuthCredentialsFacebook.getAccountName. For example,
            // "Facebook: 12345" has ": " at index 8, so the substring starts at 10 and yields
            // "12345".
            if (account.name.startsWith("Facebook: ")) {
                // The account name is "Facebook: <id>"; skip the ": " separator
                String facebookId = account.name.substring(account.name.indexOf(": ") + 2);
                // Prefers the live session and falls back to restoring one from cache. If both are
                // null, the stored-password path below is tried.
                Session session = Session.getActiveSession();
                if (session == null) {
                    session = Session.openActiveSessionFromCache(context);
                }

                if (session != null) {
                    authCredentials = new AuthCredentialsFacebook(facebookId, session.getAccessToken());
                }
            }

            // Also runs for Facebook accounts that had no session. getPassword returns null when
            // no password is stored, which leaves the credentials null.
            if (authCredentials == null) {
                String pwd = am.getPassword(account);
                if (pwd != null) {
                    authCredentials = new AuthCredentialsManual(account.name, pwd);
                }
            }

            if (authCredentials != null) {
                try {
                    // Only InvalidCredentialsException is caught here. Each credential class shown
                    // in this package converts any RuntimeException from its sign-in call into
                    // that exception, so a failed sign-in leaves authToken empty.
                    AuthResponse authResponse = authCredentials.authenticate(api, authLoginController);
                    authToken = authResponse.accessToken.getValue().getValue();
                } catch (AuthCredentials.InvalidCredentialsException e) {
                    logger.e("AccountAuthenticator", "Failed authenticating", e);
                }
            }
        }

        Bundle result;
        // On success the bundle uses the string values of KEY_ACCOUNT_NAME, KEY_ACCOUNT_TYPE and
        // KEY_AUTHTOKEN. Otherwise an intent is returned so the user can sign in again.
        if (!TextUtils.isEmpty(authToken)) {
            result = new Bundle();
            result.putString("authAccount", account.name);
            result.putString("accountType", account.type);
            result.putString("authtoken", authToken);
        } else {
            // This reauth intent carries no isAddingNewAccount flag and no tracking origins, only
            // the response, the account type and the token type.
            Intent intent = new Intent(context, AuthActivity.class);
            intent.setExtrasClassLoader(AccountAuthenticatorResponse.class.getClassLoader());
            intent.putExtra("isAuthenticator", true)
                    .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                    .putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                    .putExtra("authType", authTokenType);
            result = new Bundle();
            result.putParcelable("intent", intent);
        }

        return result;

    }

    /**
     * None of the five remaining authenticator operations is implemented; each of them returns
     * null.
     */
    @Override
    public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public final String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        return null;
    }

}
