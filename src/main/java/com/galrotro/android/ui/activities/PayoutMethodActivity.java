/*
 * Runs a paged screen for adding or editing a payout method. On a fresh start it loads any
 * existing method from payoutMethodStore and stores it in State.initialPayoutMethod; that value
 * picks the two-page add flow or the one-page edit flow. Going forward from the last page fires
 * the throttled saveRelay, which calls submitPayoutMethod. That method checks the entries, then
 * submits an add at once or shows a confirmation dialog for an edit. The parcelable State keeps
 * the pending request, the request id holders, the dialog flag and the origin values, so running
 * calls and an open dialog are restored after the activity is recreated.
 */
package com.galrotro.android.ui.activities;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.R;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.dagger.ActivityComponent;
import com.galrotro.android.dagger.subcomponents.PayoutMethodActivityComponent;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.error.ApiErrorController;
import com.galrotro.android.error.PaginatedNavigatorErrorReceiver;
import com.galrotro.android.payout.InvalidPayoutEntryException;
import com.galrotro.android.payout.PayoutEntryErrorType;
import com.galrotro.android.payout.PayoutEntryField;
import com.galrotro.android.payout.PayoutMethodBuilderDataValidator;
import com.galrotro.android.payout.PayoutMethodRequestBuilder;
import com.galrotro.android.payout.PayoutMethodStore;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.ApiSubscriber;
import com.galrotro.android.sdk.payout.utilities.PayoutErrorUtil;
import com.galrotro.android.ui.dialogs.PositiveButtonStyle;
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder;
import com.galrotro.android.ui.drawable.BoundsIgnorantDrawable;
import com.galrotro.android.ui.interfaces.Page;
import com.galrotro.android.ui.util.InputUtils;
import com.galrotro.android.ui.view.AddressView;
import com.galrotro.android.ui.views.PayoutMethodInfoEntryPage;
import com.galrotro.android.ui.views.PayoutMethodSelectPage;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.ui.utilities.InvalidInputException;
import com.galrotro.android.ui.utilities.KeyboardUtils;
import com.galrotro.android.utilities.SgPhoneNumberUtils;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorCategory;
import com.galrotro.domain.common.model.error.ApiErrorProvider;
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError;
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType;
import com.galrotro.domain.common.constraint.ProtectedString;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodFunding;
import com.galrotro.api.model.sales.PayoutMethodRequest;
import retrofit2.HttpException;
import com.galrotro.api.util.GalroTroApiUtils;
import com.galrotro.java.tracker.TsmEnumUserContactVerifyUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPayoutEditType;
import com.galrotro.java.tracker.TsmEnumUserPayoutInfoEditEditType;
import com.galrotro.java.tracker.TsmEnumUserPayoutInfoEditUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodEditEditType;
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodEditMethod;
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodEditUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPayoutUiOrigin;
import com.galrotro.java.tracker.TsmUserPayoutInfoEditError;
import com.galrotro.java.tracker.TsmUserPayoutInfoEditSuccess;
import com.galrotro.java.tracker.TsmUserPayoutLoad;
import com.galrotro.java.tracker.TsmUserPayoutMethodEditError;
import com.galrotro.java.tracker.TsmUserPayoutMethodEditSuccess;
import com.galrotro.java.util.Lists;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

public class PayoutMethodActivity extends AbstractPaginatedActivity {

    /**
     * Passed as the tag to the ApiErrorController created in onAfterCreateView.
     */
    private static final String TAG = PayoutMethodActivity.class.getSimpleName();

    /**
     * Created in onAfterCreateView, not injected, because its receivers wrap the two pages; any
     * path that shows errors relies on that method having run.
     */
    private ApiErrorController errorController;
    @Inject RxBinder rxBinder;
    @Inject AuthController authController;

    @Inject Logger logger;

    @Inject PayoutMethodStore payoutMethodStore;

    /**
     * Both pages are built in initPages. submitPayoutMethod reads input from both pages even in
     * the edit flow, where only this select page is listed.
     */
    private PayoutMethodSelectPage payoutMethodSelectPage;
    /**
     * In the edit flow this page is not among the shown pages, but it is still filled by
     * setInitialData and read on submit.
     */
    private PayoutMethodInfoEntryPage entryPage;

    /**
     * Cached pixel offset for the loading slide animations; 0 means not yet computed (see
     * getContentAnimationViewTranslationY).
     */
    private int animationContentTranslationY;

    /**
     * Add flow: the entry page, then the select page. Edit flow: the select page alone. getPages
     * picks one list from State.initialPayoutMethod.
     */
    private List<Page> addPages;
    private List<Page> editPages;

    /**
     * Created in onPostCreateView and centered over pagerRoot; showLoading and hideLoading fade it
     * in and out against the pager.
     */
    ProgressBar progressBar;

    /**
     * goForward on the last page emits here rather than calling submitPayoutMethod directly, so
     * the throttle in onCreate limits repeated taps to one submission.
     */
    private final PublishRelay<Void> saveRelay = PublishRelay.create();

    /**
     * Used when there is no saved state to restore, so every field starts at its default: no
     * pending request, no initial method, dialog flag false.
     */
    @Override
    public final Parcelable createInitialState() {
        return new State();
    }

    @NonNull
    @Override
    protected final Object generateComponent(ActivityComponent activityComponent) {
        return activityComponent.newPayoutMethodActivityComponent();
    }

    @Override
    protected final void injectSelf(Object component) {
        ((PayoutMethodActivityComponent) component).inject(this);
    }

