package com.galrotro.android.auth;

import android.accounts.Account;
import android.app.Activity;
import android.support.annotation.Nullable;

import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.model.AuthUser;
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin;

import rx.Observable;

/**
 * Main class for accessing the state of app authentication
 */
public interface AuthController {

    /**
     * Exception thrown when {@link AuthController#peekAccessToken()} does not have an AuthToken
     */
    final class NotAuthenticatedException extends RuntimeException {

        /**
         * Unchecked, so callers of peekAccessToken are not forced to handle it. The interface
         * advises checking isLoggedIn first.
         */
        public NotAuthenticatedException(String message) {
            super(message);
        }

        public NotAuthenticatedException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Clears authentication state
     */
    void logOut();

    /**
     * Poll for the current user access token. If the user is not authenticated, an
     * {@link NotAuthenticatedException} will be thrown.
     * For most callers, it is advised that usage of {@link #isLoggedIn()} is employed
     *
     * @return the {@link AccessToken} that most recently was returned by an auth response.
     * @throws NotAuthenticatedException if the user is not authenticated
     */
    AccessToken peekAccessToken();

    /**
     * Submit an auth credentials object to the server for OAuth processing. Due to the long
     * latency of network calls, an {@link Observable} is returned for asynchronous callbacks.
     *
     * @param credentials credentials to authenticate with the galrotro servers
     * @return Observable of authentication object. Will be null until the credentials
     * are processed.
     */
    Observable<Authentication> submitCredentials(AuthCredentials credentials);

    /**
     * Returns whether the user is "logged in" or has a valid {@link AccessToken}
     * @return true if logged in
     */
    boolean isLoggedIn();

    /**
     * Must be called before calling {@link #authUser()}, {@link #authUserUpdates()},
     * {@link #accessToken()}, {@link #accessTokenUpdates()}, {@link #sgUserId()},
     * {@link #isFacebookAuthenticated()}, {@link #getSubmittedAuth()}, and
     * {@link #authExpiration()}
     *
     * @param authUser user for the app
     */
    void initializeAuth(Authentication authUser, String galroTroAccountName);

    /**
     * authUser and authUserUpdates, like accessToken, accessTokenUpdates, sgUserId and
     * authExpiration below, require initializeAuth to have run first.
     */
    Observable<AuthUser> authUser();
    Observable<AuthUser> authUserUpdates();
    void setAuthUser(AuthUser authUser);
    void postAuthExpiration();
    Observable<AccessToken> accessToken();
    Observable<AccessToken> accessTokenUpdates();
    /**
     * The unique ID that GalroTro internally associates with a user account
     * @return the ID
     */
    Observable<Integer> sgUserId();
    Observable<Account> galroTroAccount();


    boolean isFacebookAuthenticated();
    /**
     * May return null. Callers must check before subscribing.
     */
    @Nullable Observable<Authentication> getSubmittedAuth();
    Observable<AuthUser> syncUser();

    /**
     * Void stream: an emission carries no value and only signals that the session expired.
     */
    Observable<Void> authExpiration();
    /**
     * All four origin arguments may be null.
     */
    void beginUserAuth(Activity activity,
                       @Nullable TsmEnumUserLoginUiOrigin loginUiOrigin,
                       @Nullable TsmEnumUserLoginSplashUiOrigin loginSplashUiOrigin,
                       @Nullable TsmEnumUserRegisterUiOrigin registerUiOrigin,
                       @Nullable TsmEnumUserLoginSmartlockUiOrigin loginSmartlockUiOrigin);
    void logoutAndPostUnauthorized();

}
