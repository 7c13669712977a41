/*
 * Signs in with Facebook and trades the resulting access token for an app API token, then fetches
 * the app user. A UiLifecycleHelper relays the fragment's lifecycle calls and activity results to
 * the Facebook SDK. facebookStatusCallback reacts to session changes. The fields of state carry
 * all in-flight login data (the SDK bundle, the graph user id, the Facebook token, the rxBinder
 * request holder), so a login can be saved and restored midway.
 */
package com.galrotro.android.ui.fragments;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.auth.AuthCredentialsFacebook;
import com.galrotro.android.auth.AuthErrorSubscriber;
import com.galrotro.android.auth.AuthExpiredSnackBar;
import com.galrotro.android.auth.Authentication;
import com.galrotro.android.auth.AuthenticationBuilder;
import com.galrotro.android.dagger.MainComponent;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.ui.activities.BaseFragmentActivity;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.response.AuthResponse;
import com.galrotro.api.retrofit.HttpErrorException;
import com.galrotro.api.util.rx.CallMapper;
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType;
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource;
import com.galrotro.java.tracker.TsmUserLoginError;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

/**
 *
 * These are the steps of FB auth
 *
 * 1) {@link #startFacebookAuth()} is called.
 *
 * 2) We open the {@link Session#openForRead(Session.OpenRequest)} openrequest.  This is async.
 *
 * 3) Upon completion, we call {@link Session.StatusCallback#call(Session, SessionState, Exception)} with the session and sessionstate. This handles the callback, and we make a me request immediately to get a graphuser id.
 *
 * 4) We subscribe the observer provided by {@link #getFacebookAuthObserver()} to {@link #getFacebookAuthObservable()}, which requests an api token.
 *
 * 5) Once we get this, we fetch the user and then call {@link FacebookAuthFragmentListener#onFacebookAuthComplete(Authentication)}
 *
 * 6) Implementing classes can then do what they wish with the auth data
 */
public abstract class FacebookAuthFragment<T extends FacebookAuthFragmentState, Injector> extends TopFragment {

    public static final String TAG = FacebookAuthFragment.class.getSimpleName();
    /**
     * Used only when startFacebookAuth opens a new read request. Reopening through
     * openActiveSession passes no permissions.
     */
    private static final List<String> READ_PERMISSIONS = Arrays.asList("public_profile", "email", "user_likes", "user_location");

    /**
     * Built in either onInitialCreate or onRestore. Every lifecycle override below calls it, so
     * one of those two must run first.
     */
    private UiLifecycleHelper uiHelper;
    private GalroTroApiV2 api;
    protected Analytics analytics;

    RxBinder rxBinder;

    Logger logger;

    /**
     * Assigned by the host. onFacebookAuthFailure skips the call when it is null.
     */
    public FacebookAuthFragmentListener listener;
    /**
     * Comes from newState on first creation or from onRestore afterwards. Every callback reads and
     * writes pending data through it.
     */
    protected T state;

    /**
     * Supplies a fresh state object of the subclass's type the first time the fragment is created.
     */
    protected abstract T newState();

