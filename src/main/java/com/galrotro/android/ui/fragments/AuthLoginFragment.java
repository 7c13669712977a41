package com.galrotro.android.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.galrotro.android.R;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.auth.AuthCredentialsManual;
import com.galrotro.android.auth.Authentication;
import com.galrotro.android.auth.AuthenticationBuilder;
import com.galrotro.android.auth.TextViewMessageHandler;
import com.galrotro.android.dagger.injectors.AuthLoginFragmentInjector;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.utilities.KeyboardUtils;
import com.galrotro.android.utilities.smartlock.SmartLock;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.error.ErrorCode;
import com.galrotro.api.retrofit.HttpErrorException;
import com.galrotro.api.util.rx.CallMapper;
import com.galrotro.api.util.rx.EndSubscriber;
import com.galrotro.java.tracker.TrackerAction;
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType;
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource;
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin;
import com.galrotro.java.tracker.TsmUserLoginError;
import com.galrotro.java.tracker.TsmUserLoginShow;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.functions.Func1;

/**
 * Fragment for logging in with email and password or smart lock credentials
 */
public class AuthLoginFragment extends TopFragment {

    static final String TAG = AuthLoginFragment.class.getSimpleName();
    /**
     * Everything here survives recreation: getInstanceState hands it out and onRestore swaps it
     * back in, so view fields must not be relied on to carry state.
     */
    AuthLoginFragmentState state = new AuthLoginFragmentState();
    public final Handler handler = new Handler();

    @Override
    protected final Parcelable getInstanceState() {
        return state;
    }

    @Override
    protected final void injectSelf(@NonNull Object object) {
        ((AuthLoginFragmentInjector) object).inject(this);
    }

    @Override
    protected final void onRestore(@NonNull Parcelable parcelable) {
        // Replaces the whole object, including the origin set in onInitialCreate and any pending
        // call ids.
        state = (AuthLoginFragmentState) parcelable;
    }

    /**
     * The origin is always written, even when null. The email is stored only when non-empty, so
     * onResume reads null otherwise and may go on to query smart lock.
     */
    public static AuthLoginFragment newInstance(String prefilledEmail, @Nullable TsmEnumUserLoginUiOrigin tsmEnumUserLoginUiOrigin) {
        final AuthLoginFragment loginFragment = new AuthLoginFragment();

        Bundle args = new Bundle();
        args.putString(
                "com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN",
                TsmEnumUserLoginUiOrigin.toSerializedName(tsmEnumUserLoginUiOrigin)
        );
        if (!TextUtils.isEmpty(prefilledEmail)) {
            args.putString("com.galrotro.android.extraKeys.AUTH_PREFILLED_EMAIL", prefilledEmail);
        }
        loginFragment.setArguments(args);
        return loginFragment;
    }

    /**
     * Parcel layout: writeToParcel and the Parcel constructor must list the fields in exactly the
     * same order, or every later field is read from the wrong offset.
     */
    public static class AuthLoginFragmentState implements Parcelable {

        /**
         * An id of -1 means no call of that kind is in flight; onPostCreateView only rebinds
         * holders whose id is not -1.
         */
        RxBinder.StateCallbackIdHolder pendingRetrieveSmartLockCredentialsStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
        RxBinder.StateCallbackIdHolder pendingLoginStateCallbackIdHolder                         = new RxBinder.StateCallbackIdHolder();
        RxBinder.StateCallbackIdHolder pendingDeleteSmartLockCredentialStateCallbackIdHolder     = new RxBinder.StateCallbackIdHolder();
        AuthCredentialsManual authCredentials;
        boolean smartLockUsed;
        boolean smartLockCredentialsPickerShown;

        public Credential usedSmartLockCredential;
        @Nullable public TsmEnumUserLoginUiOrigin tsmEnumUserLoginUiOrigin;