    /**
     * The relay subscription is made once per onCreate, before any page can emit into it.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        // throttleFirst passes the first tap and drops any others in the next 500 ms. For example,
        // taps at 0, 200 and 600 ms start submissions at 0 and 600 ms only.
        saveRelay
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(o -> submitPayoutMethod());
    }

    /**
     * Copies the form input into a PayoutMethodRequestBuilder and checks that exactly one funding
     * type is given and that each required field is present. The first failure goes to
     * errorController and the method returns. Otherwise it builds a PayoutMethodRequest, stores it
     * as State.pendingRequest, and either submits it as an add or opens the edit warning.
     */
    final void submitPayoutMethod() {
        /*
         * Initialize the request builder
         */
        PayoutMethodRequestBuilder builder;

        {
            /*
             * If this is an edit, pre fill some of the data from the original payout method
             */
            if (((State) getState()).initialPayoutMethod != null) {
                // In the edit flow the builder starts from the saved method. Names, email and date
                // of birth are always overwritten below, so the saved address and phone remain
                // only if the address block below throws. address2 always starts as null.
                PayoutMethod payoutMethod = ((State) getState()).initialPayoutMethod;

                builder = new PayoutMethodRequestBuilder(new PayoutMethodBuilderDataValidator());
                builder.address1 = payoutMethod.address.address1;
                builder.address2 = null;
                builder.city = payoutMethod.address.city;
                builder.state = payoutMethod.address.state;
                builder.postalCode = payoutMethod.address.postalCode;
                builder.phone = payoutMethod.phone;
                builder.email = payoutMethod.email;
                builder.firstName = payoutMethod.firstName;
                builder.lastName = payoutMethod.lastName;
                builder.dateOfBirth(payoutMethod.dateOfBirth);
            } else {
                // In the add flow every field starts unset, so a failed address read leaves the
                // address and phone empty, and the required-field checks then report them.
                builder = new PayoutMethodRequestBuilder(new PayoutMethodBuilderDataValidator());
            }
            /*
             * Update the builders values from the info entry page
             */
            PayoutMethodInfoEntryPage entryPage = this.entryPage;

            // These three values are always taken from the entry page, even when a saved method
            // was used to prefill the builder.
            builder.firstName = InputUtils.getSanitizedInputValue(entryPage.firstName);
            builder.lastName = InputUtils.getSanitizedInputValue(entryPage.lastName);
            builder.email = InputUtils.getSanitizedInputValue(entryPage.email);

            /*
             * Set the DOB
             */
            builder.dateOfBirth(entryPage.getDateOfBirthFromText());

            /*
             * Update the builders values from the address page if they are valid
             */
            try {
                // If either getAddress or getFormattedPhoneFromInput throws InvalidInputException,
                // the assignments after that point are skipped, and the fields keep their
                // prefilled or unset values.
                AddressView.Address address = entryPage.address.getAddress();

                builder.address1 = address.getAddress1();
                builder.address2 = address.getAddress2();
                builder.city = address.getCity();
                builder.state = address.getState();
                builder.postalCode = address.getPostalCode();
                // The false argument is passed straight through to the page; phone is assigned
                // last, so it is the only field lost when just the phone read fails.
                builder.phone = entryPage.getFormattedPhoneFromInput(false);
            } catch (InvalidInputException ignored) {
                // ignored because not null values not required here. Will fail if needed.
            }

            /*
             * Update with bank/venmo data if it is valid
             */
            PayoutMethodSelectPage selectPage = this.payoutMethodSelectPage;
            // The visible section decides which funding fields are read: the Venmo contact or the
            // bank numbers, never both in this block.
            if (selectPage.venmoEntryRoot.getVisibility() == View.VISIBLE) {
                String emailPhone = InputUtils.getSanitizedInputValue(selectPage.emailPhone);
                // A non-null result means the input was accepted by the phone formatter; it is
                // stored in its formatted form. A null result means the raw text is kept as a
                // Venmo email address.
                String phoneCheck = SgPhoneNumberUtils.FORMAT_NUMBER.call(emailPhone);
                if (phoneCheck != null) {
                    builder.venmoPhoneNumber = phoneCheck;
                } else {
                    builder.venmoEmailAddress = emailPhone;
                }
            } else {
                builder.bankAccountNumber = InputUtils.getSanitizedInputValue(selectPage.accountNumber);
                builder.bankRoutingNumber = InputUtils.getSanitizedInputValue(selectPage.routingNumber);
            }

        }

        // The same State object is read through getState() again below; this local is used for the
        // assignment of pendingRequest.
        State state = (State) getState();

        /*
         * Do a couple of final checks on the state of the payout method.
         */
        if (!PayoutMethodBuilderDataValidator.hasBankDataEntry(builder) && !PayoutMethodBuilderDataValidator.hasVenmoDataEntry(
            builder)) {
            // Neither bank nor Venmo data passed the validator's checks, so the general field gets
            // the NO_BANK_OR_VENMO error and nothing is submitted.
            errorController.showError(
                PayoutErrorUtil.mapToApiError(
                    this,
                    new InvalidPayoutEntryException(PayoutEntryField.GENERAL, PayoutEntryErrorType.NO_BANK_OR_VENMO)
                )
            );

            return;
        } else if (PayoutMethodBuilderDataValidator.hasBankDataEntry(builder) && PayoutMethodBuilderDataValidator.hasVenmoDataEntry(builder)) {
            // Both kinds of funding data are present, so the general SELECT_ONE error is shown and
            // nothing is submitted.
            errorController.showError(
                PayoutErrorUtil.mapToApiError(
                    this,
                    new InvalidPayoutEntryException(PayoutEntryField.GENERAL, PayoutEntryErrorType.SELECT_ONE)
                )
            );

            return;
        }

        /*
         * Validate the payout method entries:
         * - validate bank or venmo information and add to request if valid
         * - validate generic user information and add to request if valid
         */
        PayoutMethodFundingType fundingType;

        // Bank data takes precedence. Otherwise the funding type is PHONE when the Venmo input was
        // read as a phone number, and EMAIL when it was not.
        if (PayoutMethodBuilderDataValidator.hasBankDataEntry(builder)) {
            fundingType = PayoutMethodFundingType.BANK_ACCOUNT_LEGACY;
        } else {
            fundingType = builder.venmoPhoneNumber != null ? PayoutMethodFundingType.PHONE : PayoutMethodFundingType.EMAIL;
        }

        // Required fields are checked in a fixed order, and only the first missing one is reported
        // per attempt. If first name and city are both empty, only the FIRST_NAME error appears
        // until the name is filled in. The date of birth is checked for null rather than
        // emptiness.
        if (GalroTroApiUtils.isEmpty(builder.firstName)) {
            errorController.showError(
                PayoutErrorUtil.mapToApiError(this, new InvalidPayoutEntryException(PayoutEntryField.FIRST_NAME))
            );

            return;
        } else if (GalroTroApiUtils.isEmpty(builder.lastName)) {
            errorController.showError(
                PayoutErrorUtil.mapToApiError(this, new InvalidPayoutEntryException(PayoutEntryField.LAST_NAME))
            );
            return;
        } else if (GalroTroApiUtils.isEmpty(builder.address1)) {
            errorController.showError(
                PayoutErrorUtil.mapToApiError(this, new InvalidPayoutEntryException(PayoutEntryField.ADDRESS1))
            );
            return;
        } else if (GalroTroApiUtils.isEmpty(builder.city)) {
            errorController.showError(
                PayoutErrorUtil.mapToApiError(this, new InvalidPayoutEntryException(PayoutEntryField.CITY))
            );
            return;
        } else if (GalroTroApiUtils.isEmpty(builder.state)) {
            errorController.showError(
                PayoutErrorUtil.mapToApiError(this, new InvalidPayoutEntryException(PayoutEntryField.STATE))
            );
            return;
        } else if (GalroTroApiUtils.isEmpty(builder.postalCode)) {
            errorController.showError(
                PayoutErrorUtil.mapToApiError(this, new InvalidPayoutEntryException(PayoutEntryField.POSTAL_CODE))
            );
            return;
        } else if (builder.dateOfBirth == null) {
            errorController.showError(
                PayoutErrorUtil.mapToApiError(this, new InvalidPayoutEntryException(PayoutEntryField.DATE_OF_BIRTH))
            );
            return;
        } else if (GalroTroApiUtils.isEmpty(builder.phone)) {
            errorController.showError(
                PayoutErrorUtil.mapToApiError(this, new InvalidPayoutEntryException(PayoutEntryField.PHONE))
            );
            return;
        } else if (GalroTroApiUtils.isEmpty(builder.email)) {
            errorController.showError(
                PayoutErrorUtil.mapToApiError(this, new InvalidPayoutEntryException(PayoutEntryField.EMAIL))
            );
            return;
        }
        /*
         * Build the request that will be submitted
         */
        ProtectedString routingNumber = null;
        // The funding fields stay null unless the branch below fills them; the request takes them
        // as nullable.
        ProtectedString accountNumber = null;
        String venmoEmail = null;
        String venmoPhone = null;

        // The bank branch depends on a non-empty routing number, not on hasBankDataEntry. A null
        // account number is passed as null rather than wrapped in a ProtectedString.
        if (!GalroTroApiUtils.isEmpty(builder.bankRoutingNumber)) {
            routingNumber = new ProtectedString(builder.bankRoutingNumber);
            accountNumber = builder.bankAccountNumber == null ? null : new ProtectedString(builder.bankAccountNumber);
        } else {
            // At most one of these two is non-null, because the Venmo input was stored in only one
            // of them above.
            venmoEmail = builder.venmoEmailAddress;
            venmoPhone = builder.venmoPhoneNumber;
        }

        // The request takes a single address line, so address2 is joined onto address1 with a
        // space. For example, "12 Main St" and "Apt 4" become "12 Main St Apt 4", and the second
        // address argument of the request is null.
        String address1 = builder.address1;

        if (!GalroTroApiUtils.isEmpty(builder.address2)) {
            address1 += (" " + builder.address2);
        }

        // The constructor arguments are positional, so this order must match PayoutMethodRequest;
        // the nulls are values this screen does not collect.
        PayoutMethodRequest payoutRequest = new PayoutMethodRequest(builder.phone, builder.email, builder.firstName,
            builder.lastName, builder.dateOfBirth, address1, null, builder.state, builder.postalCode, builder.city, null,
            routingNumber, accountNumber, null, fundingType, null, null, venmoEmail, venmoPhone);

        /*
         * Store the request in our state as the pending version
         */
        state.pendingRequest = payoutRequest;

        /*
         * If this isn't an edit, we can simply continue with the request
         */
        if (((State) getState()).initialPayoutMethod == null) {
            // Observable.just wraps the stored request so that addPayoutMethod runs inside the
            // stream. Binding with payoutMethodUpdateRequestIdHolder lets onPostCreateView
            // reattach the cached result after a recreation.
            Observable.just(((State) getState()).pendingRequest)
                      .flatMap(payoutMethodStore::addPayoutMethod)
                      .compose(rxBinder.schedule())
                      .compose(rxBinder.bind(this, ((State) getState()).payoutMethodUpdateRequestIdHolder))
                      .subscribe(getSubmitPayoutSubscriber());
        } else {
            /*
             * If this is an edit, show a warning to the user before continuing
             */
            showEditWarning();
        }
    }

