/*
 * Runs the email sign-up screen: it checks the typed email and password, builds registration
 * credentials from them plus the last known location and the performer, event and venue ids
 * gathered by logged-out tracking, and sends them through the API. A normal response stores the
 * access token, saves the credentials through the SmartLock helper, then fetches the user with
 * that token and hands a built Authentication to the listener. A 202 response shows a verification
 * message instead. Each long-running operation is bound through RxBinder with a callback id holder
 * kept in the parcelable state, so after recreation onPostCreateView can subscribe fresh observers
 * to the same operations. Location updates are followed only between onResume and onPause, and the
 * sign-up hint picker is requested on resume at most until it has once completed.
 */
package com.galrotro.android.ui.fragments;

import android.app.PendingIntent;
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

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.galrotro.android.R;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.analytics.crashing.CrashReporterInstance;
import com.galrotro.android.auth.AuthCredentialsRegister;
import com.galrotro.android.auth.Authentication;
import com.galrotro.android.auth.AuthenticationBuilder;
import com.galrotro.android.auth.TextViewMessageHandler;
import com.galrotro.android.dagger.injectors.AuthSignupFragmentInjector;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.location.GeoLocationProvider;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.tracking.LoggedOutTracking;
import com.galrotro.android.utilities.EmailUtils;
import com.galrotro.android.utilities.KeyboardUtils;
import com.galrotro.android.utilities.smartlock.SmartLock;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.GeoLocation;
import com.galrotro.api.model.Item;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.error.ErrorCode;
import com.galrotro.api.model.response.AuthResponse;
import com.galrotro.api.retrofit.HttpErrorException;
import com.galrotro.api.util.rx.CallMapper;
import com.galrotro.java.tracker.TrackerAction;
import com.galrotro.java.tracker.TsmEnumUserRegisterAccountType;
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin;
import com.galrotro.java.tracker.TsmUserRegisterError;
import com.galrotro.java.tracker.TsmUserRegisterShow;
import com.galrotro.java.tracker.TsmUserRegisterSuccess;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.internal.operators.OperatorToObservableList;

/**
 * The signup fragment.
 */
public class AuthSignupFragment extends TopFragment {
    /**
     * Used as the log tag and inside the message when saving credentials to Smart Lock fails.
     */
    private static final String TAG = AuthSignupFragment.class.getSimpleName();

    /**
     * The observers below call the listener without a null check, so the host must set it before
     * any registration result, picker request or save status can arrive.
     */
    public interface AuthSignupFragmentListener {
        void onRegistrationComplete(Authentication authentication);
        void onRegistrationFailure();
        void showCredentialsPicker(Status status);
        void showCredentialsPicker(PendingIntent pendingIntent);
    }

    /**
     * Bound by ButterKnife in onCreateCustomView and null before that, so nothing may touch these
     * views earlier.
     */
    @BindView(R.id.signup_email) public AutoCompleteTextView email;
    @BindView(R.id.signup_pass) EditText password;
    @BindView(R.id.signup_button) Button signUp;
    @BindView(R.id.error_text) TextView errorView;

    /**
     * Filled by injectSelf; none of these can be used before injection has run.
     */
    @Inject Analytics analytics;
    @Inject LoggedOutTracking loggedOutTracking;
    @Inject GalroTroApiV2 api;
    @Inject GeoLocationProvider locationProvider;
    @Inject RxBinder rxBinder;
    @Inject SmartLock smartLock;
    @Inject RxSchedulerFactory rxSched;
    @Inject Logger logger;

    public AuthSignupFragmentListener listener;
    /**
     * Holds everything that must survive recreation. onRestore replaces the whole object, so code
     * reads it through this field each time instead of keeping a reference.
     */
    public AuthSignupFragmentState state = new AuthSignupFragmentState();


    /**
     * Created on the thread that builds the fragment and handed to MessageHandler.
     */
    private final Handler handler = new Handler();
    /**
     * Live only between onResume and onPause.
     */
    private Subscription locationSubscription;
    /**
     * Stays null until the provider emits an event, and is copied into the credentials at the
     * moment they are built.
     */
    GeoLocation location;
    /**
     * Created in onCreateCustomView together with card. card is the inflated root, and finishAuth
     * takes its context from it.
     */
    MessageHandler errorHandler;
    View card;



