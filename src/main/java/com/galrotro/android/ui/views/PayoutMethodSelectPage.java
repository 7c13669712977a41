/*
 * Lets the user choose between a Venmo payout (an email or phone) and a bank payout (a routing and
 * account number), showing one entry panel at a time. A button tap or an API error of the matching
 * category routed through errorController leads to onVenmoSelected or onBankSelected, which fade
 * the chosen panel in and the other out and log analytics. Submitting validates the visible
 * panel's fields and, if they pass, calls navigator.goForward. PayoutMethodSelectPageState holds
 * the UI origin, the method passed to setInitialData and which panel is visible. It is written on
 * save and read back on restore, which replays the panel choice without tracking.
 */
package com.galrotro.android.ui.views;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrotro.android.constants.Constants;
import com.galrotro.android.R;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.error.ApiErrorController;
import com.galrotro.android.error.ApiErrorInterceptor;
import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.activities.ActivitiesKt;
import com.galrotro.android.ui.activities.BaseFragmentActivity;
import com.galrotro.android.ui.utilities.InputUtils;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.utilities.ChromeUtils;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.ui.utilities.InvalidInputException;
import com.galrotro.android.ui.utilities.KeyboardUtils;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.domain.common.model.error.ApiError;
import com.galrotro.domain.common.model.error.ApiErrorCategory;
import com.galrotro.domain.common.model.error.ApiErrorParameter;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodFunding;
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodEditType;
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodMethod;
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodUiOrigin;
import com.galrotro.java.tracker.TsmUserPayoutMethodSelect;

import javax.inject.Inject;

/**
 * Acts as its own ApiErrorReceiver by handing showError and resetError straight to
 * errorController.
 */
public class PayoutMethodSelectPage extends CoordinatorLayoutPage implements ApiErrorReceiver {

    /**
     * Shows errors that no field-specific receiver handles; resetError hides it with GONE.
     */
    @BindView(R.id.error_view) GalroTroTextView errorView;

    @BindView(R.id.payout_venmo_entry_root) public LinearLayout venmoEntryRoot;
    @BindView(R.id.button_venmo) View buttonVenmo;
    @BindView(R.id.venmo_email_phone) public GalroTroEditText emailPhone;
    @BindView(R.id.venmo_email_phone_wrap) TextInputLayout emailPhoneWrap;
    @BindView(R.id.venmo_submit) GalroTroButton venmoSubmit;

    @BindView(R.id.payout_bank_entry_root) LinearLayout bankEntryRoot;
    @BindView(R.id.button_bank) View buttonBank;
    @BindView(R.id.bank_routing_number) public GalroTroEditText routingNumber;
    @BindView(R.id.bank_routing_number_wrap) TextInputLayout routingNumberWrap;
    @BindView(R.id.bank_account_number) public GalroTroEditText accountNumber;
    @BindView(R.id.bank_account_number_wrap) TextInputLayout accountNumberWrap;
    @BindView(R.id.bank_submit) GalroTroButton bankSubmit;

    @BindView(R.id.payout_faq) GalroTroTextView payoutFaq;

    /**
     * Kept for opening the FAQ link and showing the error when that link cannot open.
     */
    private BaseFragmentActivity activity;

    /**
     * Created here so the constructor can store the origin; onRestoreInstanceState replaces the
     * whole object.
     */
    private PayoutMethodSelectPageState state = new PayoutMethodSelectPageState();

    @Inject Logger logger;
    @Inject Analytics analytics;

    ApiErrorController errorController;

    /**
     * Injection must run before errorController is built, because that takes logger, and before
     * the focus listeners, which call analytics. ButterKnife.bind must come after inflate so the
     * bound views exist. In an editor preview, injection is skipped and logger and analytics stay
     * null.
     */
    public PayoutMethodSelectPage(BaseFragmentActivity activity, TsmEnumUserPayoutMethodUiOrigin origin) {
        super(activity);

        state.tsmEnumUserPayoutMethodUiOrigin = origin;

        this.activity = activity;

        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(activity).inject(this);
        }