    @Override
    protected final Parcelable getInstanceState() {
        // The SDK's saved state must be written into fbBundle before state is returned, so that it
        // gets parceled along with the rest.
        uiHelper.onSaveInstanceState(state.fbBundle);
        return state;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void onRestore(Parcelable state) {
        // The cast to the base type gives access to fbBundle. The later assignment to T is
        // unchecked and depends on the object saved by getInstanceState being of the subclass's
        // state type.
        FacebookAuthFragmentState s = (FacebookAuthFragmentState) state;

        // Rebuilding the helper from the saved bundle lets the SDK restore its own session state.
        uiHelper = new UiLifecycleHelper(getActivity(), facebookStatusCallback);
        uiHelper.onCreate(s.fbBundle);

        this.state = (T) s;
    }

    @Override
    public void onInitialCreate() {
        super.onInitialCreate();

        state = newState();

        uiHelper = new UiLifecycleHelper(getActivity(), facebookStatusCallback);
        // There is no saved bundle on first creation, so null is passed.
        uiHelper.onCreate(null);
    }

    /**
     * The status callback and the observers use api, logger, analytics and rxBinder, so they
     * depend on this running first.
     */
    @Override
    protected final void onCreate() {
        final MainComponent component = DaggerUtils.getMainComponent(getContext());
        analytics = component.getAnalytics();
        api = component.getGalroTroApiV2();
        logger = component.getLogger();
        rxBinder = component.getRxBinder();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A session that is already opened or closed is replayed into the callback on resume. For
        // an opened session, the pendingFacebookMeRequest flag stops a second me request while one
        // is still running.
        Session session = Session.getActiveSession();
        if (session != null && (session.isOpened() || session.isClosed())) {
            facebookStatusCallback.call(session, session.getState(), null);
        }
        uiHelper.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on so the SDK can finish a login it started with this fragment
        // as the requesting component.
        uiHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        uiHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHelper.onDestroy();
    }

    private Session.StatusCallback facebookStatusCallback = new Session.StatusCallback() {

        // Only an opened session starts work. CLOSED_LOGIN_FAILED goes to onLoginClosed, other
        // closed states are only logged, and any other state is ignored.
        @Override
        public void call(final Session session, SessionState state, Exception exception) {
            //  Facebook connect complete, do me request and fetch api token from galrotro
            if (state.isOpened()) {
                // Guards against overlapping me requests. The flag is set before the async call
                // and cleared in its completion callback.
                if (!FacebookAuthFragment.this.state.pendingFacebookMeRequest) {

                    FacebookAuthFragment.this.state.pendingFacebookMeRequest = true;

                    // The token is captured before the async request, so the value stored later
                    // comes from the same session that made the request.
                    final String token = session.getAccessToken();

                    Request.newMeRequest(session, new Request.GraphUserCallback() {

                        @Override
                        public void onCompleted(GraphUser graphUser, Response response) {
                            // If graphUser is null, no token exchange is started; only the flag
                            // reset below runs.
                            if (graphUser != null) {
                                FacebookAuthFragment.this.state.pendingFacebookGraphUserId = graphUser.getId();
                                FacebookAuthFragment.this.state.pendingFacebookToken = token;

                                // Rebind to preserve the previous callback
                                if (FacebookAuthFragment.this.state.pendingFacebookAuthRequest.id != -1) {
                                    // An id other than -1 means the persisted holder already has a
                                    // request registered with rxBinder, so it is rebound under
                                    // that id. The else branch handles -1 with a fresh bind.
                                    getFacebookAuthObservable()
                                            .compose(FacebookAuthFragment.this.rxBinder.<AuthResponse>rebind(FacebookAuthFragment.this.state.pendingFacebookAuthRequest.id, FacebookAuthFragment.this, FacebookAuthFragment.this.state.pendingFacebookAuthRequest))
                                            .subscribe(getFacebookAuthObserver());
                                } else {
                                    getFacebookAuthObservable()
                                            .compose(FacebookAuthFragment.this.rxBinder.<AuthResponse>bind(FacebookAuthFragment.this, FacebookAuthFragment.this.state.pendingFacebookAuthRequest))
                                            .subscribe(getFacebookAuthObserver());
                                }
                            }

                            // The reset runs whether or not a user came back, so a later
                            // opened-session callback can try again.
                            FacebookAuthFragment.this.state.pendingFacebookMeRequest = false;
                        }
                    }).executeAsync();
                }
            } else if (state == SessionState.CLOSED_LOGIN_FAILED) {
                onLoginClosed();
            } else if (state.isClosed()) {
                logger.i(TAG, "Logged out...");
            }
        }
    };

    /**
     * Empty by default. Subclasses override it to react to CLOSED_LOGIN_FAILED.
     */
    protected void onLoginClosed() {
        // Override me
    }

    /**
     * On success, the GalroTro token is used to fetch the user, and the resulting Authentication
     * is passed to the listener.
     */
    private Observer<AuthResponse> getFacebookAuthObserver() {
        // Each error path except the empty overrides ends in onFacebookAuthFailure, a log call or
        // analytics tracking. onNext starts a second request for the user.
        return new AnalyticsApiSubscriber<AuthResponse, ApiErrorsResponseApiError>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void onNext(final AuthResponse response) {
                // Fetches the user with the app token from the exchange, not with the Facebook
                // token.
                final Observable<Authentication> observable = CallMapper.fromCallCompat(api.me(response.accessToken))
                        .map(new Func1<AuthUser, Authentication>() {
                            @Override
                            public Authentication call(AuthUser authUser) {
                                AuthenticationBuilder builder = new AuthenticationBuilder();
                                builder.user = authUser;
                                builder.token = response.accessToken;
                                // Both credential values come from the fields written in the
                                // me-request callback, so they match the token that was just
                                // exchanged.
                                builder.credentials = new AuthCredentialsFacebook(state.pendingFacebookGraphUserId, state.pendingFacebookToken);
                                // HTTP 201 (Created) from the exchange marks a newly made account.
                                // Any other status, for example 200, sets newUser to false.
                                builder.newUser = response.meta.status == 201;
                                return builder.build();
                            }
                        })
                        .toObservable()
                        .compose(rxBinder.<Authentication>schedule());

                // Unauthorized results and other failures of the user fetch are handled separately
                // here. Only the general error path reports failure to the listener.
                observable.subscribe(new AuthErrorSubscriber<Authentication>() {
                    @Override
                    public void onNext(Authentication authentication) {
                        listener.onFacebookAuthComplete(authentication);
                    }

                    @Override
                    public void onUnauthorized() {
                        // getActivity returns null once the fragment is detached, so the snackbar
                        // is shown only while it is attached. The cast assumes the host is a
                        // BaseFragmentActivity.
                        BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
                        if (activity != null) {
                            new AuthExpiredSnackBar(activity).show();
                        }

                        logger.e(TAG, "FB Auth Error: unauthorized!");
                    }

                    @Override
                    public void onGeneralError(Throwable error) {
                        logger.e(TAG, "FB Auth Error", error);
                        onFacebookAuthFailure();
                    }
                });
            }

            @Override
            public void onApiErrors(ApiErrorProvider errorsResponse, List apiErrors) {

            }

            @Override
            public void onUnauthorized(HttpErrorException exception, @Nullable List apiErrors) {

            }

            @Override
            public void recordAnalyticsError(int errorCode, @Nullable String errorsMessages) {
                analytics.onLoginFailure("Facebook");
                // The int code is widened to the long the tracker takes. The account type is
                // FACEBOOK and the credential source is MANUAL_INPUT.
                TsmUserLoginError loginError = new TsmUserLoginError(
                        TsmEnumUserLoginAccountType.FACEBOOK,
                        (long) errorCode,
                        errorsMessages,
                        TsmEnumUserLoginCredentialSource.MANUAL_INPUT);
                // Null when the subclass never set an origin in its state.
                loginError.ui_origin = state.tsmEnumUserLoginUiOrigin;
                analytics.track(loginError);
            }

            @Override
            public void onHttpError(HttpErrorException exception, String errorsMessages, String logMessage) {
                onFacebookAuthFailure();
            }

            @Override
            public void onUnknownError(Throwable error) {
                onFacebookAuthFailure();
            }
        };
    }