        public AuthLoginFragmentState() {
            // No-op
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.pendingRetrieveSmartLockCredentialsStateCallbackIdHolder, flags);
            dest.writeParcelable(this.pendingLoginStateCallbackIdHolder, flags);
            dest.writeParcelable(this.pendingDeleteSmartLockCredentialStateCallbackIdHolder, flags);
            dest.writeParcelable(this.authCredentials, flags);
            dest.writeByte(this.smartLockUsed ? (byte) 1 : (byte) 0);
            // Same encoding as the line above (true is 1, false is 0), just written inverted.
            dest.writeByte(!this.smartLockCredentialsPickerShown ? (byte) 0 : (byte) 1);
            dest.writeParcelable(this.usedSmartLockCredential, flags);
            // -1 encodes null. Any other value is the enum ordinal, so reading depends on the
            // constant order of TsmEnumUserLoginUiOrigin staying the same.
            dest.writeInt(this.tsmEnumUserLoginUiOrigin == null ? -1 : this.tsmEnumUserLoginUiOrigin.ordinal());
        }

        protected AuthLoginFragmentState(Parcel in) {
            this.pendingRetrieveSmartLockCredentialsStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.pendingLoginStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.pendingDeleteSmartLockCredentialStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.authCredentials = in.readParcelable(AuthCredentialsManual.class.getClassLoader());
            this.smartLockUsed = in.readByte() != 0;
            this.smartLockCredentialsPickerShown = in.readByte() != 0;
            this.usedSmartLockCredential = in.readParcelable(Credential.class.getClassLoader());

            int tmpTsmEnumUserLoginUiOrigin = in.readInt();
            // Reverses the -1 and ordinal encoding. For example 2 becomes values()[2], and -1
            // becomes null.
            this.tsmEnumUserLoginUiOrigin = tmpTsmEnumUserLoginUiOrigin == -1 ? null : TsmEnumUserLoginUiOrigin.values()[tmpTsmEnumUserLoginUiOrigin];
        }