        inflate(activity, R.layout.page_payout_method_select, this);

        ButterKnife.bind(this);

        // Both panels start hidden, so the first select call passes its visibility check and
        // animates a panel in.
        venmoEntryRoot.setVisibility(INVISIBLE);
        bankEntryRoot.setVisibility(INVISIBLE);

        errorController = new ApiErrorController(PayoutMethodSelectPage.class.getSimpleName(), logger);

        // A VENMO-category error switches to the Venmo panel with trackModal false, so no
        // selection event is sent; the BANK interceptor below does the same for the bank panel.
        errorController.registerErrorInterceptor(ApiErrorCategory.VENMO,
                new ApiErrorInterceptor() {
                    @Override
                    public boolean onApiError(ApiError error) {
                        // Switch to Venmo if we get an error with Venmo here.
                        onVenmoSelected(false);
                        return false;
                    }
                });

        errorController.registerErrorInterceptor(ApiErrorCategory.BANK,
                new ApiErrorInterceptor() {
                    @Override
                    public boolean onApiError(ApiError error) {
                        // Switch to bank if we get an error with an account number or routing number
                        onBankSelected(false);
                        return false;
                    }
                });

        // Each receiver links one category and parameter to a field and its wrapper, so the error
        // is shown on that input; both bank parameters point at the bank panel's fields.
        errorController.setParameterizedReceiver(
                ApiErrorCategory.VENMO,
                ApiErrorParameter.PAYOUT_EMAIL,
                emailPhoneWrap,
                emailPhone);

        errorController.setParameterizedReceiver(
                ApiErrorCategory.BANK,
                ApiErrorParameter.BANK_ROUTING_NUMBER,
                routingNumberWrap,
                routingNumber);

        errorController.setParameterizedReceiver(
                ApiErrorCategory.BANK,
                ApiErrorParameter.BANK_ACCOUNT_NUMBER,
                accountNumberWrap,
                accountNumber);

        // Fallback for errors not linked to a field: shows the verbose message, or the plain
        // message if that is empty, and moves focus to it.
        errorController.generalApiErrorReceiver = new ApiErrorReceiver() {
            @Override
            public final void showError(ApiError error) {
                errorView.setText(error.getVerboseMessageOrMessageIfEmpty());
                errorView.setVisibility(VISIBLE);
                errorView.requestFocus();
            }

            @Override
            public final void resetError() {
                errorView.setVisibility(GONE);
            }
        };

