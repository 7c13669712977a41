/*
 * Implements a form page that collects a seller's payout identity details (name, email, date of
 * birth, phone, address) and only moves forward once they validate and the phone is verified. The
 * constructor injects dependencies, inflates and binds the layout, and wires the date picker,
 * phone watcher, error routing and analytics focus tracking. API errors come in through showError
 * and go to an ApiErrorController, which sends each one to a field receiver or to the general
 * error text. Phone verification is checked asynchronously against the signed-in user, both on
 * each phone edit and on Continue. The user-updates subscription runs from attach to detach, and
 * dateOfBirthWindow ensures only one date picker is open at a time.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.google.android.material.textfield.TextInputLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appeaser.sublimepicker.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.R;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.error.ApiErrorController;
import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.ui.utilities.InputUtils;
import com.galrotro.android.ui.utilities.InvalidInputException;
import com.galrotro.android.ui.view.AddressView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.SgPhoneNumberUtils;
import com.galrotro.android.utilities.UserUtils;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorCategory;
import com.galrotro.domain.common.model.error.ApiErrorParameter;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.java.tracker.TsmEnumUserContactVerifyUiOrigin;

import arrow.core.Option;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * Acts as an ApiErrorReceiver by passing both error calls straight to its controller, so callers
 * can push API errors to the page without knowing about its fields.
 */
public class PayoutMethodInfoEntryPage extends CoordinatorLayoutPage implements ApiErrorReceiver {
    /**
     * Fixed at construction and passed unchanged into the phone verification intent.
     */
    private final TsmEnumUserContactVerifyUiOrigin tsmEnumUserContactVerifyUiOrigin;
    @Inject
    Logger logger;
    @Inject
    AuthController authController;
    @Inject
    RxSchedulerFactory2 rxSched;
    @Inject
    Analytics analytics;

    @BindView(R.id.first_name)
    public GalroTroEditText firstName;

    @BindView(R.id.first_name_wrap)
    TextInputLayout firstNameWrap;

    @BindView(R.id.last_name)
    public GalroTroEditText lastName;

    @BindView(R.id.last_name_wrap)
    TextInputLayout lastNameWrap;

    @BindView(R.id.email)
    public GalroTroEditText email;

    @BindView(R.id.email_wrap)
    TextInputLayout emailWrap;

    @BindView(R.id.date_of_birth)
    GalroTroEditText dateOfBirth;

    @BindView(R.id.date_of_birth_wrap)
    TextInputLayout dateOfBirthWrap;

    @BindView(R.id.phone)
    GalroTroEditText phoneNumber;

    @BindView(R.id.phone_wrap)
    TextInputLayout phoneNumberWrap;

    @BindView(R.id.address)
    public AddressView address;

    @BindView(R.id.input_error)
    GalroTroTextView errorView;

    @BindView(R.id.verify_phone_button)
    GalroTroButton verify;

    @BindView(R.id.continueButton)
    GalroTroButton continueButton;

    /**
     * Non-null while a picker is showing, which makes showDateOfBirthPopup do nothing. It is
     * cleared on cancel and after a date is chosen.
     */
    private SublimePickerFragment dateOfBirthWindow;
    ApiErrorController controller;
    /**
     * Set in onAttachedToWindow and disposed in onDetachedFromWindow, so user updates stop writing
     * into the views once the page leaves the window.
     */
    private Disposable userUpdatesDisposable;

    public PayoutMethodInfoEntryPage(Context context, TsmEnumUserContactVerifyUiOrigin tsmEnumUserContactVerifyUiOrigin) {
        super(context);
        this.tsmEnumUserContactVerifyUiOrigin = tsmEnumUserContactVerifyUiOrigin;

        // In the layout editor preview nothing is injected, so logger, authController, rxSched and
        // analytics stay null there.
        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(context).inject(this);
        }
        LayoutInflater.from(context).inflate(R.layout.sales_info_form, this);
        ButterKnife.bind(this);