        public static final Creator<AuthLoginFragmentState> CREATOR = new Creator<AuthLoginFragmentState>() {
            @Override
            public AuthLoginFragmentState createFromParcel(Parcel source) {
                return new AuthLoginFragmentState(source);
            }

            @Override
            public AuthLoginFragmentState[] newArray(int size) {
                return new AuthLoginFragmentState[size];
            }
        };
    }

    /**
     * Interface for passing general auth events/actions back to the host activity
     */
    public interface AuthLoginFragmentListener {

        //region Auth callbacks

        /**
         * Called when the auth call is started.
         * Use this for showing a loading spinner, etc
         *
         * @param smartLockUsed If auto sign in based on saved smart lock credentials
         */
        void onAuthStarted(boolean smartLockUsed);

        /**
         * Called when the auth call is successful
         *
         * @param authentication A new authentication object
         * @param smartLockUsed  If auto sign in based on saved smart lock credentials
         */
        void onAuthSuccess(Authentication authentication, boolean smartLockUsed);

        /**
         * Called when the auth is complete.
         * This can be used to finish the host activity, or similar.
         */
        void onAuthComplete();

        //endregion

        //region Credentials picker
        void showCredentialsPicker(Status status, int requestCode);

        //endregion

        //region Passwords

        /**
         * Called when the user has clicked on the "Forgot your password?" button
         */
        void onForgotPasswordClicked();

        //endregion
    }

    /**
     * Handler for showing login/auth related error messages
     */
    public final class LoginMessageHandler extends TextViewMessageHandler {

        LoginMessageHandler(TextView errorView, View card, Handler handler) {
            super(errorView, card, handler);
        }

        /**
         * Sets the error message background drawable style
         */
        @Override
        protected final void setMessageStyleError() {
            messageView.setBackgroundResource(R.drawable.sg_rounded_toast_red);
        }

        /**
         * Sets the message background drawable style
         */
        @Override
        protected final void setMessageStyleMessage() {
            messageView.setBackgroundResource(R.drawable.sg_rounded_toast_orange);
        }

        /**
         * Will be called when attempting an auth request with bad credentials
         */
        public final void onBadCredentials() {
            showError(R.string.alert_bad_credentials);
        }

        /**
         * Will be called when attempting an auth request with an unknown failure
         */
        public final void onUnknownError() {
            showError(R.string.alert_unknown_failure);
        }

        /**
         * To be called when an invalid email value is entered
         */
        public final void onNoEmail() {
            showError(R.string.alert_no_email);
        }

        /**
         * To be called when an invalid password value is entered
         */
        public final void onNoPassword() {
            showError(R.string.alert_no_password);
        }

        /**
         * Shows the error and puts the views back into the ready state.
         */
        @Override
        protected final void showError(int messageId) {
            super.showError(messageId);
            setStateReady();
        }
    }

    @BindView(R.id.login_email)
    AutoCompleteTextView loginEmail;

    @BindView(R.id.login_password)
    EditText loginPassword;

    @BindView(R.id.scrollable_message)
    TextView messageView;

    @BindView(R.id.login_forgot_password)
    View loginForgotPasswordButton;

    @BindView(R.id.login_sign_in_button)
    Button logInButton;

    public LoginMessageHandler loginMessageHandler;

    //region Listeners

    public AuthLoginFragmentListener listener;

    //endregion

    //region Dependency injection

    @Inject RxBinder rxBinder;
    @Inject RxSchedulerFactory rxSched;
    @Inject GalroTroApiV2 api;
    @Inject SmartLock smartLock;
    @Inject Logger logger;
    @Inject Analytics analytics;

    //endregion

    //region Lifecycle

    @Override
    public void onResume() {
        super.onResume();

        // A prefilled email takes priority. Smart lock is queried only when the picker has not
        // completed before and the email field is still empty, so a resume never overwrites typed
        // text.
        final String prefilledEmail = getArguments().getString("com.galrotro.android.extraKeys.AUTH_PREFILLED_EMAIL");
        if (!TextUtils.isEmpty(prefilledEmail)) {
            loginEmail.setText(prefilledEmail);
        } else if (!state.smartLockCredentialsPickerShown && TextUtils.isEmpty(loginEmail.getText().toString())) {
            smartLock.retrieveLoginCredentials()
                    .compose(rxBinder.bind(state.pendingRetrieveSmartLockCredentialsStateCallbackIdHolder.id, this, state.pendingRetrieveSmartLockCredentialsStateCallbackIdHolder))
                    .compose(rxBinder.schedule())
                    .subscribe(getSmartLockLoginCredentialsObserver());
        } else {
            setStateReady();
        }
    }

    /**
     * Called as soon as the class is created
     *
     * @see #onPostCreateView(boolean)
     * @see #onCreateCustomView(LayoutInflater, ViewGroup)
     */
    @Override
    public final void onInitialCreate() {
        super.onInitialCreate();

        // Read from arguments only on first creation; after that the origin comes back through the
        // parcelled state.
        this.state.tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.fromSerializedName(
                getArguments().getString("com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN")
        );
    }

    /**
     * Creates the custom view to show that will be added to the top fragment content holder.
     *
     * @param inflater  A general layout inflater for inflating views/etc as needed
     * @param container The root container to return as the custom view
     * @return custom view that will be added into a content holder of AuthLoginFragment
     * @see #onPostCreateView(boolean)
     * @see #onInitialCreate()
     */
    @Override
    final View onCreateCustomView(LayoutInflater inflater, ViewGroup container) {

        final View v = inflater.inflate(R.layout.auth_login_fragment, container, false);
        ButterKnife.bind(this, v);

        loginEmail.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-up of Enter is acted on, so one press moves focus once. Returning
                // true consumes the event.
                if ((event.getAction() == KeyEvent.ACTION_UP)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)
                        && (view == loginEmail)) {
                    loginPassword.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        loginPassword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_UP)
                        && (keyCode == KeyEvent.KEYCODE_ENTER)
                        && (view == loginPassword)) {
                    // Enter in the password field submits, just like the sign-in button.
                    submitEnteredCredentials();
                    return true;
                } else {
                    return false;
                }
            }
        });

        this.loginForgotPasswordButton.setOnClickListener(view -> {
            listener.onForgotPasswordClicked();
        });

        this.logInButton.setOnClickListener(view -> {
            submitEnteredCredentials();
        });

        this.loginMessageHandler = new LoginMessageHandler(messageView, v, handler);
        AutocompleteUtils.ensureEmailAdapter(v.getContext(), this.loginEmail);

        return v;
    }

    /**
     * Performs any post creation view setups that are run for both initial creation or configuration changes
     *
     * @param isRestoring if this is a restoring situation, such as a device config change.
     *                    Do not perform actions here that change state, as those should only be performed on the initial creation run.
     * @see #onCreateCustomView(LayoutInflater, ViewGroup)
     */
    @Override
    final void onPostCreateView(boolean isRestoring) {
        super.onPostCreateView(isRestoring);
        // Reattaches calls that were still running when the view was torn down, using the ids
        // saved in state.
        if (isRestoring) {
            //registers any in-flight saved state network call rx subscribers
            if (state.pendingLoginStateCallbackIdHolder.id != -1) {
                // Building this observable calls setStateLoading, so the re-created inputs are
                // disabled again while the restored login finishes.
                getLoginObservable()
                        .compose(rxBinder.schedule())
                        .compose(rxBinder.rebind(state.pendingLoginStateCallbackIdHolder.id, this, state.pendingLoginStateCallbackIdHolder))
                        .subscribe(getLoginObserver());
            }

            if (state.pendingRetrieveSmartLockCredentialsStateCallbackIdHolder.id != -1) {
                smartLock.retrieveLoginCredentials()
                        .compose(rxBinder.rebind(state.pendingRetrieveSmartLockCredentialsStateCallbackIdHolder.id, this, state.pendingRetrieveSmartLockCredentialsStateCallbackIdHolder))
                        .compose(rxBinder.schedule())
                        .subscribe(getSmartLockLoginCredentialsObserver());
            }

            if (state.pendingDeleteSmartLockCredentialStateCallbackIdHolder.id != -1) {
                Observable
                        .subscribe(
                                getDeleteCredentialsObserver(),
                                getDeleteSmartLockCredentialObservable()
                                        .compose(rxBinder.rebind(state.pendingDeleteSmartLockCredentialStateCallbackIdHolder.id, this, state.pendingDeleteSmartLockCredentialStateCallbackIdHolder))
                                        .compose(rxBinder.schedule())
                        );
            }
        } else {
            // A fresh creation clears the flag, so the next onResume may query smart lock again.
            state.smartLockCredentialsPickerShown = false;
        }
    }

    /**
     * Shows the bad credentials message once the smart lock credential deletion has ended.
     */
    @NonNull
    final EndSubscriber<Status> getDeleteCredentialsObserver() {
        // When no smart lock credential is stored, the delete observable is empty, and only the
        // end callback runs. In every case the bad-credentials message appears after the delete
        // finishes.
        return new EndSubscriber<Status>() {
            @Override
            public void onNext(Status o) {
                // No-op
            }

            @Override
            public void onEnd() {
                loginMessageHandler.onBadCredentials();
            }
        };
    }

    /**
     * Fills in the fields from a single smart lock credential, or shows the credentials picker.
     */
    private Observer<CredentialRequestResult> getSmartLockLoginCredentialsObserver() {

        return new EmptySubscriber<CredentialRequestResult>() {

            @Override
            public void onStart() {
                super.onStart();
                setStateLoading();
            }

            @Override
            public void onNext(CredentialRequestResult result) {
                final Status status = result.getStatus();

                // Success means exactly one credential was returned, and it is filled in directly.
                if (status.isSuccess()) {
                    singleCredentialFound(result.getCredential());
                } else {
                    switch (status.getStatusCode()) {
                        // More than one credential needs the user to choose. The host shows the
                        // picker and must route the result back under request code 333, which is
                        // distinct from 444 used for saving.
                        case (CommonStatusCodes.RESOLUTION_REQUIRED): // 6
                            listener.showCredentialsPicker(status, 333);
                            break;
                        // No saved credentials, like any other status, simply leaves the form
                        // ready for manual input.
                        case (CommonStatusCodes.SIGN_IN_REQUIRED):
                        default:
                            setStateReady();
                            break;
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Set only on completion, not on error, so onResume does not query again after the
                // picker. A failed query is retried on the next resume.
                state.smartLockCredentialsPickerShown = true;
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                setStateReady();
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();

        analytics.logScreen("Log In View", null, null);
        analytics.track(getScreenViewAction());
    }

    @Nullable
    @Override
    public final TrackerAction getScreenViewAction() {
        final TsmUserLoginShow loginShow = new TsmUserLoginShow();
        loginShow.ui_origin = this.state.tsmEnumUserLoginUiOrigin;

        return loginShow;
    }

    //endregion

    //region Views

    @OnTextChanged(
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
            value = {R.id.login_email, R.id.login_password}
    )
    public void onEmailOrPasswordChanged() {
        // Any edit detaches the form from the smart lock credential. A later bad-credentials error
        // then shows a message instead of deleting a stored credential.
        this.state.smartLockUsed = false;
        this.state.usedSmartLockCredential = null;
    }

    //endregion

    //region User input

    /**
     * Given the user has entered text in the email & password fields (after any error checking),
     * this method handles initializing the auth object, state, and starting the login request.
     */
    final void submitEnteredCredentials() {
        final Editable email = loginEmail.getText();
        final Editable password = loginPassword.getText();

        if (TextUtils.isEmpty(email)) {
            loginMessageHandler.onNoEmail();
        } else if (TextUtils.isEmpty(password)) {
            loginMessageHandler.onNoPassword();
        }
        // login normally
        else {
            // The API gets trimmed values. getCredentialFromFields, used for saving to smart lock,
            // reads the untrimmed field text.
            this.state.authCredentials = new AuthCredentialsManual(email.toString().trim(), password.toString().trim());
            // bind assigns a new id into the holder, so the call can be rebound after recreation.
            getLoginObservable()
                    .compose(rxBinder.schedule())
                    .compose(rxBinder.bind(this, state.pendingLoginStateCallbackIdHolder))
                    .subscribe(getLoginObserver());
        }
    }

    //endregion

    //region Helpers

    //region State

    /**
     * Sets the view state for display UI in a loading state
     */
    private void setStateLoading() {
        // Disabling all inputs prevents a second submit while a request is running.
        this.loginEmail.setEnabled(false);
        this.loginEmail.clearFocus();
        this.loginPassword.setEnabled(false);
        this.loginPassword.clearFocus();
        this.logInButton.setEnabled(false);
        this.logInButton.clearFocus();

        this.logInButton.setText(R.string.alert_submit_auth_button_loading);
    }

    /**
     * Sets the view state for display UI in a read to auto state.
     * This includes showing the keyboard/etc for ease of user text entry.
     */
    public final void setStateReady() {
        enableLoginInputViews();
        this.logInButton.setText(R.string.alert_submit_auth_button_ready);
        if (TextUtils.isEmpty(this.loginEmail.getText().toString())) {
            // The keyboard is shown in a post to the view's queue rather than immediately, aimed
            // at the first empty field: email first, then password.
            this.loginEmail.post(() -> KeyboardUtils.showKeyboard(loginEmail));
        } else if (TextUtils.isEmpty(this.loginPassword.getText().toString())) {
            this.loginPassword.post(() -> KeyboardUtils.showKeyboard(loginPassword));
        } else {
            this.loginEmail.clearFocus();
            this.loginPassword.clearFocus();
            // Both fields are filled, so focus moves to the button instead of opening the
            // keyboard.
            this.logInButton.requestFocus();
        }
    }

    //endregion

    //region Auth

    /**
     * Creates one-time use auth object.
     * Authenticates with GalroTro API.
     * Returns new Authentication object
     */
    private Observable<Authentication> getLoginObservable() {
        // Runs when the observable is built, not when it is subscribed, so every caller gets the
        // loading state.
        setStateLoading();

        return Observable

                // Auth as user
                .just(state.authCredentials)
                .map(new Func1<AuthCredentialsManual, AuthenticationBuilder>() {
                    @Override
                    public AuthenticationBuilder call(AuthCredentialsManual authCredentialsManual) {
                        AuthenticationBuilder builder = new AuthenticationBuilder();
                        builder.credentials = authCredentialsManual;
                        // Called synchronously inside map, so an exception thrown here reaches the
                        // subscriber's onError.
                        builder.token = authCredentialsManual.authenticate(api).accessToken;
                        return builder;
                    }
                })
                .flatMap(new Func1<AuthenticationBuilder, Observable<AuthenticationBuilder>>() {
                    @Override
                    public Observable<AuthenticationBuilder> call(AuthenticationBuilder builder) {

                        // Fetches the user with the new token and stores it on the same builder
                        // before passing it on.
                        return Single.asObservable(
                                CallMapper.fromCallCompat(api.me(builder.token))
                                        .map(new Func1<AuthUser, AuthenticationBuilder>() {
                                            @Override
                                            public AuthenticationBuilder call(AuthUser authUser) {
                                                builder.user = authUser;
                                                return builder;
                                            }
                                        })
                        );
                    }
                })
                .map(new Func1<AuthenticationBuilder, Authentication>() {
                    @Override
                    public Authentication call(AuthenticationBuilder authenticationBuilder) {
                        return authenticationBuilder.build();
                    }
                })
                ;
    }

    /**
     * Creates the observer for the login request; on success it saves the entered credentials to smart lock.
     */
    private Observer<Authentication> getLoginObserver() {

        return new AnalyticsApiSubscriber<Authentication>(ApiErrorsResponseApiError.class, logger) {

            // Overrides onStart without calling super; it only notifies the host.
            @Override
            public void onStart() {
                listener.onAuthStarted(state.smartLockUsed);
            }

            @Override
            public void onNext(Authentication authentication) {
                // The button text changes before the host is notified, while the smart lock save
                // may still be running.
                logInButton.setText(R.string.alert_submit_auth_button_save_smart_lock_credential);

                listener.onAuthSuccess(authentication, state.smartLockUsed);

                // we can skip the save dialog, credentials were from smart lock
                if (state.smartLockUsed) {
                    finishLogin();
                }

                // normal save smart lock credentials flow
                else {
                    Observable
                            .subscribe(
                                    // match the save dialog success/failure api path
                                    new EmptySubscriber<Status>() {
                                        @Override
                                        public void onNext(Status status) {
                                            // A blacklisted app is treated like a successful save
                                            // so login can finish. Other failures go to the host
                                            // with request code 444.
                                            if (status.isSuccess() || smartLock.isAppBlackListed(status)) {
                                                finishLogin();
                                            } else {
                                                listener.showCredentialsPicker(status, 444);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            // A failing save never blocks the login, which still
                                            // finishes.
                                            finishLogin();
                                        }
                                    },
                                    smartLock.saveCredential(getCredentialFromFields())
                                            .compose(rxBinder.schedule())
                            );
                }
            }

            /**
             * Re-enables the input views on an unauthorized response.
             */
            @Override
            public void onUnauthorized(HttpErrorException ex, @Nullable List<ApiError> apiErrors) {
                enableLoginInputViews();
            }

            /**
             * We've hit bad credentials.  Did we log in with smart lock?  Then delete that credential.
             */
            @Override
            public void onApiErrors(ApiErrorProvider ex, List<ApiError> apiErrors) {

                // Each error is handled in turn, so several errors can show several messages. A
                // null list counts as an unknown error.
                if (null != apiErrors) {
                    for (ApiError apiError : apiErrors) {
                        final ErrorCode errorCode = apiError.getErrorCode();
                        if (errorCode == ErrorCode.BAD_USER_CREDENTIALS) {
                            // The stored credential failed, so it is deleted. The bad-credentials
                            // message is shown by getDeleteCredentialsObserver once the delete
                            // ends.
                            if (state.smartLockUsed) {
                                Observable
                                        .subscribe(
                                                getDeleteCredentialsObserver(),
                                                getDeleteSmartLockCredentialObservable()
                                                        .compose(rxBinder.bind(AuthLoginFragment.this, state.pendingDeleteSmartLockCredentialStateCallbackIdHolder))
                                                        .compose(rxBinder.schedule())
                                        );
                            } else {
                                loginMessageHandler.onBadCredentials();
                            }
                        } else {
                            loginMessageHandler.onUnknownError();
                        }
                    }
                } else {
                    loginMessageHandler.onUnknownError();
                }

                // Runs in every branch, including while a smart lock delete is still pending.
                enableLoginInputViews();
            }

            /**
             * Re-enables the input views and logs the HTTP error.
             */
            @Override
            public void onHttpError(HttpErrorException ex, String message, String url) {
                enableLoginInputViews();
                logger.e(TAG, message, ex);
            }

            /**
             * Re-enables the input views and logs the unknown error.
             */
            @Override
            public void onUnknownError(Throwable throwable) {
                enableLoginInputViews();
                logger.e(TAG, "Failed to determine failure…", throwable);
            }

            @Override
            public void recordAnalyticsError(int httpStatusCode, @Nullable String errorMessage) {
                analytics.onLoginFailure("GalroTro");


                // The source comes from state.smartLockUsed, which any text edit resets to false.
                TsmEnumUserLoginCredentialSource credentialSource = state.smartLockUsed ? TsmEnumUserLoginCredentialSource.GOOGLE_SMART_LOCK : TsmEnumUserLoginCredentialSource.MANUAL_INPUT;
                final TsmUserLoginError analyticsError = new TsmUserLoginError(TsmEnumUserLoginAccountType.EMAIL, (long) httpStatusCode, errorMessage, credentialSource);
                // Set before any login is subscribed, either in submitEnteredCredentials or
                // restored from the parcel.
                analyticsError.email_username = state.authCredentials.email;
                analyticsError.ui_origin = state.tsmEnumUserLoginUiOrigin;
                analytics.track(analyticsError);
            }
        };
    }

    /**
     * Retrieves our data as a credential.  Ready to be saved.
     *
     * @return Our data as a smart lock credential
     */
    private Credential getCredentialFromFields() {
        // Built from the raw field text, without the trimming used for the API call.
        return new Credential.Builder(loginEmail.getText().toString())
                .setPassword(loginPassword.getText().toString())
                .build();
    }

    /**
     * Save/authed credentials are effectively complete, now showing the next screen.
     */
    public final void finishLogin() {
        this.listener.onAuthComplete();
    }

    //endregion

    //region Google smart lock

    public final void singleCredentialFound(Credential credential) {
        // setText fires onEmailOrPasswordChanged, which clears the smart lock fields. They must
        // therefore be set after both setText calls, or they would be wiped.
        this.loginEmail.setText(credential.getId());
        this.loginPassword.setText(credential.getPassword());

        this.state.usedSmartLockCredential = credential;
        this.state.smartLockUsed = true;
        setStateReady();
    }

    /**
     * Without a remembered credential there is nothing to delete, and the observable completes
     * immediately with no items.
     */
    final Observable<Status> getDeleteSmartLockCredentialObservable() {
        Observable<Status> response;

        if (this.state.usedSmartLockCredential == null) {
            response = Observable.empty();
        } else {
            response = smartLock.deleteCredential(this.state.usedSmartLockCredential);
        }

        return response;
    }

    //endregion

    //region Views

    final void enableLoginInputViews() {
        // Only re-enables the inputs; unlike setStateReady, it leaves the button text and focus as
        // they are.
        this.loginEmail.setEnabled(true);
        this.loginPassword.setEnabled(true);
        this.logInButton.setEnabled(true);
    }

    //endregion

    //endregion
}