    /**
     * Origin values are read from the intent only on the first creation. A restored creation keeps
     * the values that State read back from its parcel.
     */
    @Override
    public final void onBeforeCreateView(CreationState creationState, Bundle savedInstanceState) {
        super.onBeforeCreateView(creationState, savedInstanceState);
        // Any non-INITIAL creation state is treated as a restore here, matching the restoredState
        // flag passed in onAfterCreateView.
        if (creationState != CreationState.INITIAL) {
            return;
        }

        State state = (State) getState();

        // track origins
        state.tsmEnumUserPayoutUiOrigin = TsmEnumUserPayoutUiOrigin.fromSerializedName(getIntent().getStringExtra(
            "com.galrotro.android.extraKeys.TSM_USER_PAYOUT_UI_ORIGIN"));
        // Each origin value is stored in State, so it survives recreation and reaches the
        // analytics events and the page constructors.
        state.tsmEnumUserPayoutInfoEditUiOrigin = TsmEnumUserPayoutInfoEditUiOrigin.fromSerializedName(getIntent().getStringExtra(
            "com.galrotro.android.extraKeys.TSM_USER_PAYOUT_INFO_EDIT_UI_ORIGIN"));
        state.tsmEnumUserPayoutMethodUiOrigin = TsmEnumUserPayoutMethodUiOrigin.fromSerializedName(getIntent().getStringExtra(
            "com.galrotro.android.extraKeys.TSM_USER_PAYOUT_METHOD_UI_ORIGIN"));
        state.tsmEnumUserPayoutMethodEditUiOrigin = TsmEnumUserPayoutMethodEditUiOrigin.fromSerializedName(getIntent().getStringExtra(
            "com.galrotro.android.extraKeys.TSM_USER_PAYOUT_METHOD_EDIT_UI_ORIGIN"));
        state.tsmEnumUserContactVerifyUiOrigin = TsmEnumUserContactVerifyUiOrigin.fromSerializedName(getIntent().getStringExtra(
            "com.galrotro.android.extraKeys.TSM_CONTACT_VERIFY_UI_ORIGIN"));
    }