    @Override
    protected void injectSelf(Object o) {
        // Throws ClassCastException unless the object passed in is an AuthSignupFragmentInjector.
        AuthSignupFragmentInjector injector = (AuthSignupFragmentInjector) o;
        injector.inject(this);
    }

    @Override
    protected Parcelable getInstanceState() {
        // Returns the live state object, so later changes to it are also what gets saved.
        return state;
    }

    @Override
    protected void onRestore(Parcelable parcelable) {
        // The parcelable must be an AuthSignupFragmentState, otherwise the cast throws.
        state = (AuthSignupFragmentState) parcelable;
    }

    /**
     * The origin is stored by enum name. A null origin leaves the key absent, so onInitialCreate
     * then passes null to fromSerializedName.
     */
    public static AuthSignupFragment newInstance(@Nullable TsmEnumUserRegisterUiOrigin uiOrigin) {
        Bundle args = new Bundle();
        if (uiOrigin != null)
            args.putString("com.galrotro.android.extraKeys.TSM_USER_REGISTER_UI_ORIGIN", uiOrigin.name());

        AuthSignupFragment fragment = new AuthSignupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onInitialCreate() {
        super.onInitialCreate();
        // Reset only on first creation, so a restored fragment keeps its earlier picker flag and
        // does not offer the hint picker again.
        state.smartLockCredentialsPickerShown = false;
        state.tsmEnumUserRegisterUiOrigin = TsmEnumUserRegisterUiOrigin.fromSerializedName(getArguments().getString("com.galrotro.android.extraKeys.TSM_USER_REGISTER_UI_ORIGIN"));
    }

    @Override
    void onPostCreateView(boolean restored) {
        super.onPostCreateView(restored);

        // Each operation whose holder id is not -1 gets a newly built observable of the same kind,
        // and the stored id is handed to rebind. Building the registration observable also calls
        // setStateLoading, so a restored screen with a pending registration comes back disabled.
        if (restored) {
            if (state.pendingRegistrationRequest.id != -1) getRegistrationObservable()
                .compose(rxBinder.rebind(state.pendingRegistrationRequest.id, this, state.pendingRegistrationRequest))
                .compose(rxBinder.schedule())
                .subscribe(getRegistrationObserver());

            if (state.pendingRetrieveSignupHintPickerStateCallbackIdHolder.id != -1) smartLock.getSignupHintPicker()
                .compose(rxBinder.rebind(state.pendingRetrieveSignupHintPickerStateCallbackIdHolder.id, this, state.pendingRetrieveSignupHintPickerStateCallbackIdHolder))
                .compose(rxBinder.schedule())
                .subscribe(getHintPickerObserver());

            if (state.pendingSaveSmartLockCredentials.id != -1) getSaveSmartLockCredentialsObservable()
                .compose(rxBinder.rebind(state.pendingSaveSmartLockCredentials.id, this, state.pendingSaveSmartLockCredentials))
                .subscribe(getSaveSmartLockObserver());
        }
    }

    /**
     * onStart disables the form and the picker intent goes to the listener. The flag is set only
     * on completion, so after an error the picker is requested again on the next resume, and
     * setStateReady re-enables the form.
     */
    private Observer<PendingIntent> getHintPickerObserver() {
        return new EmptySubscriber<PendingIntent>() {
            @Override
            public void onNext(PendingIntent pendingIntent) {
                listener.showCredentialsPicker(pendingIntent);
            }

            @Override
            public void onStart() {
                super.onStart();
                setStateLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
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
    final View onCreateCustomView(LayoutInflater inflater, ViewGroup container) {
        // Views must be bound before the listeners below are attached.
        View view = inflater.inflate(R.layout.layout_fragment_email_signup, container, false);
        ButterKnife.bind(this, view);

        errorHandler = new MessageHandler(errorView, view, handler);
        card = view;

        // Only ACTION_UP of Enter on the email field is consumed, and it moves focus to the
        // password. Returning false for every other event leaves it to default handling.
        email.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && v == email) {
                    password.requestFocus();
                    return true;
                }
            }
            return false;
        });

        // Enter released on the password field submits, the same as tapping the button.
        password.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && v == password) {
                    submitEnteredCredentials();
                    return true;
                }
            }
            return false;
        });

        signUp.setOnClickListener(v -> submitEnteredCredentials());

        // Attaches the email suggestion adapter to the autocomplete field.
        AutocompleteUtils.ensureEmailAdapter(view.getContext(), email);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        analytics.logScreen("Sign Up View", null, null);
    }

    @Nullable
    @Override
    public TrackerAction getScreenViewAction() {
        // The screen view event carries the origin that was restored into state.
        TsmUserRegisterShow action = new TsmUserRegisterShow();
        action.ui_origin = state.tsmEnumUserRegisterUiOrigin;
        return action;
    }

    /**
     * Submit the entered credentials.
     */
    void submitEnteredCredentials() {
        Editable emailText = email.getText();
        Editable passwordText = password.getText();

        if (TextUtils.isEmpty(emailText)) {
            errorHandler.onNoEmail();

        } else if (!EmailUtils.isEmail(emailText)) {
            errorHandler.onBadEmail();

        } else if (TextUtils.isEmpty(passwordText)) {
            errorHandler.onNoPassword();

        } else if (passwordText.length() < 8) {
            errorHandler.onPasswordTooShort();

        } else {
            getRegistrationObservable()
                .compose(rxBinder.bind(this, state.pendingRegistrationRequest))
                .compose(rxBinder.schedule())
                .subscribe(getRegistrationObserver());
        }
    }

    /**
     * Disable the views and show the progress
     * text on the sign up button.
     */
    public void setStateLoading() {
        // Disables every input while a request is in flight, so a second submit cannot start.
        email.setEnabled(false);
        password.setEnabled(false);
        signUp.setEnabled(false);
        signUp.setText(R.string.sign_up_progress);
    }

    /**
     * Enable the views and bring up the keyboard
     * on the first empty field.
     */
    public void setStateReady() {
        enableViews();
        signUp.setText(R.string.sign_up);

        // Showing the keyboard is posted to the field instead of called directly, so it runs on a
        // later UI-thread message after the current work.
        if (TextUtils.isEmpty(email.getText().toString())) {
            email.post(() -> KeyboardUtils.showKeyboard(email));

        } else if (TextUtils.isEmpty(password.getText().toString())) {
            password.post(() -> KeyboardUtils.showKeyboard(password));

        } else {
            // Both fields are filled, so focus moves to the button with no keyboard.
            email.clearFocus();
            password.clearFocus();
            signUp.requestFocus();
        }
    }

    /**
     * Create the observable for performing the registration.
     */
    private Observable<AuthResponse> getRegistrationObservable() {
        // Sets the loading state as a side effect each time it is called, including on restore.
        setStateLoading();

        // Existing credentials are reused instead of being read from the fields again, so a
        // restore or repeat sends the same email and password as before. Only cleanup clears them.
        if (state.pendingAuthCredentials != null) {
            return Observable
                .fromCallable(() -> state.pendingAuthCredentials.authenticate(api))
                .compose(rxBinder.schedule());

        } else {
            // Each source is collected into one list that emits when the source completes. zip
            // therefore fires once, with all three id lists, after every source has finished.
            return Observable.zip(
                loggedOutTracking.getPerformer()
                    .map(Item::getId)
                    .lift(OperatorToObservableList.instance()),
                loggedOutTracking.getEvent()
                    .map(event -> event.id)
                    .lift(OperatorToObservableList.instance()),
                loggedOutTracking.getVenue()
                    .map(Item::getId)
                    .lift(OperatorToObservableList.instance()),
                (performer, event, venue) -> {
                    // Kept for the error and success analytics events.
                    state.emailSubmitted = email.getText().toString().trim();
                    // Stored in state before the call, so the reuse branch above and finishAuth
                    // can both get these credentials.
                    state.pendingAuthCredentials = new AuthCredentialsRegister(
                        email.getText().toString().trim(),
                        password.getText().toString().trim(),
                        location,
                        performer,
                        event,
                        venue
                    );

                    return state.pendingAuthCredentials.authenticate(api);
                })
                .compose(rxBinder.schedule());
        }
    }

    /**
     * Create the subscriber for the registration.
     */
    private Subscriber<AuthResponse> getRegistrationObserver() {
        // Every failure callback ends in handleRegistrationFailure, which clears the pending
        // credentials and the token and tells the listener.
        return new AnalyticsApiSubscriber<AuthResponse>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void recordAnalyticsError(int code, @Nullable String phrase) {
                // Records the server code widened to long, together with the optional phrase.
                TsmUserRegisterError action = new TsmUserRegisterError(
                        TsmEnumUserRegisterAccountType.EMAIL,
                        state.emailSubmitted,
                        (long) code,
                        phrase
                );
                action.ui_origin = state.tsmEnumUserRegisterUiOrigin;

                analytics.track(action);
            }

            @Override
            public void onApiErrors(ApiErrorProvider provider, List<ApiError> errors) {
                // Each error with a known code shows its message. Errors with a null code, or a
                // code with no case, are skipped. Failure is reported afterwards even when the
                // list is null.
                if (errors != null) {
                    for (ApiError error : errors) {
                        ErrorCode errorCode = error.getErrorCode();
                        if (errorCode == null) continue;

                        switch (errorCode) {
                            case EXISTING_FB_USER:
                            case EXISTING_USER:
                                errorHandler.onUserExists();
                                break;

                            case BAD_EMAIL:
                                errorHandler.onBadEmail();
                                break;

                            case NO_PASSWORD:
                                errorHandler.onNoPassword();
                                break;

                            case INSECURE_PASSWORD:
                                errorHandler.onInsecurePassword(error.getMessage());
                                break;

                            case BAD_USER_CREDENTIALS:
                                errorHandler.onBadCredentials();
                                break;
                        }
                    }
                }

                handleRegistrationFailure();
            }

            @Override
            public void onUnauthorized(HttpErrorException exception, @Nullable List<ApiError> errors) {
                handleRegistrationFailure();
            }

            @Override
            public void onHttpError(HttpErrorException exception, String message, String url) {
                handleRegistrationFailure();
            }

            // Re-enables the inputs but leaves the button text alone. onEnd takes the same path.
            @Override
            public void onCompleted() {
                enableViews();
            }

            @Override
            public void onEnd() {
                onCompleted();
            }

            @Override
            public void onNext(AuthResponse authResponse) {
                // A 202 status means a verification email was sent: the credentials and token are
                // dropped and no Smart Lock save or finishAuth follows.
                if (authResponse.meta.status == 202) {
                    cleanup();
                    errorHandler.onVerificationEmailSent();

                } else {
                    // The token must be stored before the save starts, because finishAuth reads it
                    // from state.
                    state.accessToken = authResponse.accessToken;

                    getSaveSmartLockCredentialsObservable()
                        .compose(rxBinder.bind(AuthSignupFragment.this, state.pendingSaveSmartLockCredentials))
                        .subscribe(getSaveSmartLockObserver());

                    // Success is tracked as soon as the registration response arrives, before the
                    // user fetch in finishAuth has run.
                    TsmUserRegisterSuccess action = new TsmUserRegisterSuccess(TsmEnumUserRegisterAccountType.EMAIL);
                    action.email = state.emailSubmitted;
                    action.ui_origin = state.tsmEnumUserRegisterUiOrigin;
                    analytics.track(action);
                }
            }

            @Override
            public void onUnknownError(Throwable throwable) {
                handleRegistrationFailure();
            }
        };
    }

    /**
     * Creates an observable for saving a set of credentials to Smart lock. If the operation has been
     * successful we simply sign in the user. If it has failed, the returned status is used to
     * show the picker.
     *
     * @return An observable onto the save operation.
     */
    private Observable<Status> getSaveSmartLockCredentialsObservable() {
        // Uses the field text as typed, without trimming, with the email as the credential id.
        return smartLock
            .saveCredential(new Credential.Builder(email.getText().toString())
            .setPassword(password.getText().toString())
            .build())
            .compose(rxBinder.schedule());
    }

    @NonNull
    private Observer<Status> getSaveSmartLockObserver() {
        return new Subscriber<Status>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                logger.e(TAG, String.format("ERROR: [(%s)] failed to save credentials to Smart Lock", TAG), throwable);
                finishAuth();
            }

            @Override
            public void onNext(Status status) {
                if (!status.isSuccess() && !smartLock.isAppBlackListed(status)) {
                    listener.showCredentialsPicker(status);
                } else {
                    finishAuth();
                }
            }
        };
    }

    /**
     * Handle a fatal registration failure.
     */
    final void handleRegistrationFailure() {
        // State is cleared before the listener is told, so the listener sees no pending
        // credentials.
        cleanup();
        listener.onRegistrationFailure();
    }

    /**
     * Clean any state set by the signup.
     */
    final void cleanup() {
        // Clearing the credentials forces the next submit to build new ones from the fields.
        // emailSubmitted and the callback holders are left as they are.
        state.accessToken = null;
        state.pendingAuthCredentials = null;
    }

    /**
     * Builds the authentication from the pending credentials, the access token
     * and the current user, then reports the completed registration.
     */
    public void finishAuth() {
        // Wraps the pending credentials and the token in a builder, fetches the current user with
        // that token on the io scheduler, then builds the Authentication and delivers it on the
        // main scheduler. Called from the save observer on both the success and the error path.
        Observable.just(state.pendingAuthCredentials)
            .map(authCred -> {
                AuthenticationBuilder authBuilder = new AuthenticationBuilder();
                authBuilder.token = state.accessToken;
                authBuilder.credentials = authCred;

                return authBuilder;
            })
            .flatMap(authBuilder -> CallMapper.fromCallCompat(api.me(authBuilder.token))
                .toObservable()
                .map(user -> {
                    authBuilder.user = user;
                    return authBuilder;
                }))
            .map(AuthenticationBuilder::build)
            .subscribeOn(rxSched.io())
            .observeOn(rxSched.main())
            .subscribe(new Subscriber<Authentication>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Any failure here is shown as bad credentials, since the list holds exactly
                    // one BAD_USER_CREDENTIALS entry. It is then reported as a registration
                    // failure.
                    List<ApiError> errors = new LinkedList<>();
                    errors.add(new ApiError.Builder(ErrorCode.BAD_USER_CREDENTIALS, "").build());

                    for (ApiError error : errors) {
                        ErrorCode errorCode = error.getErrorCode();
                        if (errorCode == null) continue;

                        switch (errorCode) {
                            case EXISTING_FB_USER:
                            case EXISTING_USER:
                                errorHandler.onUserExists();
                                break;

                            case BAD_EMAIL:
                                errorHandler.onBadEmail();
                                break;

                            case NO_PASSWORD:
                                errorHandler.onNoPassword();
                                break;

                            case INSECURE_PASSWORD:
                                errorHandler.onInsecurePassword(error.getMessage());
                                break;

                            case BAD_USER_CREDENTIALS:
                                errorHandler.onBadCredentials();
                                break;
                        }
                    }

                    handleRegistrationFailure();
                }

                @Override
                public void onNext(Authentication authentication) {
                    // The button shows completion and state is cleared before the listener
                    // receives the authentication.
                    loggedOutTracking.onTracked(card.getContext());
                    signUp.setText(R.string.sign_up_complete);

                    cleanup();
                    listener.onRegistrationComplete(authentication);
                }
            });
    }

    /**
     * Enable all the views.
     */
    private void enableViews() {
        // Changes only the enabled flags and leaves the button text to the caller.
        email.setEnabled(true);
        password.setEnabled(true);
        signUp.setEnabled(true);
    }

    /**
     * Every message also calls setStateReady, so showing any error or notice re-enables the form
     * and focuses the first empty field.
     */
    private final class MessageHandler extends TextViewMessageHandler {

        public MessageHandler(final TextView errorView, final View card, final Handler handler) {
            super(errorView, card, handler);
        }

        @Override
        protected void showError(final int errorResource) {
            super.showError(errorResource);
            setStateReady();
        }

        public void onBadCredentials() {
            showError(R.string.error_bad_login);
        }

        public void onBadEmail() {
            showError(R.string.error_bad_email);
        }

        public void onUserExists() {
            showError(R.string.error_user_exists);
        }

        public void onNoEmail() {
            showError(R.string.error_no_email);
        }

        public void onNoPassword() {
            showError(R.string.error_no_password);
        }

        public void onPasswordTooShort() {
            showError(R.string.error_password_short);
        }

        /**
         * The verification notice is shown through the same error path, so it appears in the error
         * view.
         */
        public void onVerificationEmailSent() {
            showError(R.string.error_verification_email_sent);
        }

        /**
         * Shows the server-provided text through the string overload, then restores the form the
         * same way showError does.
         */
        public void onInsecurePassword(final String text) {
            super.showError(text);
            setStateReady();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location events are observed on the main scheduler and each replaces the last location.
        // Stream errors go to the crash reporter.
        locationSubscription = locationProvider.locationAvailableEvents()
            .observeOn(rxSched.main())
            .subscribe(locationAvailableEvent -> location = locationAvailableEvent.location,
                t -> CrashReporterInstance.crash(t));

        // The hint picker is requested only while it has not yet completed and the email field is
        // empty. Otherwise the form is made ready straight away.
        if (!state.smartLockCredentialsPickerShown && TextUtils.isEmpty(email.getText().toString())) {
            smartLock.getSignupHintPicker()
                .compose(rxBinder.bind(this, state.pendingRetrieveSignupHintPickerStateCallbackIdHolder))
                .compose(rxBinder.schedule())
                .subscribe(getHintPickerObserver());

        } else {
            setStateReady();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is nulled so the next onResume starts a new subscription.
        RxUtils.safeUnsubscribe(locationSubscription);
        locationSubscription = null;
    }

    /**
     * Fields are public so the fragment and its observers can read and write them directly. Each
     * holder starts as a new instance so its id can be checked before any request.
     */
    public static class AuthSignupFragmentState implements Parcelable {
        public @Nullable TsmEnumUserRegisterUiOrigin tsmEnumUserRegisterUiOrigin;
        public String emailSubmitted;
        public AuthCredentialsRegister pendingAuthCredentials;
        public RxBinder.StateCallbackIdHolder pendingRegistrationRequest = new RxBinder.StateCallbackIdHolder();
        public String authTokenType;
        public RxBinder.StateCallbackIdHolder pendingSaveSmartLockCredentials = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder pendingRetrieveSignupHintPickerStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
        public AccessToken accessToken;
        public boolean smartLockCredentialsPickerShown;

        public AuthSignupFragmentState() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in a fixed order that the Parcel constructor must read back
            // exactly. Adding or reordering a field means changing both places together.
            dest.writeParcelable(this.pendingRegistrationRequest, flags);
            dest.writeParcelable(this.pendingSaveSmartLockCredentials, flags);
            dest.writeParcelable(this.pendingRetrieveSignupHintPickerStateCallbackIdHolder, flags);
            dest.writeParcelable(this.pendingAuthCredentials, flags);
            dest.writeString(this.authTokenType);
            dest.writeParcelable(this.accessToken, flags);
            dest.writeByte(this.smartLockCredentialsPickerShown ? (byte) 1 : (byte) 0);
            // A null origin is written as -1, and any other value as its ordinal. For example,
            // ordinal 3 is read back as values()[3], so the result depends on the enum constant
            // order.
            dest.writeInt(tsmEnumUserRegisterUiOrigin == null ? -1 : tsmEnumUserRegisterUiOrigin.ordinal());
            dest.writeString(emailSubmitted);
        }

        protected AuthSignupFragmentState(Parcel in) {
            this.pendingRegistrationRequest = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.pendingSaveSmartLockCredentials = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.pendingRetrieveSignupHintPickerStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.pendingAuthCredentials = in.readParcelable(AuthCredentialsRegister.class.getClassLoader());
            this.authTokenType = in.readString();
            this.accessToken = in.readParcelable(AccessToken.class.getClassLoader());
            this.smartLockCredentialsPickerShown = in.readByte() != 0;
            int tmpTsmEnumUserRegisterUiOrigin = in.readInt();
            // -1 restores null, and any other value indexes the enum constants.
            this.tsmEnumUserRegisterUiOrigin = tmpTsmEnumUserRegisterUiOrigin == -1 ? null : TsmEnumUserRegisterUiOrigin.values()[tmpTsmEnumUserRegisterUiOrigin];
            emailSubmitted = in.readString();
        }

        /**
         * Required by Parcelable. It rebuilds the state through the Parcel constructor.
         */
        public static final Creator<AuthSignupFragmentState> CREATOR = new Creator<AuthSignupFragmentState>() {
            @Override
            public AuthSignupFragmentState createFromParcel(Parcel source) {
                return new AuthSignupFragmentState(source);
            }

            @Override
            public AuthSignupFragmentState[] newArray(int size) {
                return new AuthSignupFragmentState[size];
            }
        };
    }
}