        // The country row is hidden on this form.
        address.getBinding().countryWrap.setVisibility(View.GONE);
        phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            @Override
            public synchronized void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // setError is false, so no error text is shown while typing. Input that cannot be
                // read as a valid phone counts as unverified and leaves the verify button visible.
                // Each edit starts a new one-shot lookup of the signed-in user.
                checkPhoneInputVerified(() -> verify.setVisibility(GONE), () -> verify.setVisibility(VISIBLE), false);
            }
        });
        // With no key listener and no long-click menu, the field cannot be typed or pasted into.
        // Its text comes only from the picker or from setGivenData.
        dateOfBirth.setKeyListener(null);
        dateOfBirth.setLongClickable(false);

        dateOfBirth.setOnFocusChangeListener((view, hasFocus) -> {
            if (view == dateOfBirth && hasFocus) {
                showDateOfBirthPopup();
            }
        });

        // A tap always opens the picker, even when the field already has focus and no focus change
        // fires.
        dateOfBirth.setOnClickListener(view -> showDateOfBirthPopup());

        // Created after injection so the controller receives the injected logger.
        controller = new ApiErrorController("PayoutMethods", logger);
        address.registerForCheckoutErrors(ApiErrorCategory.IDENTITY);
        // IDENTITY errors for these parameters go to their own field; other errors go to the
        // general receiver below.
        // The address view takes its errors through the controller's receiver type.
        ApiErrorReceiver addressReceiver = new ApiErrorReceiver() {
            @Override
            public final void showError(ApiError error) {
                address.showError(error);
            }

            @Override
            public final void resetError() {
                address.resetError();
            }
        };
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.ADDRESS1, addressReceiver);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.ADDRESS2, addressReceiver);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.CITY, addressReceiver);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.STATE, addressReceiver);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.POSTAL_CODE, addressReceiver);
        // These overloads bind an error directly to a wrap and its edit text instead of a custom
        // receiver.
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.DATE_OF_BIRTH, dateOfBirthWrap, dateOfBirth);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.FIRST_NAME, firstNameWrap, firstName);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.LAST_NAME, lastNameWrap, lastName);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.EMAIL, emailWrap, email);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.PHONE, phoneNumberWrap, phoneNumber);
        // Catches every error no field receiver claims. The text is made visible and focused so it
        // is noticed above the form.
        controller.generalApiErrorReceiver = new ApiErrorReceiver() {
            @Override
            public final void showError(ApiError error) {
                errorView.setText(error.getVerboseMessageOrMessageIfEmpty());
                errorView.setVisibility(View.VISIBLE);
                errorView.requestFocus();
            }

            @Override
            public final void resetError() {
                errorView.setVisibility(View.GONE);
            }
        };

        // Each listener reports focus on its field to analytics under the given key name.
        firstName.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("firstName"));
        lastName.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("lastName"));
        email.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("email"));
        dateOfBirth.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("localizedDateOfBirthString"));
        address.getBinding().address1.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("streetAddress1"));
        address.getBinding().address2.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("address2"));
        address.getBinding().city.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("city"));
        address.getBinding().state.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("state"));
        address.getBinding().postalCode.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("zip"));
        address.getBinding().country.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("country"));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each emitted user rewrites the phone field, which also fires the phone text watcher.
        // Only then is the verify button shown or hidden for that user's own number. Stream errors
        // are dropped, so the button keeps its last state.
        userUpdatesDisposable = authController.authUserUpdates().filter(Option::isDefined).map(Option::orNull).subscribeOn(rxSched.api()).observeOn(rxSched.main()).doOnNext(user -> phoneNumber.setText(SgPhoneNumberUtils.FORMAT_NUMBER.call(user.getPhoneNumber()))).map(user -> UserUtils.isVerifiedPhone(user, user.getPhoneNumber())).subscribe(verifiedUser -> verify.setVisibility((verifiedUser ? GONE : VISIBLE)), throwable -> {
            // do nothing
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // The null check also covers a detach with no earlier attach. Nulling the field lets the
        // next attach start a new subscription.
        if (userUpdatesDisposable != null) {
            userUpdatesDisposable.dispose();
            userUpdatesDisposable = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * The controller chooses a receiver by the error's category and parameter, falling back to
     * generalApiErrorReceiver.
     */
    @Override
    public final void showError(@NonNull ApiError error) {
        controller.showError(error);
    }

    @Override
    public final void resetError() {
        controller.resetError();
    }

    @OnClick(R.id.verify_phone_button)
    public void onVerifyClick() {

        try {
            // Clears any earlier phone error so only this attempt's outcome is shown.
            phoneNumberWrap.setError(null);
            // Invalid input throws InvalidInputException, and the empty catch below ends the click
            // without opening verification.
            String phone = getFormattedPhoneFromInput(true);
            if (phone != null) {
                getContext().startActivity(IntentFactory.getPhoneVerificationIntent(getContext(), phone, tsmEnumUserContactVerifyUiOrigin));

            } else {
                // A null from the formatter is treated as unusable input: the field gets an error
                // and regains focus.
                phoneNumberWrap.setError(getResources().getString(R.string.payment_info_phone_error));
                phoneNumber.requestFocus();
            }
        } catch (InvalidInputException e) {
        }
    }

    /**
     * With setError true, input goes through full validation, which can throw; with false it is
     * only sanitized. Either way the result passes through the same formatter, so the value
     * compared against the user's number has one consistent format.
     */
    public final String getFormattedPhoneFromInput(boolean setError) throws InvalidInputException {
        String phone;
        if (setError) {
            phone = InputUtils.getAndValidate(phoneNumberWrap, phoneNumber, true);
        } else {
            phone = InputUtils.getSanitizedInputValue(phoneNumber);
        }
        return SgPhoneNumberUtils.FORMAT_NUMBER.call(phone);
    }

    @OnClick(R.id.continueButton)
    public void onContinueClick() {
        // Success moves the navigator forward. Failure does nothing, since each invalid field
        // already carries its own error.
        ValidateSuccess success = navigator::goForward;
        ValidateFailure failure = () -> {
            // do nothing
        };
        try {
            // The checks stop at the first field that throws, so fields further down are not
            // validated on that click.
            InputUtils.getAndValidate(firstNameWrap, firstName, true);
            InputUtils.getAndValidate(lastNameWrap, lastName, true);
            InputUtils.getAndValidate(emailWrap, email, true);
            InputUtils.getAndValidate(dateOfBirthWrap, dateOfBirth, true);
            InputUtils.getAndValidate(phoneNumberWrap, phoneNumber, true);
            // Called only so an invalid address throws; the returned address is not used here.
            address.getAddress();
            // Runs last and asynchronously, so navigation happens later in the subscribe callback,
            // after this method has returned.
            checkPhoneInputVerified(success, failure, true);
        } catch (InvalidInputException e) {
            failure.failure();
        }
    }

    /**
     * Tapping the wrapper around the field opens the same picker.
     */
    @OnClick(R.id.date_of_birth_wrap)
    public void onDateOfBirthClicked() {
        showDateOfBirthPopup();
    }

    /**
     * Small callback pair that lets checkPhoneInputVerified serve both the text watcher and the
     * Continue button.
     */
    interface ValidateFailure {
        void failure();
    }

    interface ValidateSuccess {
        void success();
    }

    final void showDateOfBirthPopup() {
        if (dateOfBirthWindow == null) {
            final Date maxDOB = DateHelper.getMaxDateOfBirth();
            final Date minDOB = DateHelper.getMinDateOfBirth();
            // Opens on the date already entered. If the text is empty or does not parse, it opens
            // on maxDOB.
            final Date currDOB = getDateOfBirthFromText();
            final Calendar currCal;
            if (currDOB != null) {
                currCal = DateHelper.getCalendarInstance(currDOB);
            } else {
                currCal = DateHelper.getCalendarInstance(maxDOB);
            }

            FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
            // Calendar.MONTH is zero-based and is passed through unchanged. The range limits the
            // picker to the min and max birth dates as epoch milliseconds.
            SublimeOptions options = new SublimeOptions()
                    .setDateParams(currCal.get(Calendar.YEAR), currCal.get(Calendar.MONTH), currCal.get(Calendar.DAY_OF_MONTH))
                    .setDateRange(minDOB.getTime(), maxDOB.getTime())
                    .setDisplayOptions(1)
                    .setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

            dateOfBirthWindow = SublimePickerFragment.create(options);
            dateOfBirthWindow.callback = new SublimePickerFragment.Callback() {
                @Override
                public final void onCanceled() {
                    dateOfBirthWindow.dismiss();
                    dateOfBirthWindow = null;
                }

                @Override
                public final void onDateTimeRecurrenceSet(SelectedDate selectedDate) {
                    final Calendar selectedDateCal = selectedDate.getFirstDate();
                    // A date is accepted only if it lies strictly before the bound DateHelper
                    // builds from maxDOB and strictly after the one it builds from minDOB.
                    // Otherwise the old text stays and the error lists the allowed range.
                    if (selectedDateCal.getTime().before(DateHelper.getTomorrowStart(maxDOB))
                            && selectedDateCal.getTime().after(DateHelper.getYesterdayStart(minDOB))) {

                        dateOfBirthWrap.setError(null);
                        // Rebuilding the date from year, month and day drops any time of day
                        // before it is formatted into the field.
                        dateOfBirth.setText(
                                DateHelper.getDateOfBirth(getContext(),
                                        DateHelper.dateFromYearMonthDay(selectedDateCal.get(Calendar.YEAR),
                                                selectedDateCal.get(Calendar.MONTH), selectedDateCal.get(Calendar.DAY_OF_MONTH))));
                    } else {
                        String minString = DateHelper.getDateOfBirth(getContext(), minDOB);
                        String maxString = DateHelper.getDateOfBirth(getContext(), maxDOB);
                        dateOfBirthWrap.setError(String.format(getContext().getString(R.string.tsm_dob_validation), minString, maxString));
                    }

                    // Runs on both branches so the next tap can open a fresh picker.
                    dateOfBirthWindow = null;
                }
            };
            // The fragment tag identifies the picker dialog in the activity's FragmentManager.
            dateOfBirthWindow.show(fm, "Datepickerdialog");
        }
    }

    /**
     * Reads the signed-in user once. If the phone input cannot be read, map returns false instead
     * of an error. An unverified result and a stream error are handled the same way: when setError
     * is true the field shows the unverified error and takes focus, and failure runs. If there is
     * no signed-in user, null is passed to isVerifiedPhone.
     */
    private void checkPhoneInputVerified(@NonNull final ValidateSuccess success, @NonNull final ValidateFailure failure, boolean setError) {
        authController.authUser().subscribeOn(rxSched.api()).observeOn(rxSched.main()).map(user -> {
            try {
                return UserUtils.isVerifiedPhone(user.orNull(), getFormattedPhoneFromInput(setError));
            } catch (InvalidInputException e) {
                return false;
            }
        }).subscribe(verified -> {
            if (verified) {
                phoneNumberWrap.setError(null);
                success.success();
            } else {
                if (setError) {
                    phoneNumberWrap.setError(getResources().getString(R.string.payment_info_phone_unverified_error));
                    phoneNumber.requestFocus();
                }
                failure.failure();
            }
        }, throwable -> {
            if (setError) {
                phoneNumberWrap.setError(getResources().getString(R.string.payment_info_phone_unverified_error));
                phoneNumber.requestFocus();
            }
            failure.failure();
        });
    }

    /**
     * A given method fills every field except phone. Without one, only name and email are filled
     * from the signed-in user, asynchronously. The phone then comes from the attach-time user
     * stream.
     */
    public void setInitialData(@Nullable PayoutMethod method) {
        if (method != null) {
            setGivenData(method);
        } else {
            authController.authUser().filter(Option::isDefined).map(Option::orNull).subscribeOn(rxSched.api()).observeOn(rxSched.main()).subscribe(user -> {
                firstName.setText(user.getFirstName());
                lastName.setText(user.getLastName());
                email.setText(user.getEmail());
            }, throwable -> {
                // nothing to do here
            });
        }
    }

    private void setGivenData(@NonNull PayoutMethod method) {
        firstName.setText(method.firstName);
        lastName.setText(method.lastName);
        email.setText(method.email);
        dateOfBirth.setText(DateHelper.getDateOfBirth(getContext(), method.dateOfBirth));
        // Only address1, city, state and postal code are restored; address2 and country are passed
        // as null.
        address.setAddress(method.address.address1, null, method.address.city, method.address.state, method.address.postalCode, null);
    }

    /**
     * Returns whatever parseDateOfBirth gives for the sanitized text. showDateOfBirthPopup treats
     * null as no date entered.
     */
    public Date getDateOfBirthFromText() {
        String dobString = InputUtils.getSanitizedInputValue(dateOfBirth);
        return DateHelper.parseDateOfBirth(getContext(), dobString);
    }

    @Override
    public final void onPageActive() {
        super.onPageActive();

        // Logs a show event each time the page becomes active, not just the first time.
        analytics.logEvent(null, "Public Sales", "Payout Info", "show", null);
    }

    @Override
    public String getPageTag() {
        // Constant tag that identifies this page, whatever data it holds.
        return "PayoutMethodInfoEntryPage";
    }
}