    /**
     * Exchanges pendingFacebookToken for a GalroTro token, so that field must be set before this
     * is called.
     */
    private Observable<AuthResponse> getFacebookAuthObservable() {
        // Reads pendingFacebookToken at call time, then applies rxBinder's scheduling to the
        // single call.
        return CallMapper.fromCallCompat(api.authenticate(state.pendingFacebookToken)).toObservable().compose(rxBinder.schedule());
    }

    /**
     * Logs the screen, then picks between two paths. An opened or closed session is reopened with
     * the login UI allowed. Any other session gets a read request with READ_PERMISSIONS. Both
     * paths report to facebookStatusCallback.
     */
    protected final void startFacebookAuth() {
        analytics.logScreen("Auth Facebook View", null, null);

        Session session = Session.getActiveSession();
        if (session.isOpened() || session.isClosed()) {
            Session.openActiveSession(getActivity(), this, true, facebookStatusCallback);
        } else {
            Session.OpenRequest openRequest = new Session.OpenRequest(this)
                    .setPermissions(READ_PERMISSIONS)
                    .setCallback(facebookStatusCallback);

            session.openForRead(openRequest);
        }
    }

    protected final void onFacebookAuthFailure() {
        // The failure is dropped when no listener is attached.
        if (listener != null) {
            listener.onFacebookAuthError();
        }
    }

    /**
     * Implemented by the host to receive either the finished Authentication or a failure signal.
     */
    public interface FacebookAuthFragmentListener {
        void onFacebookAuthComplete(Authentication auth);

        void onFacebookAuthError();
    }
}