        // Log an event when these fields gain focus
        routingNumber.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("routingNumber"));
        accountNumber.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("accountNumber"));
        emailPhone.setOnFocusChangeListener(analytics.getPublicSalesFocusListener("emailOrPhone"));
    }

    @OnClick(R.id.button_venmo) public void selectVenmo() {
        onVenmoSelected(true);
    }

    /**
     * Returns at once if the Venmo panel is already visible, so repeated taps or errors neither
     * log nor restart the animation. With trackModal true it sends a selection event: ADD when no
     * initial method was set, and UPDATE with that method's id otherwise.
     */
    public final void onVenmoSelected(boolean trackModal) {
        if (ViewUtils.isVisible(venmoEntryRoot)) {
            return;
        }

        analytics.logEvent(null, "Public Sales", "Payout Venmo", "show", null);

        if (trackModal) {
            if (state.initialPayoutMethod == null) {
                TsmUserPayoutMethodSelect trackData = new TsmUserPayoutMethodSelect(
                        TsmEnumUserPayoutMethodMethod.VENMO,
                        TsmEnumUserPayoutMethodEditType.ADD);
                trackData.ui_origin = state.tsmEnumUserPayoutMethodUiOrigin;
                analytics.track(trackData);
            } else {
                TsmUserPayoutMethodSelect trackData = new TsmUserPayoutMethodSelect(
                        TsmEnumUserPayoutMethodMethod.VENMO,
                        TsmEnumUserPayoutMethodEditType.UPDATE);
                trackData.ui_origin = state.tsmEnumUserPayoutMethodUiOrigin;
                trackData.payout_method_id = state.initialPayoutMethod.id;
                analytics.track(trackData);
            }

            analytics.logEvent(null, "Public Sales", "Payout Select", "tapped venmo", null);
        }

        // The start pose is set before the panel becomes visible so it never shows at its final
        // place: fully transparent and pushed down by the 128dp offset.
        venmoEntryRoot.setAlpha(0F);
        venmoEntryRoot.setTranslationY(getContentAnimationViewTranslationY());
        venmoEntryRoot.setVisibility(VISIBLE);

        buttonBank.setSelected(false);
        buttonVenmo.setSelected(true);

        // Waits for layout before animating. If the bank panel is showing, it fades out and the
        // Venmo fade-in is delayed 125 ms so the two do not run fully together. The bank panel
        // ends INVISIBLE, which lets a later onBankSelected pass its check. Focus goes to the
        // email/phone field once the fade-in ends.
        ViewUtils.runWhenLaidOut(venmoEntryRoot, () -> {
            long startDelay = 0;

            if (ViewUtils.isVisible(bankEntryRoot)) {
                startDelay = 125;

                bankEntryRoot.animate()
                        .alpha(0F)
                        .translationY(getContentAnimationViewTranslationY())
                        .setInterpolator(new DecelerateInterpolator())
                        .withEndAction(() -> bankEntryRoot.setVisibility(INVISIBLE));
            }

            venmoEntryRoot.animate()
                    .alpha(1F)
                    .translationY(0F)
                    .setStartDelay(startDelay)
                    .setInterpolator(new DecelerateInterpolator())
                    .withEndAction(emailPhone::requestFocus);
        });

    }

    @OnClick(R.id.button_bank) public void selectBank() {
        onBankSelected(true);
    }

    /**
     * Mirror of onVenmoSelected for the bank panel, with the same early return, tracking rules and
     * 125 ms hand-off. When the panel shows, focus goes to the routing number field.
     */
    public final void onBankSelected(boolean trackModal) {
        if (ViewUtils.isVisible(bankEntryRoot)) {
            return;
        }

        analytics.logEvent(null, "Public Sales", "Payout Bank", "show", null);

        if (trackModal) {
            if (state.initialPayoutMethod == null) {
                TsmUserPayoutMethodSelect trackData = new TsmUserPayoutMethodSelect(
                        TsmEnumUserPayoutMethodMethod.BANK,
                        TsmEnumUserPayoutMethodEditType.ADD);
                trackData.ui_origin = state.tsmEnumUserPayoutMethodUiOrigin;
                analytics.track(trackData);
            } else {
                TsmUserPayoutMethodSelect trackData = new TsmUserPayoutMethodSelect(
                        TsmEnumUserPayoutMethodMethod.BANK,
                        TsmEnumUserPayoutMethodEditType.UPDATE);
                trackData.ui_origin = state.tsmEnumUserPayoutMethodUiOrigin;
                trackData.payout_method_id = state.initialPayoutMethod.id;
                analytics.track(trackData);
            }

            analytics.logEvent(null, "Public Sales", "Payout Select", "tapped bank", null);
        }

        bankEntryRoot.setAlpha(0F);
        bankEntryRoot.setTranslationY(getContentAnimationViewTranslationY());
        bankEntryRoot.setVisibility(VISIBLE);

        buttonBank.setSelected(true);
        buttonVenmo.setSelected(false);

        ViewUtils.runWhenLaidOut(bankEntryRoot, () -> {
            long startDelay = 0;

            if (ViewUtils.isVisible(venmoEntryRoot)) {
                startDelay = 125;

                venmoEntryRoot.animate()
                        .alpha(0F)
                        .translationY(getContentAnimationViewTranslationY())
                        .setInterpolator(new DecelerateInterpolator())
                        .withEndAction(() -> venmoEntryRoot.setVisibility(INVISIBLE));
            }

            bankEntryRoot.animate()
                    .alpha(1F)
                    .translationY(0F)
                    .setStartDelay(startDelay)
                    .setInterpolator(new DecelerateInterpolator())
                    .withEndAction(routingNumber::requestFocus);
        });

    }

    /**
     * Hides the keyboard, then validates the email/phone field. getAndValidate signals bad input
     * by throwing InvalidInputException, so success runs only when no exception is thrown.
     */
    @OnClick(R.id.venmo_submit) public void submitVenmo() {
        analytics.logEvent(null, "Public Sales", "Payout Venmo", "save", null);

        KeyboardUtils.hideKeyboard(emailPhone);

        ValidateSuccess success = navigator::goForward;
        ValidateFailure failure = () -> {}; // Nothing to do on failure

        try {
            InputUtils.getAndValidate(emailPhoneWrap, emailPhone, true);
            success.success();
        } catch (InvalidInputException e) {
            failure.failure();
        }
    }

    @OnClick(R.id.bank_submit) public void submitBank() {
        analytics.logEvent(null, "Public Sales", "Payout Bank", "save", null);

        KeyboardUtils.hideKeyboard(accountNumber);

        ValidateSuccess success = navigator::goForward;
        ValidateFailure failure = () -> {}; // Nothing to do on failure

        // The routing number is checked first; if it throws, the account number is not validated
        // on this tap.
        try {
            InputUtils.getAndValidate(routingNumberWrap, routingNumber, true);
            InputUtils.getAndValidate(accountNumberWrap, accountNumber, true);
            success.success();
        } catch (InvalidInputException e) {
            failure.failure();
        }
    }

    @OnClick(R.id.payout_faq)
    public void onPayoutFaqClick() {
        // A false result means no web intent could be launched, so an error message is shown
        // instead.
        if (!ChromeUtils.launchGeneralWebIntent(activity, Constants.Urls.FAQ_PAYOUT_METHODS, null)) {
            ActivitiesKt.showErrorRes(activity, R.string.cannot_open_link);
        }
    }

    /**
     * The screen name gets a prefix from the origin. For example, TRANSFER logs "Paid Transfer:
     * Payout Select", while a null origin or one not listed logs plain "Payout Select".
     */
    @Override public final void onPageActive() {
        KeyboardUtils.hideKeyboard(this);

        String analyticsPrefix = "";
        TsmEnumUserPayoutMethodUiOrigin origin = state.tsmEnumUserPayoutMethodUiOrigin;
        if (origin != null) {
            switch (origin) {
                case SETTINGS:
                    analyticsPrefix = "Settings: ";
                    break;
                case TRANSFER:
                    analyticsPrefix = "Paid Transfer: ";
                    break;
                case PUBLIC_SALE:
                    analyticsPrefix = "Public Sale: ";
                    break;
                default:
                    break;
            }
        }

        analytics.logScreen(analyticsPrefix + "Payout Select", null, null);
        analytics.logEvent(null, "Public Sales", "Payout Select", "show", null);
    }

    @Override public String getPageTag() { return PayoutMethodSelectPage.class.getSimpleName(); }

    /**
     * Records which panels are visible at save time. The restore path expects a Bundle with
     * "parent" and "child" entries, built here by ViewUtils.saveState.
     */
    @Override protected Parcelable onSaveInstanceState() {
        state.venmoSelected = ViewUtils.isVisible(venmoEntryRoot);
        state.bankSelected = ViewUtils.isVisible(bankEntryRoot);

        return ViewUtils.saveState(super.onSaveInstanceState(), state);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(((Bundle) state).getParcelable("parent"));

        // Replaces the whole state, origin and initial method included, then replays the panel
        // choice without tracking. Venmo wins if both flags are set.
        this.state = (PayoutMethodSelectPageState) ((Bundle) state).getParcelable("child");

        if (this.state.venmoSelected) {
            onVenmoSelected(false);
        } else if (this.state.bankSelected) {
            onBankSelected(false);
        }
    }

    @Override public final void showError(ApiError apiError) {
        errorController.showError(apiError);
    }

    @Override public final void resetError() {
        errorController.resetError();
    }

    /**
     * A null method is still stored, so later selections track as ADD. The matching panel is shown
     * at once, with no animation. Only the Venmo path fills a field, using the stored email or
     * phone; any other funding type leaves both panels hidden.
     */
    public void setInitialData(PayoutMethod method) {
        state.initialPayoutMethod = method;

        if (method == null) {
            return;
        }

        if (method.funding instanceof PayoutMethodFunding.Bank) {
            bankEntryRoot.setVisibility(VISIBLE);

            buttonBank.setSelected(true);
            buttonVenmo.setSelected(false);
        } else if (method.funding instanceof PayoutMethodFunding.Email) {
            venmoEntryRoot.setVisibility(VISIBLE);

            buttonBank.setSelected(false);
            buttonVenmo.setSelected(true);

            emailPhone.setText(((PayoutMethodFunding.Email) method.funding).getData().email);
        } else if (method.funding instanceof PayoutMethodFunding.Phone) {
            venmoEntryRoot.setVisibility(VISIBLE);

            buttonBank.setSelected(false);
            buttonVenmo.setSelected(true);

            emailPhone.setText(((PayoutMethodFunding.Phone) method.funding).getData().phone);
        }
    }

    /**
     * Zero means not yet computed; the pixel value is cached on first use.
     */
    private int animationContentTranslationY;

    /**
     * Converts 128dp to pixels once. For example, at a density of 2.0 this returns 256.
     */
    int getContentAnimationViewTranslationY() {
        if (animationContentTranslationY == 0) {
            animationContentTranslationY = (int) ViewUtils.dpToPx(this, 128);
        }

        return animationContentTranslationY;
    }

    /**
     * Parcelable page state; field order in writeToParcel and in the Parcel constructor must
     * match.
     */
    private static class PayoutMethodSelectPageState implements Parcelable {

        public boolean venmoSelected;
        public boolean bankSelected;
        public PayoutMethod initialPayoutMethod;
        public TsmEnumUserPayoutMethodUiOrigin tsmEnumUserPayoutMethodUiOrigin;

        @Override public int describeContents() {
            return 0;
        }

        /**
         * Writes two flag bytes, the initial method, then the origin's ordinal, using -1 for null.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.venmoSelected ? (byte) 1 : (byte) 0);
            dest.writeByte(this.bankSelected ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.initialPayoutMethod, flags);
            dest.writeInt(this.tsmEnumUserPayoutMethodUiOrigin == null ? -1 : this.tsmEnumUserPayoutMethodUiOrigin.ordinal());
        }

        public PayoutMethodSelectPageState() { }

        protected PayoutMethodSelectPageState(Parcel in) {
            this.venmoSelected = in.readByte() != 0;
            this.bankSelected = in.readByte() != 0;
            this.initialPayoutMethod = in.readParcelable(PayoutMethod.class.getClassLoader());
            int tmpTsmEnumUserPayoutMethodUiOrigin = in.readInt();
            // The origin comes back by ordinal, so the enum's constant order must be the same when
            // the state is written and when it is read.
            this.tsmEnumUserPayoutMethodUiOrigin = tmpTsmEnumUserPayoutMethodUiOrigin == -1 ? null : TsmEnumUserPayoutMethodUiOrigin.values()[tmpTsmEnumUserPayoutMethodUiOrigin];
        }

        public static final Creator<PayoutMethodSelectPageState> CREATOR = new Creator<PayoutMethodSelectPageState>() {
            @Override public PayoutMethodSelectPageState createFromParcel(Parcel source) { return new PayoutMethodSelectPageState(source); }

            @Override public PayoutMethodSelectPageState[] newArray(int size) { return new PayoutMethodSelectPageState[size];}
        };
    }

    /**
     * Callbacks for the two outcomes of a submit's validation; success is set to
     * navigator.goForward and failure does nothing.
     */
    private interface ValidateSuccess {
        void success();
    }

    interface ValidateFailure {
        void failure();
    }
}