    /**
     * Wires the error routing. Uncategorized, identity and payout-method errors go to the entry
     * page's receiver; bank, Venmo and funding errors go to the select page's receiver.
     */
    @Override
    public final void onAfterCreateView(CreationState creationState) {
        super.onAfterCreateView(creationState);

        errorController = new ApiErrorController(TAG, logger);
        // Each receiver is tied to one page, presumably so errors can be shown on the page they
        // belong to; it needs the page fields to be set already.
        PaginatedNavigatorErrorReceiver<PayoutMethodInfoEntryPage> generalErrorReceiver =
            new PaginatedNavigatorErrorReceiver<>(entryPage, this, this);

        PaginatedNavigatorErrorReceiver<PayoutMethodSelectPage> selectErrorReceiver =
            new PaginatedNavigatorErrorReceiver<>(payoutMethodSelectPage, this, this);

        errorController.generalApiErrorReceiver = generalErrorReceiver;
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.IDENTITY, generalErrorReceiver);
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.PAYOUT_METHOD, generalErrorReceiver);

        errorController.setCategoryGeneralReceiver(ApiErrorCategory.BANK, selectErrorReceiver);
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.VENMO, selectErrorReceiver);
        errorController.setCategoryGeneralReceiver(ApiErrorCategory.FUNDING, selectErrorReceiver);

        // On a restore the flag is true, so onPostCreateView reattaches cached calls instead of
        // loading again.
        onPostCreateView(creationState != CreationState.INITIAL);
    }

    /**
     * Adds the progress bar, then either reattaches the cached load and submit calls and reopens
     * the warning (on a restore) or starts loading the current payout method.
     */
    private void onPostCreateView(boolean restoredState) {

        progressBar = new ProgressBar(this);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.INVISIBLE);
        // Tinted with the same brand color as the success circle drawn in onNext.
        progressBar.setIndeterminateDrawable(DrawableUtil.wrapAndTintDrawable(this, progressBar.getIndeterminateDrawable(), R.color.sg_brand_primary));

        FrameLayout.LayoutParams progressBarParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBarParams.gravity = Gravity.CENTER;
        // Added to pagerRoot, so it sits over the pager in the same container; the centered
        // gravity keeps it in the middle of that area.
        pagerRoot.addView(progressBar, progressBarParams);

        if (restoredState) {
            // An id of -1 is treated as no tracked request; any other id is looked up in
            // rxBinder's cache and subscribed again with the same observer type.
            if (((State) getState()).payoutMethodRequestIdHolder.id != -1) {
                rxBinder.<PayoutMethod>getCachedObservable(((State) getState()).payoutMethodRequestIdHolder.id) //
                        .compose(rxBinder.bind(this, ((State) getState()).payoutMethodRequestIdHolder)) //
                        .subscribe(getPayoutMethodObserver());
            }
            // Reattaches an add or edit submission that was running, so its success still animates
            // and finishes the activity.
            if (((State) getState()).payoutMethodUpdateRequestIdHolder.id != -1) {
                rxBinder.<PayoutMethod>getCachedObservable(((State) getState()).payoutMethodUpdateRequestIdHolder.id) //
                        .compose(rxBinder.bind(this, ((State) getState()).payoutMethodUpdateRequestIdHolder)) //
                        .subscribe(getSubmitPayoutSubscriber());
            }
            // The dialog is not restored by the platform here, so it is rebuilt from the flag; its
            // dismiss listener clears the flag again.
            if (((State) getState()).isShowingWarning) {
                showEditWarning();
            }
        } else {
            // The pager stays hidden until the load ends; hideLoading then makes it visible and
            // fades it in.
            pager.setVisibility(View.INVISIBLE);
            payoutMethodStore.payoutMethod()
                             .compose(rxBinder.schedule())
                             .compose(rxBinder.bind(this, ((State) getState()).payoutMethodRequestIdHolder))
                             .subscribe(getPayoutMethodObserver());
        }
    }

    /**
     * The pages are built with origin values taken from State, which onBeforeCreateView fills on
     * the first creation.
     */
    @Override
    protected final void initPages() {
        entryPage = new PayoutMethodInfoEntryPage(this, ((State) getState()).tsmEnumUserContactVerifyUiOrigin);
        payoutMethodSelectPage = new PayoutMethodSelectPage(this, ((State) getState()).tsmEnumUserPayoutMethodUiOrigin);

        // The same select page instance appears in both lists, so any data set on it applies in
        // either flow; the lists are unmodifiable.
        addPages = Collections.unmodifiableList(Lists.of(entryPage, payoutMethodSelectPage));
        editPages = Collections.unmodifiableList(Lists.of(payoutMethodSelectPage));
    }

    @Override
    protected final List<Page> getPages() {
        // initialPayoutMethod is set when the load returns, and notifyPagesChanged then makes this
        // switch take effect.
        return ((State) getState()).initialPayoutMethod != null ? editPages : addPages;
    }

    /**
     * This is true even on the last page, because going forward from there submits instead of
     * paging.
     */
    @Override
    public boolean canGoForward() {
        return currentIndex < getPages().size();
    }

    @Override
    public boolean goForward() {
        // In the add flow (two pages), index 0 pages forward and index 1 submits. In the edit flow
        // (one page), index 0 submits at once.
        if (currentIndex < getPages().size() - 1) {
            return super.goForward();
        } else {
            // Returning true reports the step as handled; the actual submission runs through the
            // throttled relay.
            saveRelay.call(null);
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The keyboard is hidden only when the activity is finishing, not on an ordinary pause.
        if (this.isFinishing()) {
            KeyboardUtils.hideKeyboard(getWindow().getDecorView().findFocus());
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Replaces the default exit transition with the shrink-fade animation; no enter animation
        // is given.
        overridePendingTransition(0, R.anim.abc_shrink_fade_out_from_bottom);
    }

    /**
     * Sets isShowingWarning so a recreated activity reopens the dialog. Confirming submits the
     * pending request as an edit of initialPayoutMethod; cancelling only closes the dialog. Every
     * dismissal clears the flag through the listener. The analytics event is logged each time the
     * dialog is shown, including reopenings after a restore.
     */
    private void showEditWarning() {
        ((State) getState()).isShowingWarning = true;
        GalroTroAlertDialogBuilder builder = new GalroTroAlertDialogBuilder(PayoutMethodActivity.this);
        builder.setTitle(R.string.warning);
        builder.setContentText(R.string.edit_warning);
        builder.setPositiveButton(R.string.ok, PositiveButtonStyle.Flat.INSTANCE);
        builder.setNegativeText(getString(R.string.cancel));
        builder.setPositiveClickListener((dialog, button) -> {
                // Dismissing first also clears isShowingWarning through the dismiss listener, so a
                // recreation during the submission does not reopen the dialog.
                dialog.dismiss();
                // The request and the original method are read from State when the button is
                // clicked. Both are parceled, so confirming still works when the dialog was
                // reopened after a restore.
                Observable.just(((State) getState()).pendingRequest)
                          .flatMap(request -> payoutMethodStore.editPayoutMethod(((State) getState()).initialPayoutMethod, request))
                          .compose(rxBinder.schedule())
                          .compose(rxBinder.bind(PayoutMethodActivity.this, ((State) getState()).payoutMethodUpdateRequestIdHolder))
                          .subscribe(getSubmitPayoutSubscriber());
            });
        builder.setNegativeClickListener((dialog, button) -> dialog.dismiss());
        AlertDialog warningDialog = builder.build();
        warningDialog.setOnDismissListener(dialog -> ((State) getState()).isShowingWarning = false);
        warningDialog.show();

        analytics.logEvent(null, "Public Sales", "Payout Method", "alert", null);
    }

    /**
     * One observer type is used for the add, the edit and the restored submission; it tracks
     * analytics, handles errors and runs the success animation.
     */
    @NonNull
    final Observer<? super PayoutMethod> getSubmitPayoutSubscriber() {
        return new AnalyticsApiSubscriber<PayoutMethod, ApiErrorsResponseApiError>(logger) {
            @Override
            public final void onApiErrors(ApiErrorsResponseApiError errorProvider, @Nullable List<ApiError> errors) {
                // API errors are routed by category to the page receivers set up in
                // onAfterCreateView; a null list shows nothing.
                if (errors != null) {
                    errorController.showErrors(errors);
                }
            }

            @Override
            public final void onStart() {
                // runWhenLaidOut delays the animation until the progress bar has been laid out.
                ViewUtils.runWhenLaidOut(progressBar, showLoading);
            }

            @Override
            public final void onNext(PayoutMethod method) {
                State state = (State) getState();

                // pendingRequest is cleared only on success. After a failure it remains set, and
                // recordAnalyticsError derives the funding method from it.
                state.pendingRequest = null;

                // initial payout method is null if we are adding, otherwise it exists and we are updating
                PayoutMethod initialPayoutMethod = state.initialPayoutMethod;

                // resolve edit method from type field of funding object
                @Nullable
                TsmEnumUserPayoutMethodEditMethod tsmEnumUserPayoutMethodEditMethod = null;

                // The edit method comes from the returned funding subtype; any other subtype
                // leaves it null, and the events are still tracked.
                if (method.funding instanceof PayoutMethodFunding.Bank) {
                    tsmEnumUserPayoutMethodEditMethod = TsmEnumUserPayoutMethodEditMethod.BANK;
                } else if (method.funding instanceof PayoutMethodFunding.Email) {
                    tsmEnumUserPayoutMethodEditMethod = TsmEnumUserPayoutMethodEditMethod.VENMO_EMAIL;
                } else if (method.funding instanceof PayoutMethodFunding.Phone) {
                    tsmEnumUserPayoutMethodEditMethod = TsmEnumUserPayoutMethodEditMethod.VENMO_PHONE;
                }

                // For an add, the events use the id of the new method. For an update, they use the
                // id of the original method.
                if (initialPayoutMethod == null) {
                    TsmUserPayoutInfoEditSuccess infoSuccess = new TsmUserPayoutInfoEditSuccess(TsmEnumUserPayoutInfoEditEditType.ADD);
                    infoSuccess.payout_method_id = method.id;
                    infoSuccess.ui_origin = state.tsmEnumUserPayoutInfoEditUiOrigin;
                    analytics.track(infoSuccess);

                    TsmUserPayoutMethodEditSuccess methodSuccess = new TsmUserPayoutMethodEditSuccess(tsmEnumUserPayoutMethodEditMethod, //
                        TsmEnumUserPayoutMethodEditEditType.ADD);
                    methodSuccess.payout_method_id = method.id;
                    methodSuccess.ui_origin = state.tsmEnumUserPayoutMethodEditUiOrigin;
                    analytics.track(methodSuccess);
                } else {
                    TsmUserPayoutInfoEditSuccess infoSuccess = new TsmUserPayoutInfoEditSuccess(TsmEnumUserPayoutInfoEditEditType.UPDATE);
                    infoSuccess.payout_method_id = initialPayoutMethod.id;
                    infoSuccess.ui_origin = state.tsmEnumUserPayoutInfoEditUiOrigin;
                    analytics.track(infoSuccess);

                    TsmUserPayoutMethodEditSuccess methodSuccess = new TsmUserPayoutMethodEditSuccess(tsmEnumUserPayoutMethodEditMethod, //
                        TsmEnumUserPayoutMethodEditEditType.UPDATE);
                    methodSuccess.payout_method_id = initialPayoutMethod.id;
                    methodSuccess.ui_origin = state.tsmEnumUserPayoutMethodEditUiOrigin;
                    analytics.track(methodSuccess);
                }

                // Draws a brand-colored circle that grows outward from the center of pagerRoot, in
                // a view added to the window's root.
                ViewGroup root = pagerRoot;

                float cx = root.getWidth() / 2f;
                float cy = root.getHeight() / 2f;
                int color = ContextCompat.getColor(PayoutMethodActivity.this, R.color.sg_brand_primary);

                int[] pos = new int[2];
                // Window coordinates are needed because the circle view is added to the root view,
                // not to pagerRoot.
                root.getLocationInWindow(pos);

                View view = new View(root.getContext());
                OvalShape oval = new OvalShape();
                ShapeDrawable shape = new ShapeDrawable(oval);
                shape.getPaint().setColor(color);

                // Bounds of zero mean nothing is drawn until the animator sets the first size.
                BoundsIgnorantDrawable drawable = new BoundsIgnorantDrawable(shape);
                drawable.setPersistentBounds(0, 0, 0, 0);

                view.setBackground(drawable);
                ((ViewGroup) root.getRootView()).addView(view);

                // The final diameter is 1.5 times the larger side. For a 1000 x 2000 root, endD is
                // 3000 and endR is 1500.
                float endW = root.getWidth() * 1.5f;
                float endH = root.getHeight() * 1.5f;

                float endD = Math.max(endH, endW);
                float endR = endD / 2f;

                // With the root at window position (0, 100), x is 500 + 0 - 1500 = -1000 and y is
                // 1000 + 100 - 1500 = -400. The center of the 3000-pixel square then falls on the
                // root's center at (500, 1100).
                view.setX(cx + pos[0] - endR);
                view.setY(cy + pos[1] - endR);

                // After addView the view has layout params, which are resized here to the final
                // square.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = (int) endD;
                params.width = (int) endD;
                view.requestLayout();

                // grows the circle's bounds outwards from the center of the view
                Property<BoundsIgnorantDrawable, Float> centeredBounds =
                    new Property<BoundsIgnorantDrawable, Float>(Float.class, "PERSISTENT_BOUNDS_CENTERED") {
                        // Holds the last animated diameter so get returns what set received.
                        private float size;

                        @Override
                        public Float get(BoundsIgnorantDrawable object) {
                            return size;
                        }

                        @Override
                        public void set(BoundsIgnorantDrawable object, Float value) {
                            // The animated value is the circle's diameter in pixels.
                            size = value;
                            float half = value / 2f;
                            // Keeps the circle centered at (endR, endR) inside the view. With endR
                            // 1500 and a diameter of 1000, the bounds are 1000 to 2000 on both
                            // axes.
                            drawable.setPersistentBounds(endR - half, endR - half, endR + half, endR + half);
                        }
                    };

                // The animation runs from an empty circle to the full diameter, with the default
                // duration.
                ObjectAnimator animator = ObjectAnimator.ofFloat(drawable, centeredBounds, 0f, endD);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.start();

                // The activity finishes when the progress bar fade ends, not when the circle
                // animation ends; RESULT_OK is set just before finish.
                PayoutMethodActivity.this.progressBar //
                    .animate() //
                    .alpha(0f) //
                    .withEndAction(() -> {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }) //
                    .setInterpolator(new DecelerateInterpolator());
            }

            // Logs out and closes the screen. The auth expiration call is posted to the decor
            // view, so it runs after the current callback returns.
            @Override
            public final void onUnauthorized(HttpException error, @Nullable List apiErrors) {
                authController.logOut();
                finish();
                // expire the auth on the root view's handler
                View root = getWindow().getDecorView();
                if (root != null) {
                    root.post(authController::postAuthExpiration);
                }
            }

            @Override
            public final void onHttpError(HttpException error, String responseBody) {
                // Every HTTP error that is not sorted as an API error or unauthorized gets the
                // same generic message.
                ActivitiesKt.showErrorRes(PayoutMethodActivity.this, R.string.error_disclaimer);
            }

            @Override
            public final void onUnknownError(Throwable error) {
                ActivitiesKt.showErrorRes(PayoutMethodActivity.this, R.string.error_disclaimer);
            }

            @Override
            public final void onEnd() {
            }

            // Brings the pager back and hides the progress bar so the user can correct the input
            // and submit again.
            @Override
            public final void onAnyError(@Nullable Throwable throwable) {
                ViewUtils.runWhenLaidOut(progressBar, hideLoading);
            }

            // Picks the edit method from the pending request: Venmo phone first, then Venmo email,
            // then a non-null account number. It is null when none apply or when no request is
            // pending. The add or update type depends on whether an original method exists.
            @Override
            public final void recordAnalyticsError(int responseCode, @Nullable String errorMessage) {
                PayoutMethodRequest payoutMethodRequest = ((State) getState()).pendingRequest;

                PayoutMethod payoutMethod = ((State) getState()).initialPayoutMethod;

                @Nullable
                TsmEnumUserPayoutMethodEditMethod tsmEnumUserPayoutMethodEditMethod = null;
                if (payoutMethodRequest != null) {
                    if (!TextUtils.isEmpty(payoutMethodRequest.getVenmoPhone())) {
                        tsmEnumUserPayoutMethodEditMethod = TsmEnumUserPayoutMethodEditMethod.VENMO_PHONE;
                    } else if (!TextUtils.isEmpty(payoutMethodRequest.getVenmoEmail())) {
                        tsmEnumUserPayoutMethodEditMethod = TsmEnumUserPayoutMethodEditMethod.VENMO_EMAIL;
                    } else if (payoutMethodRequest.getAccountNumber() != null) {
                        tsmEnumUserPayoutMethodEditMethod = TsmEnumUserPayoutMethodEditMethod.BANK;
                    }
                }

                State state = (State) getState();
                if (payoutMethod == null) {
                    TsmUserPayoutInfoEditError infoError = new TsmUserPayoutInfoEditError(TsmEnumUserPayoutInfoEditEditType.ADD, responseCode, errorMessage);
                    infoError.ui_origin = state.tsmEnumUserPayoutInfoEditUiOrigin;
                    analytics.track(infoError);

                    TsmUserPayoutMethodEditError methodError = new TsmUserPayoutMethodEditError(tsmEnumUserPayoutMethodEditMethod, //
                        TsmEnumUserPayoutMethodEditEditType.ADD, responseCode, errorMessage);
                    methodError.ui_origin = state.tsmEnumUserPayoutMethodEditUiOrigin;
                    analytics.track(methodError);
                } else {
                    TsmUserPayoutInfoEditError infoError = new TsmUserPayoutInfoEditError(TsmEnumUserPayoutInfoEditEditType.UPDATE, responseCode, errorMessage);
                    infoError.payout_method_id = payoutMethod.id;
                    infoError.ui_origin = state.tsmEnumUserPayoutInfoEditUiOrigin;
                    analytics.track(infoError);

                    TsmUserPayoutMethodEditError methodError = new TsmUserPayoutMethodEditError(tsmEnumUserPayoutMethodEditMethod, //
                        TsmEnumUserPayoutMethodEditEditType.UPDATE, responseCode, errorMessage);
                    methodError.ui_origin = state.tsmEnumUserPayoutMethodEditUiOrigin;
                    methodError.payout_method_id = payoutMethod.id;
                    analytics.track(methodError);
                }
            }
        };
    }

    /**
     * The progress bar starts 128 dp lower and transparent, then slides up and fades in. If the
     * pager is visible, it fades out first, and the bar waits 125 ms before moving.
     */
    final Runnable showLoading = () -> {
        progressBar.setTranslationY(getContentAnimationViewTranslationY());
        progressBar.setAlpha(0f);
        progressBar.setVisibility(View.VISIBLE);

        ViewUtils.runWhenLaidOut(progressBar, () -> {
            long startDelay = 0;

            if (ViewUtils.isVisible(pager)) {
                // The delay lets the pager's fade begin before the progress bar appears.
                startDelay = 125;
                pager.animate() //
                        .alpha(0f) //
                        .withEndAction(() -> pager.setVisibility(View.INVISIBLE)) //
                        .setInterpolator(new DecelerateInterpolator());
            }

            progressBar.animate() //
                       .alpha(1f) //
                       .translationY(0f) //
                       .setStartDelay(startDelay) //
                       .setInterpolator(new DecelerateInterpolator());
        });
    };

    /**
     * The reverse of showLoading. The pager is placed 128 dp lower and transparent, the bar drifts
     * up by the same amount and fades out, and the pager slides back and fades in after 225 ms.
     */
    final Runnable hideLoading = () -> {
        pager.setAlpha(0f);
        pager.setTranslationY(getContentAnimationViewTranslationY());
        pager.setVisibility(View.VISIBLE);

        ViewUtils.runWhenLaidOut(pager, () -> {
            progressBar.animate() //
                       .alpha(0f) //
                       .translationY(-getContentAnimationViewTranslationY()) //
                       .withEndAction(() -> progressBar.setVisibility(View.INVISIBLE)) //
                       .setInterpolator(new DecelerateInterpolator());

            pager.animate() //
                 .alpha(1f) //
                 .translationY(0f) //
                 .setInterpolator(new DecelerateInterpolator()) //
                 .setStartDelay(225);
        });
    };

    /**
     * Observes the load of the current payout method. A null result means none exists and the add
     * flow is used.
     */
    private Observer<PayoutMethod> getPayoutMethodObserver() {
        return new ApiSubscriber<PayoutMethod, ApiErrorsResponseApiError>(logger) {
            @Override
            public final void onApiErrors(ApiErrorProvider errorProvider, @Nullable List errors) {
                if (errors != null) {
                    errorController.showErrors(errors);
                }
            }

            @Override
            public final void onStart() {
                ViewUtils.runWhenLaidOut(progressBar, showLoading);
            }

            @Override
            public final void onNext(PayoutMethod payoutMethod) {
                State state = (State) getState();

                // Both pages get the data before State changes and notifyPagesChanged runs, so the
                // page set chosen next already holds the loaded values.
                entryPage.setInitialData(payoutMethod);
                payoutMethodSelectPage.setInitialData(payoutMethod);

                // This single assignment decides the add or edit page set, the prefill in
                // submitPayoutMethod, and whether submitting shows the warning.
                state.initialPayoutMethod = payoutMethod;

                notifyPagesChanged();

                // Both branches report the screen view with the same origin; only the update event
                // carries the method id.
                if (payoutMethod == null) {
                    analytics.onPayoutInfoScreen(state.tsmEnumUserPayoutUiOrigin);
                    TsmUserPayoutLoad load = new TsmUserPayoutLoad(TsmEnumUserPayoutEditType.ADD);
                    load.ui_origin = state.tsmEnumUserPayoutUiOrigin;
                    analytics.track(load);
                } else {
                    analytics.onPayoutInfoScreen(state.tsmEnumUserPayoutUiOrigin);
                    TsmUserPayoutLoad load = new TsmUserPayoutLoad(TsmEnumUserPayoutEditType.UPDATE);
                    load.ui_origin = state.tsmEnumUserPayoutUiOrigin;
                    load.payout_method_id = payoutMethod.id;
                    analytics.track(load);
                }
            }

            // Matches the unauthorized handling of the submit observer: log out, finish, then post
            // the auth expiration on the decor view.
            @Override
            public final void onUnauthorized(List apiErrors) {
                authController.logOut();
                finish();
                // expire the auth on the root view's handler
                View root = getWindow().getDecorView();
                if (root != null) {
                    root.post(authController::postAuthExpiration);
                }
            }

            @Override
            public final void onHttpError(HttpException error) {
                ActivitiesKt.showErrorRes(PayoutMethodActivity.this, R.string.error_disclaimer);
            }

            @Override
            public final void onUnknownError(Throwable error) {
                ActivitiesKt.showErrorRes(PayoutMethodActivity.this, R.string.error_disclaimer);
            }

            // Unlike the submit observer, the load always ends by showing the pager again, because
            // the activity stays open after loading.
            @Override
            public final void onEnd() {
                ViewUtils.runWhenLaidOut(progressBar, hideLoading);
            }
        };
    }

    /**
     * Computes 128 dp in pixels on first use and caches it. The value 0 marks the field as not yet
     * computed.
     */
    final int getContentAnimationViewTranslationY() {
        if (animationContentTranslationY == 0) {
            animationContentTranslationY = (int) ViewUtils.dpToPx(PayoutMethodActivity.this, 128);
        }

        return animationContentTranslationY;
    }

    /**
     * Everything this screen must keep across recreation; it is written to and read from a Parcel
     * in one fixed order.
     */
    @SuppressWarnings({"WeakerAccess", "AccessStaticViaInstance"})
    public static final class State implements Parcelable {
        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };
        @Nullable
        public PayoutMethodRequest pendingRequest;
        // Separate holders track the load call and the submission call, so each can be reattached
        // to its own observer after a restore.
        public RxBinder.StateCallbackIdHolder payoutMethodRequestIdHolder = new RxBinder.StateCallbackIdHolder();
        public PayoutMethod initialPayoutMethod;
        public RxBinder.StateCallbackIdHolder payoutMethodUpdateRequestIdHolder = new RxBinder.StateCallbackIdHolder();
        // True while the edit warning is on screen; onPostCreateView reopens the dialog when it is
        // set.
        public boolean isShowingWarning;
        @Nullable public TsmEnumUserPayoutUiOrigin tsmEnumUserPayoutUiOrigin;
        @Nullable public TsmEnumUserPayoutInfoEditUiOrigin tsmEnumUserPayoutInfoEditUiOrigin;
        @Nullable public TsmEnumUserPayoutMethodUiOrigin tsmEnumUserPayoutMethodUiOrigin;
        @Nullable public TsmEnumUserPayoutMethodEditUiOrigin tsmEnumUserPayoutMethodEditUiOrigin;
        @Nullable public TsmEnumUserContactVerifyUiOrigin tsmEnumUserContactVerifyUiOrigin;

        // Fields must be read in exactly the order writeToParcel writes them: the two id holders,
        // the method, the request, the flag, then the five origins.
        protected State(Parcel in) {
            payoutMethodRequestIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            payoutMethodUpdateRequestIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            initialPayoutMethod = in.readParcelable(PayoutMethod.class.getClassLoader());
            pendingRequest = in.readParcelable(PayoutMethodRequest.class.getClassLoader());
            isShowingWarning = in.readByte() != 0;

            int tmpTsmEnumUserPayoutUiOrigin = in.readInt();
            // -1 stands for null; any other value is used as an index into values(), so it only
            // maps back correctly while the enum order is unchanged.
            tsmEnumUserPayoutUiOrigin = tmpTsmEnumUserPayoutUiOrigin == -1 ? null : TsmEnumUserPayoutUiOrigin.values()[tmpTsmEnumUserPayoutUiOrigin];

            int tmpTsmEnumUserPayoutInfoEditUiOrigin = in.readInt();
            tsmEnumUserPayoutInfoEditUiOrigin =
                tmpTsmEnumUserPayoutInfoEditUiOrigin == -1 ? null : TsmEnumUserPayoutInfoEditUiOrigin.values()[tmpTsmEnumUserPayoutInfoEditUiOrigin];

            int tmpTsmEnumUserPayoutMethodUiOrigin = in.readInt();
            tsmEnumUserPayoutMethodUiOrigin =
                tmpTsmEnumUserPayoutMethodUiOrigin == -1 ? null : TsmEnumUserPayoutMethodUiOrigin.values()[tmpTsmEnumUserPayoutMethodUiOrigin];

            int tmpTsmEnumUserPayoutMethodEditUiOrigin = in.readInt();
            tsmEnumUserPayoutMethodEditUiOrigin =
                tmpTsmEnumUserPayoutMethodEditUiOrigin == -1 ? null : TsmEnumUserPayoutMethodEditUiOrigin.values()[tmpTsmEnumUserPayoutMethodEditUiOrigin];

            int tmpTsmEnumUserContactVerifyUiOrigin = in.readInt();
            tsmEnumUserContactVerifyUiOrigin =
                tmpTsmEnumUserContactVerifyUiOrigin == -1 ? null : TsmEnumUserContactVerifyUiOrigin.values()[tmpTsmEnumUserContactVerifyUiOrigin];
        }

        // Used by createInitialState; the id holders and all other fields keep their declared
        // defaults.
        public State() {
        }

        @Override
        public final int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(payoutMethodRequestIdHolder, flags);
            dest.writeParcelable(payoutMethodUpdateRequestIdHolder, flags);
            dest.writeParcelable(initialPayoutMethod, flags);
            dest.writeParcelable(pendingRequest, flags);
            // The boolean is written as one byte, 1 or 0, and read back as any nonzero value
            // meaning true.
            dest.writeByte(isShowingWarning ? (byte) 1 : 0);

            // Each origin is written as its ordinal, or -1 for null, matching the decoding in the
            // Parcel constructor.
            dest.writeInt(tsmEnumUserPayoutUiOrigin == null ? -1 : tsmEnumUserPayoutUiOrigin.ordinal());
            dest.writeInt(tsmEnumUserPayoutInfoEditUiOrigin == null ? -1 : tsmEnumUserPayoutInfoEditUiOrigin.ordinal());
            dest.writeInt(tsmEnumUserPayoutMethodUiOrigin == null ? -1 : tsmEnumUserPayoutMethodUiOrigin.ordinal());
            dest.writeInt(tsmEnumUserPayoutMethodEditUiOrigin == null ? -1 : tsmEnumUserPayoutMethodEditUiOrigin.ordinal());
            dest.writeInt(tsmEnumUserContactVerifyUiOrigin == null ? -1 : tsmEnumUserContactVerifyUiOrigin.ordinal());
        }
    }
}
