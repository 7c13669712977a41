/*
 * Runs the checkout screen for one listing. It reads the listing, event and markets from the
 * launch intent into a parcelable State, builds the views, and asks purchaser for a fresh purchase
 * summary whenever quantity, delivery method, payment method, shipping address or contact details
 * change. Listings whose market allows in-app checkout are bought through purchaser with a stored
 * card or with Android Pay; other listings send the user to an external clickout URI opened in a
 * custom tab. Errors are routed by category through ApiErrorController instances to card error
 * views, a general banner, a card verification overlay or a fatal failure screen. summaryCount
 * tracks summary requests in flight, and a purchase in flight is rebound through rxBinder when the
 * activity is recreated.
 */
package com.galrotro.android.ui.activities;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsCallback;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;
import android.support.customtabs.CustomTabsSession;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ScrollView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.protea.spreedly.model.SpreedlyTransactionResponse;

import com.google.android.gms.wallet.FullWallet;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.R;
import com.galrotro.android.advertising.AdvertisingInfoController;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.analytics.TrackingInfoUriTransmogrifierImpl;
import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.calendarintegration.CalendarIntegrationController;
import com.galrotro.android.checkout.AndroidPayManager;
import com.galrotro.android.checkout.AndroidPayManagerImpl;
import com.galrotro.android.checkout.CheckoutActivityModule;
import com.galrotro.android.checkout.DeliveryMethodNameEvaluator;
import com.galrotro.android.checkout.NoopAndroidPayManager;
import com.galrotro.android.checkout.PurchaserFactory;
import com.galrotro.android.checkout.ThreatMetrix;
import com.galrotro.android.checkout.payment.CheckoutInputMethodType;
import com.galrotro.android.checkout.payment.NoopPaymentMethodsManager;
import com.galrotro.android.checkout.payment.PaymentMethodsManager;
import com.galrotro.android.checkout.payment.PaymentMethodsManagerImpl;
import com.galrotro.android.checkout.payment.util.CardUtils;
import com.galrotro.android.checkout.vault.PaymentVaultException;
import com.galrotro.android.checkout.vault.RxPaymentCardVault;
import com.galrotro.android.checkout.wallet.GoogleWalletDisabledReason;
import com.galrotro.android.dagger.ActivityComponent;
import com.galrotro.android.dagger.subcomponents.CheckoutActivityComponent;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.data.RxBinderUtils;
import com.galrotro.android.databinding.VerificationCodeReentryBinding;
import com.galrotro.android.error.ApiErrorController;
import com.galrotro.android.error.ApiErrorInterceptor;
import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.android.listing.MarketsController;
import com.galrotro.android.map.StaticMapDataModule;
import com.galrotro.android.network.ApiErrorDelegate;
import com.galrotro.android.notification.SgNotifications;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.android.rx.Functions;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.observer.LoggerObserver;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sgjob.SgJobRegistrar;
import com.galrotro.android.sgjob.runner.CheckoutAbandonmentJob;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.checkout.CheckoutFlowController;
import com.galrotro.android.ui.dialogs.CheckoutSpeedBumpDialog;
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder;
import com.galrotro.android.ui.dialogs.GalroTroDialogBuilder;
import com.galrotro.android.ui.util.OnGlobalLayoutHelper;
import com.galrotro.android.ui.util.ScrollViewUtil;
import com.galrotro.android.ui.views.CheckoutCheckOutButton;
import com.galrotro.android.ui.views.CheckoutDetailCard;
import com.galrotro.android.ui.views.ExpandingCardHeaderView;
import com.galrotro.android.ui.views.ListingBackgroundView;
import com.galrotro.android.ui.views.ListingDetailCardView;
import com.galrotro.android.ui.views.SGShareActionProvider;
import com.galrotro.android.ui.views.ShippingCheckoutCardInnerView;
import com.galrotro.android.utilities.ActivityUtils;
import com.galrotro.android.utilities.ChromeUtils;
import com.galrotro.android.utilities.ClickoutUriFactory;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.KeyboardUtils;
import com.galrotro.android.utilities.ResourcesHelperImpl;
import com.galrotro.android.utilities.SharingUtilities;
import com.galrotro.android.utilities.SpreedlyUtils;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.android.utilities.preferences.Preferences;
import com.galrotro.api.ApiUtils;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.checkout.LineItem;
import com.galrotro.api.model.checkout.LineItemRole;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PaymentMethodCardType;
import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.model.checkout.PurchaseApiResponse;
import com.galrotro.api.model.checkout.PurchaseContact;
import com.galrotro.api.model.checkout.PurchaseDelivery;
import com.galrotro.api.model.checkout.PurchasePaymentType;
import com.galrotro.api.model.checkout.PurchaseResponse;
import com.galrotro.api.model.checkout.PurchaseSummaryResponse;
import com.galrotro.api.model.checkout.ShippingAddress;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorParameter;
import com.galrotro.api.model.error.ErrorCode;
import com.galrotro.api.model.markets.Market;
import com.galrotro.api.model.venue.config.MapConfig;
import com.galrotro.api.retrofit.HttpErrorException;
import com.galrotro.api.util.LineItemsUtil;
import com.galrotro.api.util.rx.PauseState;
import com.galrotro.java.tracker.TsmCheckoutDialogCancelClick;
import com.galrotro.java.tracker.TsmCheckoutSuccess;
import com.galrotro.java.tracker.TsmCheckoutSummaryShow;
import com.galrotro.java.tracker.TsmEnumCheckoutDialogCancelCancelChoice;
import com.galrotro.java.tracker.TsmEnumCheckoutDialogCancelDismissalLength;
import com.galrotro.java.tracker.TsmEnumCheckoutErrorCategory;
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection;
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin;
import com.galrotro.java.util.Lists;
import com.galrotro.java.util.Tuple2;
import com.galrotro.maps.helper.ListingHelper;
import com.galrotro.maps.mapbox.StaticMapDataBridge;
import com.galrotro.maps.model.listing.Listing;
import com.galrotro.maps.model.listing.SellerLogo;
import com.galrotro.maps.model.response.MapGeometryResponse;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Emitter;
import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

/**
 * As CheckoutFlowDelegate, the activity reports through the needs* methods which section still
 * lacks input, and opens a section through the open* methods. This lets checkoutFlowController
 * walk the sections in the order chosen in onCreate. Screen state that must survive recreation
 * lives in State and is read through getInstanceState() or the inherited state field.
 */
public class CheckoutActivity extends BaseFragmentActivity<CheckoutActivity.State> implements CheckoutFlowController.CheckoutFlowDelegate {
    static final String TAG = CheckoutActivity.class.getSimpleName();
    @BindView(R.id.listing_background) ListingBackgroundView listingBackground;
    @Nullable
    @BindView(R.id.status_bar_background) View statusBarBackground;
    @BindView(R.id.container) ScrollView cardsContainer;
    @BindView(R.id.checkout_detail_card) CheckoutDetailCard checkoutDetailCard;
    @BindView(R.id.ticket_detail_card) ListingDetailCardView ticketDetailCard;
    @BindView(R.id.checkout_check_out_button) CheckoutCheckOutButton checkOutButton;
    @BindView(com.meetme.android.multistateview.R.id.loading) View loading;
    @BindView(R.id.error_container) View errorContainer;
    @BindView(R.id.checkout_error_text) TextView errorText;
    @BindView(R.id.text_terms_of_service) TextView textTermsOfService;
    @BindView(R.id.layout_android_pay_cards) ViewGroup layoutAndroidPayCards;
    @BindView(R.id.android_pay_fragment_container) ViewGroup androidPayFragmentContainer;
    @BindView(R.id.android_pay_card) CardView androidPayCard;
    @BindView(R.id.layout_android_pay_prompt) ViewGroup layoutAndroidPayPrompt;
    @BindView(R.id.text_android_pay) TextView textAndroidPay;
    @BindView(R.id.check_out_manually_button) View checkOutManuallyButton;
    @BindView(R.id.check_out_manually_text) View checkOutManuallyText;
    @BindView(R.id.layout_buyer_guarantee) ViewGroup layoutBuyerGuarantee;
    @BindView(R.id.overlay_container) ViewGroup overlayContainer;
    @BindView(R.id.layout_verification) ViewGroup layoutVerification;
    @BindView(R.id.verification_card) View verificationCard;
    /**
     * Data binding for the card verification overlay, bound to verificationCard at the end of
     * setContentView. doVerifyCard fills in its texts and click listeners each time the prompt is
     * shown.
     */
    private VerificationCodeReentryBinding verificationCodeReentryBinding;
    /**
     * The API that is backing the checkout calls.
     */
    @Inject GalroTroApiV2 api;
    /**
     * The auth controller.
     */
    @Inject AuthController authController;
    @Inject CalendarIntegrationController calendarIntegrationController;
    /**
     * The crash reporter.
     */
    @Inject CrashReporter crashReporter;
    /**
     * The logger.
     */
    @Inject Logger logger;
    /**
     * The environment.
     */
    @Inject int environment;
    /**
     * The shared preferences.
     */
    @Inject Preferences preferences;
    /**
     * The static map data bridge.
     */
    @Inject StaticMapDataBridge staticMapDataBridge;
    /**
     * The purchaser.
     */
    PurchaserFactory.Purchaser purchaser;
    /**
     * The purchaser factory.
     */
    @Inject PurchaserFactory purchaserFactory;
    @Inject RxBinder rxBinder;
    /**
     * The rx scheduler factory.
     */
    @Inject RxSchedulerFactory rxSched;
    /**
     * The sg job registrar.
     */
    @Inject SgJobRegistrar sgJobRegistrar;
    /**
     * The rx payment card vault.
     */
    @Inject RxPaymentCardVault rxPaymentCardVault;
    /**
     * The advertising info controller.
     */
    @Inject AdvertisingInfoController advertisingInfoController;
    /**
     * The android pay manager.
     */
    AndroidPayManager androidPayManager;
    /**
     * The threat metrix.
     */
    @Inject ThreatMetrix threatMetrix;
    /**
     * The payment method manager.
     */
    PaymentMethodsManager paymentMethodsManager;
    @Inject MarketsController marketsController;
    /**
     * The listener set on Android Pay
     */
    private AndroidPayManager.Listener listener = new AndroidPayManager.Listener() {
        // A full wallet from the manager starts a purchase with no card, contact or address.
        // purchaseRequestParams still marks the payment type as Android Pay when
        // checkoutInputMethodType is ANDROID_PAY.
        @Override
        public void onCheckout(FullWallet fullWallet) {
            purchaseWithAndroidPay(fullWallet);
        }

        @Override
        public void onAndroidPayReady() {
            // Once Android Pay is ready, later summaries and checkOut take the Android Pay path.
            // The button state is recomputed from the number of summary requests currently in
            // flight.
            getInstanceState().checkoutInputMethodType = CheckoutInputMethodType.ANDROID_PAY;
            updateCheckOutButtonState(summaryCount.get());
            syncAndroidPayViewState();
        }

        @Override
        public void onFatalError(int code, @Nullable Exception e) {
            // The code goes into the log tag, so code 7 logs as "onFatalError(7)". The exception
            // is logged only when one is given.
            String tag = "onFatalError(" + code + ")";
            if (e != null) {
                logger.e(TAG, tag, e);
            } else {
                logger.e(TAG, tag);
            }

            // FATAL_ERROR sets androidPayDisabledForError in State, and showAndroidPay checks that
            // flag. Android Pay therefore stays off for the rest of this checkout, even across
            // recreation.
            disableAndroidPay(GoogleWalletDisabledReason.FATAL_ERROR);
        }

        @Override
        public void hideAndroidPay() {
            // NOT_READY is the recoverable reason: the prompt offers to open the wallet app or its
            // store page. The card is expanded so that this prompt can be seen.
            disableAndroidPay(GoogleWalletDisabledReason.NOT_READY);
            expandAndroidPayCard();
        }

        @Override
        public void showAndroidPay() {
            // After a fatal error Android Pay stays disabled
            if (state.androidPayDisabledForError) return;

            // Swaps the prompt for the payment fragment. The card is expanded only after the
            // manager has initialized; before that it keeps its current size.
            layoutAndroidPayPrompt.setVisibility(View.GONE);
            androidPayFragmentContainer.setVisibility(View.VISIBLE);
            if (androidPayManager.hasInitialized()) {
                expandAndroidPayCard();
            }

            syncAndroidPayViewState();
        }

    };
    /**
     * This is what handles when a user updates any field inside of the payment method box
     */
    private PaymentMethodsManager.PaymentMethodManagerListener managerListener = new PaymentMethodsManager.PaymentMethodManagerListener() {
        @Override
        public void onInitialLoad() {
            // needsPaymentMethod returns false until this flag is set, so the flow controller
            // cannot ask for a payment method before the list of saved methods is known.
            getInstanceState().initialPaymentMethodsLoaded = true;
        }

        @Override
        public void onUserUnauthorized() {
        }

        @Override
        public void onAddPaymentClicked() {
            // Scrolls the payment section into view, measured at the header's current width, with
            // twice the check-out button's height passed as the extra margin.
            ExpandingCardHeaderView view = checkoutDetailCard.getPaymentMethodsExpandingCardHeaderView();
            ScrollViewUtil.scrollIntoViewVertically(cardsContainer, view, ViewUtils.getMeasuredHeight(view, view.getWidth()), checkOutButton.getHeight() * 2);
        }

        @Override
        public void onPaymentMethodAdded(@NonNull final PaymentMethod paymentMethod) {
            trackPaymentMethodAdded(getInstanceState().checkoutInputMethodType, paymentMethod);
        }

        @Override
        public void onPaymentMethodVaulted(@NonNull PaymentMethod paymentMethod) {
            // A newly vaulted method becomes the selected one and is shown on the card, whether it
            // came from the user or from revaultCard.
            getInstanceState().selectedPaymentMethod = paymentMethod;
            checkoutDetailCard.setPaymentMethod(paymentMethod);
            trackPaymentMethodAdded(getInstanceState().checkoutInputMethodType, paymentMethod);

            // When revaultCard started this vaulting, the flag is cleared before the relay call,
            // so any later vaulting is handled as a normal entry. The method is then handed to
            // vaultRelay, which resumes the verification flow and ends in checkOut.
            if (getInstanceState().isAwaitingRevaultCallback) {
                getInstanceState().isAwaitingRevaultCallback = false;
                vaultRelay.call(paymentMethod);
            } else {
                // The price may have changed due to a new financial instrument
                if (!checkoutFlowController.onPaymentMethodEntered()) {
                    // When onPaymentMethodEntered returns false, the summary is re-requested here
                    // so the total reflects the new method. When it returns true, no refresh is
                    // made at this point.
                    refreshPurchase();
                }
            }
        }

        @Override
        public void onPaymentMethodDeleted(@NonNull final PaymentMethod paymentMethod) {
            trackPaymentMethodDeleted(paymentMethod);
        }

        @Override
        public void onPaymentMethodEdited(@NonNull final PaymentMethod paymentMethod) {
            trackPaymentMethodEdited(paymentMethod);
        }

        @Override public void onPaymentMethodSelected(PaymentMethod paymentMethod) {
            // A selection follows the same path as a fresh vaulting, but without the relay check,
            // because no re-vault is waiting on it.
            getInstanceState().selectedPaymentMethod = paymentMethod;
            checkoutDetailCard.setPaymentMethod(paymentMethod);
            trackPaymentMethodSelected(getInstanceState().checkoutInputMethodType, paymentMethod);

            if (!checkoutFlowController.onPaymentMethodEntered()) {
                refreshPurchase();
            }
        }

        @Override
        public void showFatalError(ApiError apiError, String message) {
            // The interface passes (apiError, message), while the activity method takes (message,
            // error); the arguments are swapped here to match.
            CheckoutActivity.this.showFatalError(message, apiError);
        }

        @Override
        public void showError(String message) {
            CheckoutActivity.this.showError(message);
        }
    };

    /**
     * Shipping address edits are only tracked here, each with the current click id. The summary
     * refresh for a chosen address comes through onShippingDataUpdated instead.
     */
    private ShippingCheckoutCardInnerView.ShippingAddressInteractionListener shippingAddressListener = new ShippingCheckoutCardInnerView.ShippingAddressInteractionListener() {
        @Override
        public void onShippingAddressAdded() {
            clickIdSingle().subscribe(clickId -> analytics.trackShippingAddressAdded(clickId));
        }

        @Override
        public void onShippingAddressEdited() {
            clickIdSingle().subscribe(clickId -> analytics.trackShippingAddressUpdated(clickId));
        }

        @Override
        public void onShippingAddressDeleted() {
            clickIdSingle().subscribe(clickId -> analytics.trackShippingAddressDeleted(clickId));
        }
    };
    /**
     * Number of summary requests in flight. refreshPurchase raises it in the subscriber's onStart
     * and lowers it on completion, on error, or when it drops an older request.
     * updateCheckOutButtonState shows loading while the count is above zero, and checkOut refuses
     * to purchase while it is non-zero.
     */
    final AtomicInteger summaryCount = new AtomicInteger(0);
    /**
     * Only the first auth emission of this activity instance is taken as the baseline user. The
     * flag is not reset in onPause, so after a later resume the first emission is already compared
     * with currentUser.
     */
    private boolean isFirstAuthEvent = true;
    private AuthUser currentUser;
    private Subscription clickoutSub;
    private Subscription splitChangeSub;
    private ApiErrorController apiErrorController;
    private ApiErrorController errorLoggingController;
    private Subscription summarySubscription;
    private CheckoutFlowController checkoutFlowController;
    private Subscription authSubscription;
    private Subscription marketPrefetchSubscription;
    private Subscription verifyCardSubscription;
    /**
     * Makes showFatalError open the failure screen at most once. It is a plain field outside
     * State, so a recreated activity starts with it false again.
     */
    private boolean hasShownFatal;
    /**
     * Carries the re-vaulted payment method from onPaymentMethodVaulted to the subscriber that
     * revaultCard returned.
     */
    PublishRelay<PaymentMethod> vaultRelay = PublishRelay.create();
    /**
     * Whether a purchase summary has been received.
     */
    @SuppressWarnings("WeakerAccess") boolean hasLoggedFirstSummary;
    /**
     * Set when the custom tabs service connects in onStart. It stays null until then, and also
     * when no custom-tabs package was found. The clickout builds its CustomTabsIntent from it.
     */
    CustomTabsSession customTabsSession;
    /**
     * Shows and clears the general error banner. It is created in setContentView and used both for
     * GENERAL category errors and as the fallback receiver of apiErrorController.
     */
    ApiErrorReceiver generalApiErrorReceiver;

    /**
     * Sorts a failed purchase call by kind. Responses carrying API errors are applied through
     * onPurchaseApiResponse, unauthorized errors log the user out, HTTP errors show a network
     * message, and anything else opens the fatal failure screen.
     */
    private ApiErrorDelegate<PurchaseResponse, ApiError> purchaseErrorDelegate = new ApiErrorDelegate<PurchaseResponse, ApiError>() {
        @Override
        public void onApiErrors(PurchaseResponse response, List<ApiError> errors) {
            onPurchaseApiResponse(response);
        }

        @Override
        public void onUnauthorized(HttpErrorException httpErrorException, @Nullable List<ApiError> errors) {
            handleUnauthorized();
        }

        @Override
        public void onHttpError(HttpErrorException retrofitError, String message, String url) {
            handleNetworkError(retrofitError);
        }

        @Override
        public void onUnknownError(Throwable throwable) {
            onUnknownPurchaseError(throwable);
        }
    };
    /**
     * Same routing as purchaseErrorDelegate except for unknown errors. Here they only show a
     * message, and the checkout stays editable.
     */
    private final ApiErrorDelegate<PurchaseSummaryResponse, ApiError> summaryErrorDelegate = new ApiErrorDelegate<PurchaseSummaryResponse, ApiError>() {
        @Override
        public void onApiErrors(PurchaseSummaryResponse response, List<ApiError> errors) {
            onPurchaseApiResponse(response);
        }

        @Override
        public void onUnauthorized(HttpErrorException httpErrorException, @Nullable List<ApiError> errors) {
            handleUnauthorized();
        }

        @Override
        public void onHttpError(HttpErrorException retrofitError, String message, String url) {
            handleNetworkError(retrofitError);
        }

        @Override
        public void onUnknownError(Throwable throwable) {
            onUnknownSummaryError(throwable);
        }
    };
    /**
     * Receives PAYMENT errors that carry the verification-code parameter and reopens the
     * verification prompt for the current payment method. A CVV_RECACHE_REQUIRED code shows the
     * prompt with no error text. Any other code shows the server's message inside the prompt.
     */
    private final ApiErrorReceiver cvvRecacheErrorReceiver = new ApiErrorReceiver() {
        @Override
        public void showError(ApiError error) {
            PaymentMethod paymentMethod = paymentMethodsManager.getPaymentMethod();
            String errorMessage;
            if (error.getErrorCode() == ErrorCode.CVV_RECACHE_REQUIRED) {
                errorMessage = null;
            } else {
                errorMessage = error.getMessage();
            }

            doVerifyCard(paymentMethod, errorMessage);
        }

        @Override
        public void resetError() {
            // Clearing payment errors also closes the verification overlay and loading indicator.
            setStateVerifyNotVisible();
        }
    };

    /**
     * Interceptor shared by several categories. It returns the screen to content state, hiding the
     * loading indicator and the verification overlay, and then returns false.
     */
    final ApiErrorInterceptor genericShowContentStateErrorInterceptor = apiError -> {
        setStateContent();
        return false;
    };

    private void handleNetworkError(IOException e) {
        // The loading state is cleared before the non-fatal message is shown, so the user can
        // change the form or try again.
        logger.e(TAG, "Network error", e);
        setStateContent();
        showError(getText(2131296622));
    }

    /**
     * Applies splits, line items, delivery methods, market fields and errors from a purchase or summary response.
     */
    private void onPurchaseApiResponse(PurchaseApiResponse response) {
        // A null response leaves every view and State field unchanged.
        if (response == null) {
            return;
        }

        // Splits are handed to the detail card as its quantity choices.
        List<Integer> splits = response.getSplits();
        if (splits != null) {
            ticketDetailCard.setSplits(splits);

            // Without a quantity picked by the user, default to the split closest to two
            if (!splits.isEmpty() && !getInstanceState().explicitQuantity) {
                // explicitQuantity is set before the default is applied, so later responses do not
                // replace it. For example, splits [1, 3, 4] select 1: both 1 and 3 are one away
                // from two, and the earlier value wins.
                getInstanceState().explicitQuantity = true;
                ticketDetailCard.setQuantitySelection(getQuantityClosestToTwo(splits));
            }
        }

        if (response.getPurchase() != null) {
            List<LineItem> lineItems = response.getPurchase().lineItems;
            // When market-specific fields are missing, the Android Pay key is null and is still
            // passed to initialize.
            String androidPayPublicKey = response.getMarketSpecificFields() == null ? null : response.getMarketSpecificFields().androidPayPublicKey;

            getInstanceState().lineItems = lineItems;
            getInstanceState().androidPayPublicKey = androidPayPublicKey;

            ticketDetailCard.setLineItems(lineItems);
            // initialize and setLineItems run on every response that carries a purchase, which
            // keeps Android Pay's totals in step with the latest summary.
            androidPayManager.initialize(androidPayPublicKey);
            androidPayManager.setLineItems(lineItems);

            // Keep the delivery method once one is known
            if (getInstanceState().selectedDeliveryMethod == null) {
                // Only the first non-null delivery method from the server is adopted into State.
                // After that, the user's choice from the detail card is kept, while the card's
                // options still mark the server's current method.
                getInstanceState().selectedDeliveryMethod = response.getPurchase().deliveryMethod;
            }

            List<PurchaseDelivery> deliveryMethodOptions = ApiUtils.filterNulls(response.getAvailableDeliveryMethods());
            ticketDetailCard.setDeliveryMethodOptions(deliveryMethodOptions, response.getPurchase().deliveryMethod);
        }

        if (getInstanceState().lineItems != null) {
            // Reads the stored line items rather than the response's, so a response without a
            // purchase leaves the last known total on the button.
            LineItem totalLineItem = LineItemsUtil.getByRole(getInstanceState().lineItems, LineItemRole.TOTAL);
            if (totalLineItem != null) {
                checkOutButton.setTotalPrice(totalLineItem.totalPrice);
            }
        }

        if (response.getPurchase() != null) {
            // The shipping header shows when no delivery method is set yet or its type is "ship";
            // any other type hides it.
            checkoutDetailCard.setShippingHeaderVisible(response.getPurchase().deliveryMethod == null || "ship".equals(response.getPurchase().deliveryMethod.type));

            if (response.getMarketSpecificFields() != null) {
                String threatmetrixOrgId = response.getMarketSpecificFields().threatmetrixOrgId;
                getInstanceState().threatMetrixOrgId = threatmetrixOrgId;
                // The org id is kept in State so that purchaseRequestParams sends it with every
                // later summary and purchase.
                threatMetrix.setThreatMetrixOrgId(getInstanceState().threatMetrixOrgId);
            }

            ticketDetailCard.setPurchase(response.getPurchase());
        }

        if (response.getErrors() != null && !response.getErrors().isEmpty()) {
            // Errors are applied last, after the views already show the response's data.
            setErrors(response.getErrors());
        }
    }

    private void onUnknownPurchaseError(Throwable throwable) {
        logger.e(TAG, "Unknown purchase error", throwable);

        // Unexpected purchase failures are reported to QA-only trackers, with the exception class
        // as the action and its message as the label. The failure then goes through showFatalError
        // with no ApiError.
        Analytics.AnalyticsEventEvent event = (Analytics.AnalyticsEventEvent) new Analytics.AnalyticsEventEvent().setTrackerTypes(Analytics.QA_ONLY_TRACKERS);
        event.category = "Checkout.Fatal.Client";
        event.action = throwable.getClass().getSimpleName();
        event.label = throwable.getMessage();
        analytics.eventRelay.call(event);

        setStateContent();
        showFatalError(getString(2131296503), null);
    }

    private void onUnknownSummaryError(Throwable throwable) {
        logger.e(TAG, "Unknown summary error", throwable);
        // Unknown summary failures are not fatal: only a message is shown and the form stays
        // usable.
        setStateContent();
        showError(getString(2131296660));
    }

    private void trackPaymentMethodSelected(CheckoutInputMethodType inputMethodType, PaymentMethod paymentMethod) {
        // Each tracking helper fetches the click id through clickIdSingle. A failed lookup gives
        // null, so the event is still sent, just without an id.
        clickIdSingle().subscribe(clickId -> analytics.trackUserPaymentMethodSelected(clickId, inputMethodType, paymentMethod));
    }

    private void trackPaymentMethodAdded(CheckoutInputMethodType inputMethodType, PaymentMethod paymentMethod) {
        clickIdSingle().subscribe(clickId -> analytics.trackUserPaymentMethodAdded(clickId, inputMethodType, paymentMethod));
    }

    private void trackPaymentMethodEdited(PaymentMethod paymentMethod) {
        clickIdSingle().subscribe(clickId -> analytics.trackUserPaymentMethodEdited(clickId, paymentMethod));
    }

    private void trackPaymentMethodDeleted(PaymentMethod paymentMethod) {
        clickIdSingle().subscribe(clickId -> analytics.trackUserPaymentMethodDeleted(clickId, paymentMethod));
    }

    private void trackSectionClick(TsmEnumCheckoutSectionFormSection section) {
        // Opening any section counts as interaction. That flag later enables the speed bump on
        // back and the abandonment job in onStop.
        state.hasInteracted = true;
        clickIdSingle().subscribe(clickId -> analytics.trackCheckoutSectionClick(clickId, section));
    }

    private void trackContactDetailsUpdated() {
        clickIdSingle().subscribe(clickId -> analytics.trackContactDetailsUpdated(clickId));
    }

    private void trackShippingAddressSelected() {
        clickIdSingle().subscribe(clickId -> analytics.trackShippingAddressSelected(clickId));
    }

    /**
     * Falls back to manual checkout after Android Pay became unavailable.
     */
    private void disableAndroidPay(GoogleWalletDisabledReason reason) {
        View.OnClickListener promptClickListener = null;
        int cardsVisibility = View.GONE;
        // Clears any held wallet and returns to the default input method, so later summaries and
        // purchases take the card path.
        getInstanceState().androidPayFullWallet = null;
        getInstanceState().supportsAndroidPay = false;
        getInstanceState().checkoutInputMethodType = CheckoutInputMethodType.GALROTRO;
        textAndroidPay.setVisibility(View.VISIBLE);
        androidPayFragmentContainer.setVisibility(View.GONE);
        checkOutManuallyText.setVisibility(View.GONE);

        int textId;
        Drawable backgroundDrawable;
        // FATAL_ERROR leaves the prompt with no click action and no ripple, and hides the cards.
        // Every other reason makes the prompt open the wallet app when its launch intent exists,
        // or its Play Store page otherwise, and shows the cards.
        switch (reason) {
            case FATAL_ERROR:
                state.androidPayDisabledForError = true;
                textId = 2131296397;
                backgroundDrawable = null;
                break;
            default:
                backgroundDrawable = DrawableUtil.getDefaultRipple(this, true);
                Intent walletIntent = getPackageManager().getLaunchIntentForPackage("com.google.android.apps.walletnfcrel");
                final Intent promptIntent = walletIntent == null
                        ? IntentFactory.getPlayStoreIntent("com.google.android.apps.walletnfcrel")
                        : walletIntent;
                promptClickListener = v -> startActivity(promptIntent);
                textId = 2131296398;
                cardsVisibility = View.VISIBLE;
                break;
        }

        layoutAndroidPayCards.setVisibility(cardsVisibility);
        layoutAndroidPayPrompt.setVisibility(View.VISIBLE);
        layoutAndroidPayPrompt.setOnClickListener(promptClickListener);
        layoutAndroidPayPrompt.setBackground(backgroundDrawable);
        textAndroidPay.setText(textId);

        // The input method changed, so the button state is recomputed. resetAndroidPay then resets
        // the manager and resyncs the views.
        updateCheckOutButtonState(summaryCount.get());

        resetAndroidPay();
    }

    private void purchaseWithAndroidPay(final FullWallet fullWallet) {
        // Wait until the activity is resumed before purchasing
        pauseState.filter(currentPauseState -> currentPauseState == PauseState.RESUMED).take(1).subscribe(resumed -> {
            // The wallet is kept in State, and take(1) lets each wallet start at most one
            // purchase. The params carry no card, contact or address.
            getInstanceState().androidPayFullWallet = fullWallet;
            purchase(listing -> purchaseRequestParams(listing, null, null, null));
        });
    }

    /**
     * Animates the Android Pay card to its expanded height and bottom margin.
     */
    private void expandAndroidPayCard() {
        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) androidPayCard.getLayoutParams();

        // The bottom margin animates from its current value to 16dp; on a 3x density screen, 0
        // becomes 48px. The same params object is written on every frame, and the height expansion
        // is measured against the container's width.
        ValueAnimator animator = ValueAnimator.ofFloat(params.bottomMargin, ViewUtils.dpToPx(androidPayCard, 16.0F));
        animator.addUpdateListener(animation -> params.bottomMargin = (int) ((Float) animation.getAnimatedValue()).floatValue());
        animator.start();

        AnimationUtils.animateExpandHeight(androidPayCard, cardsContainer.getWidth(), null);
    }

    private void trackPurchaseCompleted(PurchaseResponse response) {
        // Builds a purchase analytics event from the first purchase in the response. Each value is
        // filled only when its line-item role exists: the item's unit price, delivery fees as
        // shipping, tax, and the total as revenue. Any exception is logged and swallowed, so
        // tracking cannot stop getPurchaseObserver from opening the confirmation screen.
        try {
            Purchase purchase = response.purchases.get(0);
            Listing listing = getInstanceState().listing;
            Event event = purchase.event;

            Analytics.AnalyticsProduct product = new Analytics.AnalyticsProduct();
            product.id = String.valueOf(event.id);
            product.name = event.getTitle();
            product.category = event.getType();
            product.brand = purchase.market;
            // Produces text such as "Section: 101; Row: C".
            product.variant = String.format("Section: %s; Row: %s", purchase.product.section, purchase.product.row);
            product.quantity = purchase.product.quantity;
            LineItem itemLineItem = LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.ITEM);
            if (itemLineItem != null) {
                product.price = itemLineItem.unitPrice.doubleValue();
            }

            Analytics.AnalyticsProductAction action = new Analytics.AnalyticsProductAction("purchase");
            action.transactionId = purchase.orderId;
            LineItem deliveryFeesLineItem = LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.DELIVERY_FEES);
            if (deliveryFeesLineItem != null) {
                action.transactionShipping = deliveryFeesLineItem.totalPrice.doubleValue();
            }
            LineItem taxLineItem = LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.TAX);
            if (taxLineItem != null) {
                action.transactionTax = taxLineItem.totalPrice.doubleValue();
            }
            LineItem totalLineItem = LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.TOTAL);
            BigDecimal totalPrice = totalLineItem != null ? totalLineItem.totalPrice : null;
            if (totalPrice != null) {
                action.transactionRevenue = totalPrice.doubleValue();
            }

            Analytics.AnalyticsEventEvent purchaseEvent = new Analytics.AnalyticsEventEvent();
            purchaseEvent.category = "Checkout";
            purchaseEvent.action = "purchase";
            purchaseEvent.products.add(product);
            purchaseEvent.productAction = action;
            analytics.eventRelay.call(purchaseEvent);
            analytics.mParticleTracker.checkoutCompleteCheckout(purchase, listing, action);

            String fulfillmentMethod = DeliveryMethodNameEvaluator.evaluate(purchase.deliveryMethod, this);
            // The token stays null when the purchase's payment method carries no data.
            String paymentToken = purchase.paymentMethod.data == null ? null : purchase.paymentMethod.data.token;
            TsmCheckoutSuccess success = new TsmCheckoutSuccess(purchase.product.listingId, purchase.event.id, purchase.id, purchase.orderId, purchase.market, fulfillmentMethod);
            success.click_id = purchase.clickId;
            success.payment_method_token = paymentToken;
            analytics.track(success);
        } catch (Exception e) {
            logger.e(TAG, "Error caught in tracking a purchase completion", e);
        }
    }

    private static TsmEnumCheckoutErrorCategory getTrackingErrorCategory(ApiErrorCategory category) {
        // A null category stays null; any category not listed maps to UNKNOWN.
        if (category == null) {
            return null;
        }

        switch (category) {
            case PAYMENT:
                return TsmEnumCheckoutErrorCategory.PAYMENT;
            case DELIVERY_METHOD:
                return TsmEnumCheckoutErrorCategory.DELIVERY_METHOD;
            case SHIPPING_ADDRESS:
                return TsmEnumCheckoutErrorCategory.SHIPPING_ADDRESS;
            case CONTACT:
                return TsmEnumCheckoutErrorCategory.CONTACT;
            case PRODUCT:
                return TsmEnumCheckoutErrorCategory.PRODUCT;
            case GENERAL:
                return TsmEnumCheckoutErrorCategory.GENERAL;
            case FATAL:
                return TsmEnumCheckoutErrorCategory.FATAL;
            default:
                return TsmEnumCheckoutErrorCategory.UNKNOWN;
        }
    }

    private Observable<Boolean> confirmAmbiguousListing() {
        // The dialog tag also lets onStart detect a warning dialog that is still attached after
        // the activity was recreated.
        return confirmListingWarning("ambiguous_dialog", R.string.checkout_warning_ambiguous_listing);
    }

    private Observable<Boolean> confirmRowRange() {
        return confirmListingWarning("row_range", R.string.checkout_warning_row_range);
    }

    /**
     * Shows a warning dialog and emits whether the user chose to continue.
     */
    private Observable<Boolean> confirmListingWarning(String dialogTag, int titleRes) {
        // Emits exactly one value and then completes: true for continue, false for cancel.
        // answered makes only the first button press emit, and only the positive button dismisses
        // the dialog explicitly.
        return Observable.fromEmitter(emitter -> {
            AtomicBoolean answered = new AtomicBoolean(false);
            new GalroTroAlertDialogBuilder(this).setTitle(titleRes)
                    .setPositiveButton(R.string.continue_)
                    .setOnPositiveClickListener(dialog -> {
                        dialog.dismissAllowingStateLoss();
                        if (!answered.getAndSet(true)) {
                            emitter.onNext(true);
                            emitter.onCompleted();
                        }
                    })
                    .setNegativeButton(R.string.cancel)
                    .setOnNegativeClickListener(dialog -> {
                        if (!answered.getAndSet(true)) {
                            emitter.onNext(false);
                            emitter.onCompleted();
                        }
                    })
                    .show(getSupportFragmentManager(), dialogTag);
        }, Emitter.BackpressureMode.NONE);
    }

    @Override public final State createInitialState() {
        State initialState = new State();

        // Reads IntentData from the launch intent, then works out the starting ticket count. A
        // non-zero filter quantity is used and marked explicit. Otherwise the count is the split
        // closest to two, or the listing's whole quantity when there are no splits, and it is
        // marked not explicit so the first summary's splits may replace it. For example,
        // filterQuantity 0 with splits [1, 2, 4] gives 2.
        IntentData data = getIntent().getParcelableExtra("com.galrotro.android.extraKeys.extras.TICKET_ACTIVITY_DATA");
        initialState.seatViewUrl = data.seatViewUrl;
        initialState.listing = data.listing;
        initialState.event = data.event;
        initialState.mapGeometry = data.mapGeometry;
        initialState.mapConfig = data.mapConfig;
        initialState.checkoutEnabledMarkets = data.checkoutEnabledMarkets;
        initialState.sellerLogo = data.sellerLogo;

        // When the listing or event is missing, the error is logged with a stack trace, the
        // activity finishes, and the partly filled state is returned.
        if (initialState.listing == null || initialState.event == null) {
            try {
                throw new RuntimeException("CheckoutActivity started with null initial data.. bailing");
            } catch (Exception e) {
                logger.e(TAG, "CheckoutActivity started with null initial data", e);
                finish();
                return initialState;
            }
        }

        int quantity;
        if (data.filterQuantity != 0) {
            quantity = data.filterQuantity;
            initialState.numTickets = quantity;

            initialState.explicitQuantity = true;
            logger.i(TAG, "Set initial ticket quantity of " + quantity + " from filters");
        } else {
            List<Integer> splits = initialState.listing.splits;
            if (splits != null && !splits.isEmpty()) {
                quantity = getQuantityClosestToTwo(splits);
            } else {
                quantity = initialState.listing.quantity;
            }

            initialState.numTickets = quantity;
            initialState.explicitQuantity = false;
            logger.i(TAG, "Set initial ticket quantity of " + quantity + " from listing quantity");
        }

        // In-app checkout needs a checkout-enabled market that matches the listing. Android Pay
        // also needs that market's characteristics to allow it.
        initialState.isInAppCheckout = ListingHelper.getCheckoutEnabledMarketForListingFromMarkets(initialState.listing, initialState.checkoutEnabledMarkets) != null;

        logger.v(TAG, String.format("listing: %s; markets: %s", initialState.listing, initialState.checkoutEnabledMarkets));

        Market market = ListingHelper.getCheckoutEnabledMarketForListingFromMarkets(initialState.listing, initialState.checkoutEnabledMarkets);
        initialState.supportsAndroidPay = market != null && market.characteristics.supportsAndroidPay;

        return initialState;
    }

    @Override public final void onCreate() {
        setRootAppBarDisabled();
        // super.onCreate runs before checkoutFlowController exists, so nothing reached from it may
        // use the controller.
        super.onCreate();

        CheckoutFlowController.Section[] sections = {CheckoutFlowController.Section.PAYMENT_METHOD, CheckoutFlowController.Section.SHIPPING_ADDRESS, CheckoutFlowController.Section.CONTACT_DETAILS};
        String exp1Bucket = sevenpackClient.getBucket("android_app_checkout_section_ordering", "control_pay_ship_contact");
        // The default order is payment, shipping, contact; the "contact_pay_ship" bucket switches
        // it to shipping, contact, payment. The delivery-method listener in setContentView starts
        // from sections[0], so this order decides which section opens first.
        if ("contact_pay_ship".equals(exp1Bucket)) {
            sections = new CheckoutFlowController.Section[]{CheckoutFlowController.Section.SHIPPING_ADDRESS, CheckoutFlowController.Section.CONTACT_DETAILS, CheckoutFlowController.Section.PAYMENT_METHOD};
        }
        checkoutFlowController = new CheckoutFlowController(this, sections);
    }

    @Override public final void onInitialCreate() {
        super.onInitialCreate();

        // A fresh purchaser is created and its index is stored in State, so that onRestore can
        // find the same purchaser again.
        setPurchaser(purchaserFactory.create(threatMetrix));
    }

    @Override public final void onRestore() {
        super.onRestore();

        // Looks up the purchaser under the saved index with getOrCreate, and stores whatever index
        // and purchaser it returns. onDestroy removes the cache entry only when the activity is
        // finishing, so recreation can reach it.
        Tuple2<Integer, PurchaserFactory.Purchaser> purchaserPair = purchaserFactory.getOrCreate(getInstanceState().purchasingIndex, threatMetrix);
        setPurchaser(purchaserPair);
    }

    @Override protected final void setContentView() {
        int orientation = getResources().getConfiguration().orientation;
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        // Fullscreen content is requested only in portrait, the same orientation test that later
        // decides the toolbar layout and touch forwarding.
        setWantsContentFullscreen(isPortrait);
        setContentView(2130903072);
        ButterKnife.bind(this);

        AndroidPayManager.State walletPaymentState = getInstanceState().walletPaymentState;
        String exp2Bucket = sevenpackClient.getBucket("android_app_android_pay_effectiveness", "control_pay_enabled");
        // A real Android Pay manager is built only when State allows Android Pay and the bucket is
        // "control_pay_enabled". Otherwise a no-op manager is used, so the rest of the class can
        // call androidPayManager without null checks.
        if (getInstanceState().supportsAndroidPay && "control_pay_enabled".equals(exp2Bucket)) {
            AndroidPayManagerImpl.Builder builder = AndroidPayManagerImpl.with(this);
            builder.logger = logger;
            builder.environment = environment;
            builder.crashReporter = crashReporter;
            builder.fragmentContainer = androidPayFragmentContainer;
            String merchantName = getString(com.galrotro.android.view.paymentcard.R.string.app_name);
            if (TextUtils.isEmpty(merchantName)) {
                // An empty app name aborts setup with IllegalArgumentException before the manager
                // is built.
                throw new IllegalArgumentException("Merchant name must be provided");
            }
            builder.merchantName = merchantName;
            androidPayManager = builder.build();

            // Until a summary arrives, Android Pay only knows the listing's total
            LineItem totalLineItem = new LineItem();
            // For example, a listing of 4 tickets with pricePlusFees 120.00 gives one TOTAL line
            // item with quantity 4 and total 120.00.
            totalLineItem.role = LineItemRole.TOTAL;
            totalLineItem.quantity = getInstanceState().listing.quantity;
            totalLineItem.totalPrice = getInstanceState().listing.pricePlusFees;
            androidPayManager.setLineItems(Lists.of(totalLineItem));
            androidPayManager.setListener(listener);
            if (walletPaymentState != null) {
                // Saved wallet state from onBeforeSaveInstanceState is applied again after
                // recreation.
                androidPayManager.restoreState(walletPaymentState);
            }
        } else {
            androidPayManager = new NoopAndroidPayManager();
        }

        if (getInstanceState().supportsAndroidPay) {
            // Manual checkout returns to the card path and expands the card. The button is wired
            // whenever State supports Android Pay, even when the no-op manager was chosen.
            checkOutManuallyButton.setOnClickListener(view -> {
                resetAndroidPay();
                expandAndroidPayCard();
            });
        }

        // Initializes Android Pay with the key of the market whose name matches the listing's
        // market. Only the first emitted market list is used, and errors go to
        // crashReporter.failsafe. The subscription is released in onStop, and setContentView is
        // the only place that starts it.
        marketPrefetchSubscription = marketsController.marketsWithCsInfoAndCharacteristics().markets.take(1).flatMap(markets -> Observable.from(markets))
                .filter(market -> market.name.equals(state.listing.marketName)).map(market -> market.characteristics.androidPayPublicKey).observeOn(rxSched.main())
                .subscribe(androidPayManager::initialize, crashReporter::failsafe);

        String exp3bucket = sevenpackClient.getBucket("android_app_add_a_buyer_s_guarantee", "control_no_show");
        // The buyer guarantee block is hidden only in the "control_no_show" bucket.
        layoutBuyerGuarantee.setVisibility("control_no_show".equals(exp3bucket) ? View.GONE : View.VISIBLE);

        listingBackground.setData(getInstanceState().seatViewUrl, getInstanceState().listing, getInstanceState().event);

        ticketDetailCard.setCheckout(getInstanceState().isInAppCheckout);
        ticketDetailCard.setInitialData(getInstanceState().listing, getInstanceState().event, getInstanceState().numTickets);
        ticketDetailCard.setOnSelectedDeliveryMethodChangeListener(selectedDeliveryMethod -> {
            // A new delivery method is stored in State and tracked with the click id before the
            // flow moves on.
            getInstanceState().selectedDeliveryMethod = selectedDeliveryMethod;
            clickIdSingle().subscribe(clickId -> analytics.trackDeliveryMethodSelected(clickId, selectedDeliveryMethod));
            // When openNextStep returns false, the summary is refreshed here so the price reflects
            // the new delivery method.
            if (!checkoutFlowController.openNextStep(checkoutFlowController.sections[0], 0)) {
                refreshPurchase();
            }
        });
        ticketDetailCard.setOnFeesExpandedListener(new ListingDetailCardView.OnFeesExpandedListener() {
            @Override public void onFeesExpanded() {
                analytics.logEvent(null, "Checkout", "fees expanded", null, null);
            }

            @Override public void onFeesStartExpansion(ExpandingCardHeaderView parent, int calculatedHeight) {
                // The target height is the header plus its content after expansion: header height
                // + calculatedHeight − current content frame height. For example, a 300px header
                // whose 100px content grows to 400px needs 600px. Twice the check-out button's
                // height is passed as the extra margin.
                ScrollViewUtil.scrollIntoViewVertically(cardsContainer, parent, parent.getHeight() + calculatedHeight - parent.getContentFrame().getHeight(), checkOutButton.getHeight() * 2);
            }

            @Override public void onClickSection() {
                trackSectionClick(TsmEnumCheckoutSectionFormSection.PRICE_BREAKDOWN);
            }
        });
        // defer makes every subscription fetch a new click id. doAfterTerminate marks the user as
        // having interacted whenever the card uses one.
        checkoutDetailCard.setClickId(Single.defer(this::clickIdSingle).doAfterTerminate(() -> state.hasInteracted = true));

        if (getInstanceState().isInAppCheckout) {
            checkoutDetailCard.initInAppCheckout();
            checkoutDetailCard.setVisibility(View.VISIBLE);
            checkoutDetailCard.setOnCheckoutDataUpdatedListener(new CheckoutDetailCard.OnCheckoutDataUpdatedListener() {
                @Override public void onContactDonePressed() {
                    trackContactDetailsUpdated();
                    // Finishing the contact form tracks the update and moves to the next step
                    // after CONTACT_DETAILS. When no step opens, the summary is refreshed instead.
                    if (!checkoutFlowController.openNextStep(CheckoutFlowController.Section.CONTACT_DETAILS, 1)) {
                        refreshPurchase();
                    }
                }

                @Override public void onShippingDataUpdated(ShippingAddress shippingAddress) {
                    // The chosen address is stored in State before the refresh, because
                    // purchaseRequestParams reads it from there.
                    getInstanceState().selectedShippingAddress = shippingAddress;
                    trackShippingAddressSelected();
                    if (!checkoutFlowController.openNextStep(CheckoutFlowController.Section.SHIPPING_ADDRESS, 1)) {
                        refreshPurchase();
                    }
                }

                @Override public void onContactSectionCollapsed(boolean isFromBackButtonPress) {
                    // A collapse caused by the back button skips the refresh; any other collapse
                    // re-requests the summary.
                    if (!isFromBackButtonPress) {
                        refreshPurchase();
                    }
                }

                @Override public void onShippingInitialLoad() {
                    // needsShippingAddress stays false until this first load of addresses is
                    // reported.
                    getInstanceState().initialShippingMethodsLoaded = true;
                }

                @Override public void onClickSection(TsmEnumCheckoutSectionFormSection section) {
                    trackSectionClick(section);
                }

                @Override public void onAnySectionHasInteraction() {
                    state.hasInteracted = true;
                }
            });
            checkoutDetailCard.setOnSectionOpenedListener(new CheckoutDetailCard.OnSectionOpenedListener() {
                @Override public void onSectionStartOpen(ExpandingCardHeaderView parent, int calculatedHeight) {
                    ScrollViewUtil.scrollIntoViewVertically(cardsContainer, parent, parent.getHeight() + calculatedHeight - parent.getContentFrame().getHeight(), checkOutButton.getHeight() * 2);
                }
            });
        } else {
            checkoutDetailCard.setVisibility(View.GONE);
            // For clickout listings the detail card is hidden, and the button gets the listing.
            // Its buy-now clicks drive the clickout pipeline set up in onStart.
            checkOutButton.setData(getInstanceState().listing);
        }

        Toolbar toolbar = omniSearchView.getToolbar();
        setSupportActionBar(toolbar);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape shows the event's short title and date in the toolbar. Portrait clears
            // them and makes the toolbar transparent over the listing background.
            toolbar.setTitle(getInstanceState().event.getShortTitle());
            toolbar.setSubtitle(DateHelper.getEventDate(getInstanceState().event));
        } else {
            // Once the first layout is done, the cards' top padding is set to the listing
            // background's height.
            layoutCoordinator.setStatusBarBackground(null);
            // Leave room above the cards so the listing background stays visible
            OnGlobalLayoutHelper.doOnce(cardsContainer, () -> cardsContainer.setPadding(cardsContainer.getPaddingLeft(), listingBackground.getHeight(),
                    cardsContainer.getPaddingRight(), cardsContainer.getPaddingBottom()));
            toolbar.setTitle(null);
            toolbar.setSubtitle(null);
            // From SDK 21 the toolbar's elevation and background are removed. Below SDK 19 the
            // status bar view is hidden and the toolbar gets a drawable background instead.
            if (Build.VERSION.SDK_INT >= 21) {
                toolbar.setElevation(0.0F);
                toolbar.setBackgroundDrawable(null);
            }
            if (Build.VERSION.SDK_INT < 19) {
                statusBarBackground.setVisibility(View.GONE);
                Drawable actionBarBackground = getResources().getDrawable(2130837593);
                toolbar.setBackgroundDrawable(actionBarBackground);
            }
        }

        if (isPortrait) {
            // Touches above the cards go to the listing background
            cardsContainer.setOnTouchListener(new View.OnTouchListener() {
                boolean isSendingToListingBackground;

                @Override public boolean onTouch(View v, MotionEvent event) {
                    // A touch is forwarded when it lands above the first card: y < paddingTop −
                    // scrollY. For example, with padding 600 and scrollY 200, touches with y below
                    // 400 go to the background.
                    if (isSendingToListingBackground || event.getY() < cardsContainer.getPaddingTop() - cardsContainer.getScrollY()) {
                        isSendingToListingBackground = true;
                        listingBackground.dispatchTouchEvent(event);
                        // Forwarding continues until a single-pointer ACTION_UP. A drag that
                        // starts above the cards therefore stays with the background even after it
                        // moves over them.
                        if (event.getAction() == MotionEvent.ACTION_UP && event.getPointerCount() == 1) {
                            isSendingToListingBackground = false;
                        }
                        return true;
                    }
                    return false;
                }
            });
        }

        if (getInstanceState().isInAppCheckout) {
            // In-app checkout gets a real manager that writes card-level errors into the detail
            // card's payment error view, or skips them when that view is null. Its click-id source
            // also marks interaction, as in the detail card.
            paymentMethodsManager = new PaymentMethodsManagerImpl(2131690294, new ApiErrorReceiver() {
                @Override public void showError(ApiError error) {
                    if (checkoutDetailCard.paymentErrorView != null) {
                        checkoutDetailCard.paymentErrorView.setText(error.getVerboseMessageOrMessageIfEmpty());
                        checkoutDetailCard.paymentErrorView.setVisibility(View.VISIBLE);
                    }
                }

                @Override public void resetError() {
                    if (checkoutDetailCard.paymentErrorView != null) {
                        checkoutDetailCard.paymentErrorView.setVisibility(View.GONE);
                        checkoutDetailCard.paymentErrorView.setText(null);
                    }
                }
            }, authController, managerListener, getSupportFragmentManager(), TsmEnumUserPaymentUiOrigin.CHECKOUT,
                    Single.defer(this::clickIdSingle).doAfterTerminate(() -> state.hasInteracted = true));
        } else {
            // For clickout checkout, the no-op manager answers the calls made from
            // refreshPurchase, checkOut and the lifecycle methods.
            paymentMethodsManager = new NoopPaymentMethodsManager();
        }

        checkoutDetailCard.setShippingAddressInteractionListener(shippingAddressListener);

        if (getInstanceState().isInAppCheckout) {
            Market market = ListingHelper.getCheckoutEnabledMarketForListingFromMarkets(getInstanceState().listing, getInstanceState().checkoutEnabledMarkets);

            if (market != null) {
                // The terms text is filled with the market's display name, and tapping it opens
                // the market's user agreement URI. Without a matching market the text is hidden.
                textTermsOfService.setText(Html.fromHtml(getResources().getString(2131296469, market.displayName)));
                textTermsOfService.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market.characteristics.userAgreementUri))));
                textTermsOfService.setVisibility(View.VISIBLE);
            } else {
                textTermsOfService.setVisibility(View.GONE);
            }
            checkOutButton.setMarket(market);
        } else {
            checkOutButton.setMarket(null);
            textTermsOfService.setVisibility(View.GONE);
        }

        // Reports every error shown during checkout
        errorLoggingController = new ApiErrorController(TAG, logger);
        // This controller's receiver only passes each error to analytics.onCheckoutApiError and
        // never changes any view.
        errorLoggingController.generalApiErrorReceiver = new ApiErrorReceiver() {
            @Override public void showError(ApiError error) {
                analytics.onCheckoutApiError(error);
            }

            @Override public void resetError() {
            }
        };

        apiErrorController = new ApiErrorController(TAG, logger);
        ApiErrorReceiver paymentGeneralReceiver = new ApiErrorReceiver() {
            @Override public void showError(ApiError error) {
                CheckoutActivity.this.showError(error.getVerboseMessageOrMessageIfEmpty());
            }

            @Override public void resetError() {
            }
        };
        // PAYMENT errors get cvvRecacheErrorReceiver for the verification-code parameter and a
        // general receiver that shows the error's verbose message. CONTACT and SHIPPING_ADDRESS
        // errors go to the detail card's receiver; all three categories reset the screen to
        // content state first.
        apiErrorController.setParameterizedReceiver(ApiErrorCategory.PAYMENT, ApiErrorParameter.PAYMENT_VERIFICATION_CODE, cvvRecacheErrorReceiver);
        apiErrorController.setCategoryGeneralReceiver(ApiErrorCategory.PAYMENT, paymentGeneralReceiver);
        apiErrorController.registerErrorInterceptor(ApiErrorCategory.PAYMENT, genericShowContentStateErrorInterceptor);
        apiErrorController.setCategoryGeneralReceiver(ApiErrorCategory.CONTACT, checkoutDetailCard.getErrorReceiver());
        apiErrorController.registerErrorInterceptor(ApiErrorCategory.CONTACT, genericShowContentStateErrorInterceptor);
        apiErrorController.setCategoryGeneralReceiver(ApiErrorCategory.SHIPPING_ADDRESS, checkoutDetailCard.getErrorReceiver());
        apiErrorController.registerErrorInterceptor(ApiErrorCategory.SHIPPING_ADDRESS, genericShowContentStateErrorInterceptor);

        // Delivery-method errors pass through a nested controller, logging under
        // "DeliveryMethods", that shows them in the detail card's delivery error view. Its own
        // interceptor returns false without touching the views, while the outer interceptor resets
        // the screen to content.
        ApiErrorController deliveryMethodErrorController = new ApiErrorController("DeliveryMethods", ticketDetailCard.logger);
        deliveryMethodErrorController.generalApiErrorReceiver = ticketDetailCard.errorDeliveryMethod;
        deliveryMethodErrorController.registerErrorInterceptor(ApiErrorCategory.DELIVERY_METHOD, apiError -> false);
        apiErrorController.setCategoryGeneralReceiver(ApiErrorCategory.DELIVERY_METHOD, deliveryMethodErrorController);
        apiErrorController.registerErrorInterceptor(ApiErrorCategory.DELIVERY_METHOD, genericShowContentStateErrorInterceptor);
        apiErrorController.setCategoryGeneralReceiver(ApiErrorCategory.FATAL, new ApiErrorReceiver() {
            @Override public void showError(ApiError error) {
                // FATAL errors open the failure screen with the error's message.
                showFatalError(error.getMessage(), error);
            }

            @Override public void resetError() {
            }
        });
        generalApiErrorReceiver = new ApiErrorReceiver() {
            @Override public void showError(ApiError error) {
                errorContainer.setVisibility(View.VISIBLE);
                errorText.setText(error.getVerboseMessageOrMessageIfEmpty());
            }

            @Override public void resetError() {
                errorText.setText(null);
                errorContainer.setVisibility(View.GONE);
            }
        };
        apiErrorController.setCategoryGeneralReceiver(ApiErrorCategory.GENERAL, generalApiErrorReceiver);
        apiErrorController.registerErrorInterceptor(ApiErrorCategory.GENERAL, apiError -> {
            // GENERAL errors reset the screen to content before the banner shows them.
            setStateContent();
            return false;
        });
        // Also set as the controller-wide fallback receiver.
        apiErrorController.generalApiErrorReceiver = generalApiErrorReceiver;

        verificationCodeReentryBinding = DataBindingUtil.bind(verificationCard);

        // The first summary request is sent only after every view and controller is wired, because
        // responses write into them.
        refreshPurchase();
    }

    @Override final void onPostCreateView(Bundle savedInstanceState) {
        super.onPostCreateView(savedInstanceState);

        // The map view may not exist yet; the saved bundle is then left in pendingCreateInstance
        // for the background view to use.
        if (listingBackground.mapView != null) {
            listingBackground.mapView.onCreate(savedInstanceState);
        } else {
            listingBackground.pendingCreateInstance = savedInstanceState;
        }

        if (isFirstInstanceCreate) {
            // Map data is pushed to staticMapDataBridge only on first creation. Config and
            // geometry are sent only when they are present.
            staticMapDataBridge.listing.call(state.listing);
            if (state.mapConfig != null) {
                staticMapDataBridge.mapConfig.call(state.mapConfig);
            }
            if (state.mapGeometry != null) {
                staticMapDataBridge.mapGeometry.call(state.mapGeometry);
            }
        }
    }

    @Override final void onPostCreateView(boolean isRestoring) {
        super.onPostCreateView(isRestoring);

        if (isRestoring) {
            // On restore, the payment manager gets the previously selected method back, and a
            // verification prompt that was open is shown again with its error text.
            paymentMethodsManager.onRestore(getInstanceState().selectedPaymentMethod);
            if (getInstanceState().pendingVerifyPaymentMethod != null) {
                doVerifyCard(getInstanceState().pendingVerifyPaymentMethod, getInstanceState().pendingVerifyPaymentMethodError);
            }
        } else {
            paymentMethodsManager.onCreate();
        }

        // Reattach to a purchase that was in flight before the restore
        if (isRestoring && getInstanceState().pendingPurchaseStateCallbackIdHolder.id != -1) {
            // An id other than -1 marks a purchase bound through rxBinder before recreation. Its
            // result is fed to a fresh purchase observer, which shows loading again.
            Observable<PurchaseResponse> observable = RxBinderUtils.<PurchaseResponse>rebind(rxBinder, this, state.pendingPurchaseStateCallbackIdHolder)
                    .compose(new RxLoggerTransformer<>("Checkout", logger));
            observable.subscribe(getPurchaseObserver());
        }
    }

    @Override protected void onResume() {
        super.onResume();

        if (listingBackground.mapView != null) {
            listingBackground.mapView.mapView.onResume();
        }

        // After the baseline, any change of user restarts checkout with the same intent. Switching
        // from user A to B, signing out (A to null) or signing in (null to A) all restart it; an
        // equal user emitted again changes nothing.
        authSubscription = authController.authUserUpdates().observeOn(rxSched.main()).subscribe(user -> {
            if (isFirstAuthEvent) {
                currentUser = user;
                isFirstAuthEvent = false;
            } else {
                boolean userChanged = (currentUser != null && !currentUser.equals(user)) || (currentUser == null && user != null);
                currentUser = user;

                if (userChanged) {
                    startActivity(getIntent());
                    finish();
                }
            }
        }, Throwable::printStackTrace);

        // A click id is fetched on every resume and recorded on the crash reporter. Failure counts
        // as fatal: an ApiError with the HTTP 500 code and FATAL category goes to showFatalError.
        Observable<Long> clickId = clickId();

        clickId.subscribe(new Observer<Long>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
                logger.e(TAG, "Unable to fetch click id", e);
                ApiError error = new ApiError.Builder(ErrorCode.HTTP_500_INTERNAL_ERROR.code, "Unable to fetch click ID").setCategory(ApiErrorCategory.FATAL).build();
                showFatalError(getString(2131296699), error);
            }

            @Override public void onNext(Long aLong) {
                analytics.crashReporter.log("Received clickId: " + aLong);
                analytics.crashReporter.setLong("clickId", aLong);
            }
        });

        // Participation is recorded on each resume for these experiments. The abandonment and
        // speed-bump experiments are recorded only where they apply, in onStop and navigateBack.
        sevenpackClient.participate("android_app_checkout_section_ordering");
        sevenpackClient.participate("android_app_copy_on_buy_tickets_button");
        sevenpackClient.participate("android_app_android_pay_effectiveness");
        sevenpackClient.participate("android_app_more_traditional_quantity_selector");
        sevenpackClient.participate("android_app_add_a_buyer_s_guarantee");
    }

    @Override protected void onStart() {
        super.onStart();

        if (!getInstanceState().isInAppCheckout) {
            // Warm up Chrome with the clickout URL
            final CustomTabsServiceConnection warmUpConnection = new CustomTabsServiceConnection() {
                // Only for clickout checkout. Once the service connects, the browser is warmed up
                // and told the clickout URI it may launch. The URI is built with the advertising
                // id (empty on failure) and the user id (null on failure).
                @Override public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                    customTabsClient.warmup(0L);
                    customTabsSession = customTabsClient.newSession(new CustomTabsCallback());

                    Observable.zip(advertisingIdOrEmpty(), authController.sgUserId().onErrorReturn(Functions.THROWABLE_TO_NULL), new Func2Tupler<>())
                            .map(result -> externalCheckoutUri(getInstanceState().listing, result.first, result.second))
                            .subscribe(new LoggerObserver(TAG + "ChromeWarmUp", logger) {
                                @Override public void onNext(Object o) {
                                    Uri uri = (Uri) o;
                                    super.onNext(uri);

                                    customTabsSession.mayLaunchUrl(uri, null, null);
                                }
                            });
                }

                @Override public void onServiceDisconnected(ComponentName componentName) {
                }
            };

            String packageNameToUse = ChromeUtils.getPackageNameToUse(this);
            // Binding is skipped when no custom-tabs package is found.
            if (!TextUtils.isEmpty(packageNameToUse)) {
                CustomTabsClient.bindCustomTabsService(this, packageNameToUse, warmUpConnection);
            }
        }

        // Clickout pipeline for listings without in-app checkout. Each buy-now click passes the
        // listing warnings, builds request params and opens the external URI in a custom tab. The
        // isSummaryPending filter never drops a click here: refreshPurchase returns before
        // changing summaryCount when checkout is not in-app.
        clickoutSub = checkOutButton.buyNowClicks.filter(click -> !getInstanceState().isInAppCheckout).filter(click -> !isSummaryPending())
                .map(click -> click.listing).compose(new ListingWarningsTransformer())
                .flatMap(listing -> state.checkoutInputMethodType == CheckoutInputMethodType.GALROTRO
                        ? purchaseRequestParams(listing, paymentMethodsManager.getPaymentMethod(), checkoutDetailCard.getPurchaseContactNoValidate(), getInstanceState().selectedShippingAddress)
                        : purchaseRequestParams(listing, null, null, null))
                .flatMap(params -> Observable.zip(advertisingIdOrEmpty(), authController.sgUserId().onErrorReturn(Functions.THROWABLE_TO_NULL), new Func2Tupler<>())
                        .map(next -> Tuple2.create(externalCheckoutUri(params.listing, next.first, next.second), params)))
                .subscribe(new LoggerObserver(TAG + "Clickout", logger) {
                    @Override public void onNext(Object o) {
                        super.onNext(o);
                        // Only the URI half of the tuple is used; the params were needed just to
                        // carry the listing into externalCheckoutUri.
                        Uri uri = (Uri) ((Tuple2) o).first;
                        new CustomTabsIntent.Builder(customTabsSession).build().launchUrl(CheckoutActivity.this, uri);
                    }
                });

        // If we are coming back from a warning dialog then continue the checkout
        GalroTroDialogBuilder.GalroTroDialog ambiguousDialog = (GalroTroDialogBuilder.GalroTroDialog) getSupportFragmentManager().findFragmentByTag("ambiguous_dialog");
        // If a warning dialog with either tag is still attached, for example after rotation, a
        // buy-now click is sent again. The new clickout subscription above then runs the warnings
        // and clickout once more.
        GalroTroDialogBuilder.GalroTroDialog rowRangeDialog = (GalroTroDialogBuilder.GalroTroDialog) getSupportFragmentManager().findFragmentByTag("row_range");
        if ((ambiguousDialog != null && ambiguousDialog.isAdded()) || (rowRangeDialog != null && rowRangeDialog.isAdded())) {
            checkOutButton.buyNowClicks.call(new CheckoutCheckOutButton.CheckOutClick(checkOutButton, checkOutButton.listing));
        }

        splitChangeSub = ticketDetailCard.splitChangeSubject.compose(new RxLoggerTransformer<ListingDetailCardView.SplitSelectionChangeEvent>("SplitChange", logger))
                .map(event -> event.split)
                .subscribe(intVal -> {
                    // A split change counts as interaction.
                    state.hasInteracted = true;

                    if (intVal == null) {
                        // A null split is treated as fatal: an ApiError is built, reported to
                        // analytics and shown through showFatalError. A number becomes the
                        // explicit ticket count, is tracked with the listing id, and triggers a
                        // new summary.
                        ApiError apiError = new ApiError.Builder(0, getString(2131296504)).setShortMessage(getString(2131296505)).setCategory(ApiErrorCategory.FATAL).build();
                        analytics.onCheckoutApiError(apiError);
                        showFatalError(apiError.getMessage(), apiError);
                    } else {
                        getInstanceState().numTickets = intVal;
                        getInstanceState().explicitQuantity = true;

                        final int quantity = intVal;
                        clickIdSingle().subscribe(clickId -> analytics.trackQuantityChange(getInstanceState().listing.id, quantity, clickId));

                        refreshPurchase();
                    }
                });

        // Coming back to checkout cancels the abandonment job that onStop may have registered for
        // this event.
        sgJobRegistrar.cancelTask(CheckoutAbandonmentJob.notification(state.event));
    }

    @Override protected final void onBeforeSaveInstanceState() {
        // The manager's state is copied into State right before saving, so the Parcel carries it.
        getInstanceState().walletPaymentState = androidPayManager.getInstanceState();
    }

    @Override protected final void saveExtraInstanceState(Bundle outState) {
        super.saveExtraInstanceState(outState);

        if (listingBackground.mapView != null) {
            listingBackground.mapView.onSaveInstanceState(outState);
        }
    }

    @Override protected void onPause() {
        // The auth subscription is made in onResume and dropped here, so user changes are only
        // acted on while the screen is resumed.
        RxUtils.safeUnsubscribe(authSubscription);
        authSubscription = null;

        KeyboardUtils.hideKeyboard(getWindow().getCurrentFocus());

        if (listingBackground.mapView != null) {
            listingBackground.mapView.mapView.onPause();
        }

        super.onPause();
    }

    @Override protected void onStop() {
        super.onStop();

        RxUtils.safeUnsubscribe(clickoutSub);
        clickoutSub = null;

        RxUtils.safeUnsubscribe(splitChangeSub);
        splitChangeSub = null;

        RxUtils.safeUnsubscribe(marketPrefetchSubscription);
        marketPrefetchSubscription = null;

        // The abandonment job is registered only when no purchase succeeded, the user interacted,
        // and marketing notifications are on. Participation is then recorded, and only the
        // "notification" bucket registers the job, which onStart cancels again.
        if (!state.hasSucceededCheckout && state.hasInteracted && preferences.isNotificationEnabled(SgNotifications.NotificationType.MARKETING)) {
            sevenpackClient.participate("android_app_checkout_abandonment");

            final String exp6Bucket = sevenpackClient.getBucket("android_app_checkout_abandonment", "control_none");
            if ("notification".equals(exp6Bucket)) {
                sgJobRegistrar.register(CheckoutAbandonmentJob.notification(state.event));
            }
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();

        // A pending summary is dropped so its callbacks stop reaching this activity's views.
        if (summarySubscription != null && !summarySubscription.isUnsubscribed()) {
            summarySubscription.unsubscribe();
        }

        if (isFinishing()) {
            // The cached purchaser is removed only when finishing. During recreation it stays
            // cached for onRestore.
            int purchasingIndex = getInstanceState().purchasingIndex;
            purchaserFactory.cache.remove(purchasingIndex);
        }

        if (listingBackground.mapView != null) {
            listingBackground.mapView.onDestroy();
        }
    }

    @Override public void onLowMemory() {
        super.onLowMemory();

        if (listingBackground.mapView != null) {
            listingBackground.mapView.mapView.onLowMemory();
        }
    }

    final Uri externalCheckoutUri(Listing listing, String advertisingId, Integer userId) {
        // Builds the clickout URI from listing, event and price query parameters plus the tracking
        // parameters added by transmogrifier. quantity uses numTickets when it is positive and the
        // listing's whole quantity otherwise; numTickets 0 with a listing of 6 sends quantity=6.
        // user_id is added only for ids above zero, et=1 for e-tickets, and sg=1 when the event
        // has a map.
        Event event = getInstanceState().event;
        String clientId = api.getClientId();
        int numTickets = getInstanceState().numTickets;
        TrackingInfoUriTransmogrifierImpl transmogrifier = new TrackingInfoUriTransmogrifierImpl(analytics.mAffiliateId, analytics.mAffiliateProductId, analytics.mPlacementId);

        Uri.Builder builder = Uri.parse("http://tickets.example/event/click/").buildUpon()
                .appendQueryParameter("tid", listing.id)
                .appendQueryParameter("eid", String.valueOf(event.id))
                .appendQueryParameter("section", listing.normalizedSectionName)
                .appendQueryParameter("row", listing.normalizedRowName)
                .appendQueryParameter("quantity", numTickets > 0 ? String.valueOf(numTickets) : String.valueOf(listing.quantity))
                .appendQueryParameter("price", String.valueOf(listing.pricePlusFees))
                .appendQueryParameter("baseprice", String.valueOf(listing.basePrice))
                .appendQueryParameter("market", listing.marketName)
                .appendQueryParameter("dq", String.valueOf(listing.dealQuality))
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("ref", "android-app");
        transmogrifier.transmogrify(builder);
        if (userId != null && userId > 0) {
            builder.appendQueryParameter("user_id", String.valueOf(userId));
        }
        if (listing.isEticket) {
            builder.appendQueryParameter("et", "1");
        }
        if (event.getMap() != null) {
            builder.appendQueryParameter("sg", "1");
        }
        // The same advertising id fills both parameters; it is empty when advertisingIdOrEmpty
        // failed.
        builder.appendQueryParameter("android_device_id", advertisingId);
        builder.appendQueryParameter("android_advertising_id", advertisingId);

        Uri uri = builder.build();
        logger.v(ClickoutUriFactory.TAG, "Generated clickout URL: " + uri);
        return uri;
    }

    public final void handleUnauthorized() {
        // Loading is cleared and the user is logged out at once; a second logOut is posted to the
        // decor view's queue.
        setStateContent();

        authController.logOut();

        View decorView = getWindow().getDecorView();
        decorView.post(authController::logOut);
    }

    @Override public final void navigateBack() {
        // The bucket is read first, but participation is recorded only when the user has
        // interacted and the speed-bump preference is on. Only the "show" bucket then opens the
        // dialog instead of leaving. Both answers store !dontAskAgain as the preference and track
        // the choice, marking FOREVER when don't-ask-again was ticked; only yes leaves the screen.
        String exp7Bucket = sevenpackClient.getBucket("android_app_checkout_speed_bump", "control_no_show");
        if (state.hasInteracted && preferences.showCheckoutSpeedBump()) {
            sevenpackClient.participate("android_app_checkout_speed_bump");
            if ("show".equals(exp7Bucket)) {
                CheckoutSpeedBumpDialog dialog = new CheckoutSpeedBumpDialog(this);
                dialog.listener = new CheckoutSpeedBumpDialog.Listener() {
                    @Override
                    public void onClickYes(boolean dontAskAgain) {
                        preferences.setShowCheckoutSpeedBump(!dontAskAgain);
                        CheckoutActivity.super.navigateBack();
                        TsmCheckoutDialogCancelClick trackerObject =
                                new TsmCheckoutDialogCancelClick(TsmEnumCheckoutDialogCancelCancelChoice.YES);
                        if (dontAskAgain) {
                            trackerObject.dismissal_length = TsmEnumCheckoutDialogCancelDismissalLength.FOREVER;
                        }
                        analytics.track(trackerObject);
                    }

                    @Override
                    public void onClickNo(boolean dontAskAgain) {
                        preferences.setShowCheckoutSpeedBump(!dontAskAgain);
                        TsmCheckoutDialogCancelClick trackerObject =
                                new TsmCheckoutDialogCancelClick(TsmEnumCheckoutDialogCancelCancelChoice.NO);
                        if (dontAskAgain) {
                            trackerObject.dismissal_length = TsmEnumCheckoutDialogCancelDismissalLength.FOREVER;
                        }
                        analytics.track(trackerObject);
                    }
                };
                dialog.show();
                return;
            }
        }

        super.navigateBack();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Home calls the superclass onBackPressed, skipping this class's
                // section-collapsing onBackPressed. The item is still passed to the superclass
                // handler afterwards.
                super.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go to the manager even when it is the no-op one.
        androidPayManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(2131755009, menu);

        SGShareActionProvider shareActionProvider = (SGShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(2131690507));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareActionProvider.setShareIntent(shareIntent);
        shareActionProvider.setOnShareTargetSelectedListener(intent -> {
            // Matching uses the lower-cased class name of the share target. A name containing "tw"
            // gets the tweet body, "facebook" gets the event URL plus an integer EXTRA_STREAM, and
            // "mail" gets an HTML subject and body; anything else gets the tweet body. The checks
            // run in that order, so a name containing both "tw" and "mail" takes the first branch.
            String className = intent.getComponent().getClassName().toLowerCase(Locale.US);
            HashMap<String, String> properties = new HashMap<>();
            analytics.logEvent(properties, "Event Share", "choose", className, null);

            if (className.contains("tw")) {
                intent.putExtra(Intent.EXTRA_TEXT, SharingUtilities.getTweetBody(getInstanceState().event));
            } else if (className.contains("facebook")) {
                intent.putExtra(Intent.EXTRA_TEXT, getInstanceState().event.getUrl());
                intent.putExtra(Intent.EXTRA_STREAM, 2130837859);
            } else if (className.contains("mail")) {
                intent.setType("text/html");
                Event event = getInstanceState().event;
                intent.putExtra(Intent.EXTRA_SUBJECT, String.format(ResourcesHelperImpl.INSTANCE.getString(2131297145), event.getTitle(),
                        DateHelper.getDateEvent(event.getDateLocal())));
                String body = ResourcesHelperImpl.INSTANCE.getString(2131297143);
                String datetimeFormatted = SharingUtilities.getDatetimeFormatted(event);
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(String.format(body, event.getTitle(), event.getVenue().getName(),
                        event.getVenue().getCity(), event.getVenue().getState(), datetimeFormatted, event.getUrl())));
            } else {
                intent.putExtra(Intent.EXTRA_TEXT, SharingUtilities.getTweetBody(getInstanceState().event));
            }

            startActivity(intent);
            return true;
        });
        return true;
    }

    private void setPurchaser(Tuple2<Integer, PurchaserFactory.Purchaser> purchaserPair) {
        // The index goes into State so it survives recreation; the purchaser itself is held only
        // in this field.
        getInstanceState().purchasingIndex = purchaserPair.first;
        purchaser = purchaserPair.second;
    }

    private void refreshPurchase() {
        // Clickout listings never request summaries, so summaryCount stays 0 for them.
        if (!getInstanceState().isInAppCheckout) {
            return;
        }

        // Drop a summary that is still pending
        if (summarySubscription != null && !summarySubscription.isUnsubscribed()) {
            // Unsubscribing fires neither onCompleted nor onError, so the count is lowered here.
            // For example, with one request in flight (count 1), a new refresh drops it (0), and
            // the new subscriber's onStart raises the count back to 1.
            summarySubscription.unsubscribe();
            updateCheckOutButtonState(summaryCount.decrementAndGet());
        }

        // Contact details are read without validation, so an incomplete form still gets a summary.
        Observable<PurchaserFactory.Purchaser.PurchaseRequestParams> purchaseRequestParamsObservable = purchaseRequestParams(getInstanceState().listing, paymentMethodsManager.getPaymentMethod(), checkoutDetailCard.getPurchaseContactNoValidate(), getInstanceState().selectedShippingAddress);

        Observable<PurchaseSummaryResponse> summaryObservable = purchaseRequestParamsObservable.flatMap(purchaser::summary)
                .doOnNext(response -> {
                    // Tracking runs before the response reaches the views, and its failures are
                    // logged and swallowed. The Android Pay flag sent is taken from the first
                    // checkout-enabled market whose name matches the purchase's market, and is
                    // false when none matches.
                    Purchase purchase = response.purchase;
                    if (purchase == null) {
                        return;
                    }

                    try {
                        String fulfillmentMethod = purchase.deliveryMethod != null ? purchase.deliveryMethod.type : null;
                        LineItem totalLineItem = LineItemsUtil.getByRole(purchase.lineItems, LineItemRole.TOTAL);
                        BigDecimal totalPrice = totalLineItem == null ? null : totalLineItem.totalPrice;
                        analytics.logEvent(null, "Checkout", "summary", null, null);

                        boolean supportsAndroidPay = false;
                        for (Market market : getInstanceState().checkoutEnabledMarkets) {
                            if (market.name.equals(purchase.market)) {
                                supportsAndroidPay = market.characteristics.supportsAndroidPay;
                                break;
                            }
                        }

                        TsmCheckoutSummaryShow show = new TsmCheckoutSummaryShow(purchase.product.listingId, purchase.product.eventId, purchase.market, totalPrice,
                                (long) purchase.product.quantity, fulfillmentMethod, false, supportsAndroidPay);
                        show.click_id = purchase.clickId;
                        analytics.track(show);
                    } catch (Exception e) {
                        logger.e(TAG, "Tracking of checkout summary receipt threw an error", e);
                    }
                }).compose(rxBinder.schedule());

        summarySubscription = summaryObservable.subscribe(new Subscriber<PurchaseSummaryResponse>() {
            @Override public void onStart() {
                // onStart runs at subscribe time, before the request goes out, so the button turns
                // to loading at once.
                updateCheckOutButtonState(summaryCount.incrementAndGet());
            }

            @Override public void onNext(PurchaseSummaryResponse response) {
                hasLoggedFirstSummary = true;
                // Every summary, including one that carries errors in its body, goes through
                // onPurchaseApiResponse.
                onPurchaseApiResponse(response);
            }

            @Override public void onCompleted() {
                updateCheckOutButtonState(summaryCount.decrementAndGet());
            }

            @Override public void onError(Throwable e) {
                updateCheckOutButtonState(summaryCount.decrementAndGet());
                try {
                    ApiUtils.delegateException(e, PurchaseSummaryResponse.class, summaryErrorDelegate);
                } catch (Exception ex) {
                    logger.e(TAG, "Caught exception trying to delegate exception", ex);
                }
            }
        });
    }

    /**
     * Provides a click ID for a listing, event, and quantity
     */
    private Observable<Long> clickId() {
        // Asks purchaser for a click id for the listing, event and current ticket count, and
        // records each id on the crash reporter as lastClickId.
        return purchaser.clickId(getInstanceState().listing, getInstanceState().event, getInstanceState().numTickets).compose(rxBinder.schedule())
                .doOnNext(aLong -> analytics.crashReporter.setLong("lastClickId", aLong));
    }

    final Single<Long> clickIdSingle() {
        // toSingle fails when clickId emits no value or several. That case and request errors both
        // turn into a null click id.
        return clickId().toSingle().onErrorReturn(throwable -> null);
    }

    @OnClick(R.id.checkout_check_out_button) public void checkOut() {
        // Validation runs in order: a selected card is required only for the default input method;
        // the delivery method is checked only after the card passes, and contact details only
        // after that. Each failure reports one error through setError, so only the first missing
        // piece is shown. The verification observer calls this method again after a successful
        // re-vault.
        state.hasInteracted = true;

        KeyboardUtils.hideKeyboard(ActivityUtils.getRootView(this));

        boolean hasValidPaymentMethod = true;
        if (state.checkoutInputMethodType == CheckoutInputMethodType.GALROTRO && paymentMethodsManager.getPaymentMethod() == null) {
            hasValidPaymentMethod = false;
            setError(new ApiError.Builder(0, getString(2131296514)).setCategory(ApiErrorCategory.PAYMENT).build());
        }

        boolean isShippingMethodValid = true;
        boolean isContactDetailsProvided = true;
        if (hasValidPaymentMethod) {
            if (getInstanceState().selectedDeliveryMethod == null) {
                setError(new ApiError.Builder(0, getString(2131296513)).setCategory(ApiErrorCategory.DELIVERY_METHOD).build());
                isShippingMethodValid = false;
            }

            if (isShippingMethodValid) {
                // With Android Pay the validator always passes; otherwise the detail card checks
                // that contact details were provided.
                CheckoutValidator checkoutValidator = getInstanceState().checkoutInputMethodType == CheckoutInputMethodType.ANDROID_PAY ? new GoogleWalletCheckoutValidator() : new ContactDetailCheckoutValidator();
                if (!checkoutValidator.validate()) {
                    isContactDetailsProvided = false;
                }
            }
        }

        if (!(hasValidPaymentMethod && isShippingMethodValid && isContactDetailsProvided)) {
            logger.w(TAG, "User tried to check out, but local validation failed");
            setStateContent();
        } else if (isSummaryPending()) {
            // If summaries are still pending, we block the purchase to prevent tax differences / other issues
            logger.w(TAG, "User tried to check out, but summary was pending with count: " + summaryCount.get());
            setStateContent();
        } else if (state.checkoutInputMethodType == CheckoutInputMethodType.GALROTRO) {
            purchase(new Func1<Listing, Observable<PurchaserFactory.Purchaser.PurchaseRequestParams>>() {
                @Override public Observable<PurchaserFactory.Purchaser.PurchaseRequestParams> call(Listing listing) {
                    // The validating getPurchaseContact is used here, unlike the non-validating
                    // reads used for summaries and clickout.
                    return purchaseRequestParams(listing, paymentMethodsManager.getPaymentMethod(), checkoutDetailCard.getPurchaseContact(), getInstanceState().selectedShippingAddress);
                }
            });
        } else if (state.checkoutInputMethodType == CheckoutInputMethodType.ANDROID_PAY) {
            androidPayManager.checkOut();
        }
    }

    /**
     * Returns true if we have a pending summary request
     */
    final boolean isSummaryPending() {
        // Reads summaryCount, which refreshPurchase keeps in step with its subscriptions.
        return summaryCount.get() != 0;
    }

    @NonNull
    private Subscriber<PurchaseResponse> getPurchaseObserver() {
        return new Subscriber<PurchaseResponse>() {

            @Override public void onCompleted() {
            }

            @Override public void onStart() {
                // Loading shows as soon as the purchase subscription starts, including one rebound
                // after recreation.
                setStateLoading();
            }

            @Override public void onError(Throwable e) {
                try {
                    // Failures are sorted by purchaseErrorDelegate; an exception thrown while
                    // sorting is only logged.
                    ApiUtils.delegateException(e, PurchaseResponse.class, purchaseErrorDelegate);
                } catch (Exception ex) {
                    logger.e(TAG, "Caught exception trying to delegate exception", ex);
                }
            }

            @Override public void onNext(PurchaseResponse response) {
                // Marking success first stops onStop from registering the abandonment job as the
                // activity finishes.
                state.hasSucceededCheckout = true;
                trackPurchaseCompleted(response);

                // Only the first purchase is passed to the confirmation screen, along with the
                // access token and listing details; the activity then finishes.
                Purchase purchase = response.purchases.get(0);
                Intent intent = new Intent(CheckoutActivity.this, CheckoutConfirmationActivity.class);
                intent.setExtrasClassLoader(Purchase.class.getClassLoader());
                intent.putExtra("com.galrotro.android.extraKeys.ACCESS_TOKEN", response.accessToken);
                intent.putExtra("com.galrotro.android.extraKeys.extras.LISTING_ID", state.listing.id);
                intent.putExtra(".extras.CHECKOUT_MARKET_NAME", state.listing.marketName);
                intent.putExtra(".extras.PURCHASE", purchase);
                startActivity(intent);
                finish();
            }
        };
    }

    @OnClick(R.id.error_dismiss) public void onDismissGeneralError() {
        errorText.setText(null);
        errorContainer.setVisibility(View.GONE);
    }

    final Observable<PurchaserFactory.Purchaser.PurchaseRequestParams> purchaseRequestParams(final Listing listing, final PaymentMethod paymentMethod, final PurchaseContact purchaseContact, final ShippingAddress shippingAddress) {
        // Takes event, quantity, delivery method, line items and org id from State when called, so
        // later changes to State do not alter a request already built. The payment type is Android
        // Pay only for the ANDROID_PAY input method; every other value maps to credit card.
        final Event event = getInstanceState().event;
        final int numTickets = getInstanceState().numTickets;
        final PurchaseDelivery deliveryMethod = getInstanceState().selectedDeliveryMethod;

        final PurchasePaymentType paymentType;
        switch (getInstanceState().checkoutInputMethodType) {
            case ANDROID_PAY:
                paymentType = PurchasePaymentType.ANDROID_PAY;
                break;
            default:
                paymentType = PurchasePaymentType.CREDIT_CARD;
                break;
        }

        List<LineItem> lineItems = getInstanceState().lineItems;
        final String threatmetrixOrgId = getInstanceState().threatMetrixOrgId;

        return Observable.just(new PurchaserFactory.Purchaser.PurchaseRequestParams(listing, event, numTickets, deliveryMethod, paymentMethod, paymentType, shippingAddress, lineItems, purchaseContact, threatmetrixOrgId));
    }

    final void purchase(final Func1<Listing, Observable<PurchaserFactory.Purchaser.PurchaseRequestParams>> purchaseRequestParamsFunction) {
        // The current listing first passes the warning dialogs, and a declined warning ends the
        // chain with no purchase. It then moves to the checkout scheduler, builds params with the
        // given function, tracks the request with the click id and calls purchaser.purchase.
        // rxBinder.bind records the call in pendingPurchaseStateCallbackIdHolder so
        // onPostCreateView can rebind it after recreation.
        Observable<PurchaseResponse> observable = Observable.just(getInstanceState().listing).compose(new ListingWarningsTransformer()).observeOn(rxSched.checkout()).flatMap(purchaseRequestParamsFunction)
                .doOnNext(purchaseRequestParams -> clickIdSingle().subscribe(clickId -> analytics.trackPurchaseRequest(purchaseRequestParams, clickId)))
                .flatMap(purchaseRequestParams -> purchaser.purchase(purchaseRequestParams))
                .compose(rxBinder.schedule())
                .compose(rxBinder.bind(this, getInstanceState().pendingPurchaseStateCallbackIdHolder))
                .compose(new RxLoggerTransformer<PurchaseResponse>("Checkout", logger));

        observable.subscribe(getPurchaseObserver());
    }

    static int getQuantityClosestToTwo(@NonNull List<Integer> splits) {
        // Throws IllegalArgumentException for null or empty input; both callers check for a
        // non-empty list first.
        if (splits == null || splits.isEmpty()) {
            throw new IllegalArgumentException("Splits cannot be null or empty");
        }

        // Keeps the value nearest to two. Only a strictly smaller distance replaces the current
        // pick, so ties keep the earlier value. The Integer.MAX_VALUE start lets the first value
        // win unless it lies at the far end of the int range. Examples: [4, 2] gives 2, [1, 3, 4]
        // gives 1, [6, 8] gives 6.
        int closestToTwoValue = Integer.MAX_VALUE;
        for (int i = 0; i < splits.size(); i++) {
            int value = splits.get(i);
            int currentDistanceToTwo = Math.abs(2 - closestToTwoValue);
            if (Math.abs(2 - value) < currentDistanceToTwo) {
                closestToTwoValue = value;
            }
        }
        return closestToTwoValue;
    }

    final void updateCheckOutButtonState(int inFlightSummaryRequests) {
        // Loading shows for any count above zero.
        checkOutButton.setLoading(inFlightSummaryRequests > 0);
    }

    private void setError(@NonNull ApiError error) {
        // A null error is logged and ignored instead of throwing, even though the parameter is
        // marked @NonNull.
        if (error == null) {
            logger.w(TAG, "setError() called with a null error! ignoring, but could be a problem!");
        } else {
            List<ApiError> errorList = new ArrayList<>();
            errorList.add(error);
            setErrors(errorList);
        }
    }

    final void setErrors(@NonNull List<ApiError> errors) {
        if (errors == null) {
            logger.w(TAG, "setErrors() called with a null errors collection! ignoring, but could be a problem!");
        } else {
            // Nulls are removed, and each error is tracked with the click id and its tracker
            // category. Every error then goes to the logging controller, which only reports to
            // analytics, and then to the routing controller, which updates the views.
            final List<ApiError> filteredErrors = ApiUtils.filterNulls(errors);

            clickIdSingle().subscribe(clickId -> {
                for (ApiError error : filteredErrors) {
                    analytics.trackCheckoutError(clickId, getTrackingErrorCategory(error.getCategory()), error.getMessage());
                }
            });

            errorLoggingController.showErrors(filteredErrors);
            apiErrorController.showErrors(filteredErrors);
        }
    }

    /**
     * Set the visibility of the cards and check out button based on Google Wallet state.
     */
    final void syncAndroidPayViewState() {
        // Three view states. When Android Pay is not ready, the detail card shows and the manual
        // options hide. After an Android Pay checkout has started, the card hides and the manual
        // checkout button shows. Otherwise, when Android Pay is ready but not started, the card
        // hides and only the manual checkout text shows.
        if (!androidPayManager.isReadyToPay()) {
            checkOutManuallyText.setVisibility(View.GONE);
            checkOutManuallyButton.setVisibility(View.GONE);
            // The visibility change is posted to the detail card, so it runs after the work
            // already queued on the UI thread.
            checkoutDetailCard.post(() -> setCheckoutDetailCardVisible(true));
        } else if (androidPayManager.hasStartedPayCheckout()) {
            checkOutManuallyText.setVisibility(View.GONE);
            checkOutManuallyButton.setVisibility(View.VISIBLE);
            checkoutDetailCard.post(() -> setCheckoutDetailCardVisible(false));
        } else {
            checkOutManuallyText.setVisibility(View.VISIBLE);
            checkOutManuallyButton.setVisibility(View.GONE);
            checkoutDetailCard.post(() -> setCheckoutDetailCardVisible(false));
        }
    }

    private void setCheckoutDetailCardVisible(boolean visible) {
        // Clickout listings keep the detail card hidden whatever the Android Pay state.
        if (getInstanceState().isInAppCheckout) {
            checkoutDetailCard.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void doVerifyCard(final PaymentMethod paymentMethod, @Nullable String error) {
        // Entry point for verification-code errors. The method and error are stored in State
        // first, so a restore can reopen the prompt. With Android Pay, checkOut is simply retried.
        // A guest gets one silent re-vault with a null code, recorded in hasRevaultedOnce; in
        // every other case the verification overlay asks for the code.
        getInstanceState().pendingVerifyPaymentMethod = paymentMethod;
        getInstanceState().pendingVerifyPaymentMethodError = error;

        if (getInstanceState().checkoutInputMethodType == CheckoutInputMethodType.ANDROID_PAY) {
            checkOut();
            return;
        } else if (!authController.isLoggedIn() && !state.hasRevaultedOnce) {
            // Guests get one silent re-vault before being asked for the verification code
            state.hasRevaultedOnce = true;
            revaultCard(null).compose(new RxLoggerTransformer<PaymentMethod>("verifyCard()", logger)).subscribeOn(rxSched.api()).observeOn(rxSched.main()).subscribe(getVerifyCardObserver());
            return;
        }

        // Any prompt already in progress is cancelled; its cancellation clears the binding's
        // listeners before new ones are set.
        RxUtils.safeUnsubscribe(verifyCardSubscription);
        verifyCardSubscription = null;

        final VerificationCodeReentryBinding binding = verificationCodeReentryBinding;

        final String lastFourDigits = paymentMethod.lastFourDigits;
        final PaymentMethodCardType cardType = paymentMethod.cardType;
        // The hint, note and icon depend on cardType, so they change with the card being verified.
        final String verificationCodeName = getString(CardUtils.getVerificationCodeNameStringResource(cardType));
        final String verificationNote = getString(2131296517, verificationCodeName);

        binding.setCardIcon(CardUtils.getCardTypeSmallIconResource(cardType));
        binding.setCardLastFourDigits(lastFourDigits);
        binding.setVerificationHint(verificationCodeName);
        binding.setVerificationText(verificationNote);
        binding.setSubmitText(getString(2131296516));
        binding.setErrorText(error);

        // Emits the entered code, or null when the user cancels
        Observable<String> verificationCodes = Observable.<String>fromEmitter(emitter -> {
            // Subscribing shows the overlay and hides loading. Cancel emits null; submit and the
            // keyboard's Go action emit the typed code.
            overlayContainer.setVisibility(View.VISIBLE);
            layoutVerification.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);

            binding.setCancelClickListener(v -> emitter.onNext(null));
            binding.setPurchaseClickListener(v -> emitter.onNext(binding.verificationCode.getText().toString()));
            binding.verificationCode.setOnEditorActionListener((view, editorActionId, keyEvent) -> {
                if (editorActionId == EditorInfo.IME_ACTION_GO) {
                    emitter.onNext(view.getText().toString());
                    return true;
                }
                return false;
            });

            emitter.setCancellation(() -> {
                binding.setCancelClickListener(null);
                binding.setPurchaseClickListener(null);
                binding.verificationCode.setOnEditorActionListener(null);
            });
        }, Emitter.BackpressureMode.NONE).subscribeOn(rxSched.main()).observeOn(rxSched.main())
                .doOnNext(code -> {
                    // Cancel closes the overlay and clears the pending method. The filter then
                    // drops null and empty codes, so cancelling sends nothing, and submitting an
                    // empty field keeps the overlay open.
                    if (code == null) {
                        setStateVerifyNotVisible();
                        getInstanceState().pendingVerifyPaymentMethod = null;
                    }
                })
                .filter(code -> !TextUtils.isEmpty(code))
                .doOnNext(code -> {
                    // A code that passes the filter hides the keyboard and shows loading before
                    // the re-vault request.
                    KeyboardUtils.hideKeyboard(getWindow().getCurrentFocus());
                    setStateLoading();
                })
                .observeOn(rxSched.api());

        // Zipping with a one-item source pairs only the first accepted code with the payment
        // method, so one prompt leads to at most one re-vault.
        verifyCardSubscription = Observable.zip(verificationCodes, Observable.just(paymentMethod), new Func2Tupler<>())
                .flatMap(codeAndPaymentMethod -> revaultCard(codeAndPaymentMethod.first))
                .doOnTerminate(() -> {
                    // The pending method and error are cleared on termination, so a later restore
                    // does not reopen the prompt.
                    getInstanceState().pendingVerifyPaymentMethod = null;
                    getInstanceState().pendingVerifyPaymentMethodError = null;
                })
                .compose(new RxLoggerTransformer<PaymentMethod>("verifyCard()", logger))
                .observeOn(rxSched.main()).subscribe(getVerifyCardObserver());
    }

    /**
     * Re-vaults the current card; the result arrives through {@link #vaultRelay}.
     */
    final Observable<PaymentMethod> revaultCard(@Nullable String newVerificationCode) {
        // The flag is set before subscription, and the re-vault starts only in doOnSubscribe. This
        // means the relay already has a subscriber when onPaymentMethodVaulted pushes the result.
        // A null code is passed through to the manager as is.
        getInstanceState().isAwaitingRevaultCallback = true;
        return vaultRelay.doOnSubscribe(() -> paymentMethodsManager.revaultPaymentMethod(newVerificationCode));
    }

    final void resetAndroidPay() {
        // Returns to the default input method. The manager is reset only once a summary has
        // supplied line items, and the views are resynced either way.
        getInstanceState().checkoutInputMethodType = CheckoutInputMethodType.GALROTRO;

        if (getInstanceState().lineItems != null) {
            androidPayManager.reset(getInstanceState().lineItems);
        }

        syncAndroidPayViewState();
    }

    /**
     * Shows a fatal error. This means the order needs to be cancelled.
     */
    final void showFatalError(final String message, final ApiError error) {
        // Content state comes first, so loading or the verification overlay is not left showing
        // behind the failure screen.
        setStateContent();

        // Only the first fatal error opens the failure screen
        if (!hasShownFatal) {
            // Set before the async lookup, so a second fatal error arriving meanwhile opens
            // nothing.
            hasShownFatal = true;

            // A failed click-id lookup is replaced by null, so the failure screen still opens,
            // just without a click id. The screen gets the message, listing, event, first taxonomy
            // name, market and the ApiError, which may be null, as from onUnknownPurchaseError. A
            // result code is then set and the activity finishes.
            clickId().onErrorResumeNext(Observable.<Long>just(null)).subscribeOn(rxSched.api()).observeOn(rxSched.main()).subscribe(new Observer<Long>() {
                @Override public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    logger.e(TAG, "onError in showing fatal error\u2026", e);
                    finish();
                }

                @Override public void onNext(Long clickId) {
                    Intent intent = new Intent(CheckoutActivity.this, CheckoutFailureActivity.class);
                    intent.setExtrasClassLoader(ApiError.class.getClassLoader());
                    intent.putExtra(".extras.CHECKOUT_FAILURE_MESSAGE", message);
                    intent.putExtra("com.galrotro.android.extraKeys.extras.LISTING_ID", state.listing.id);
                    intent.putExtra("com.galrotro.android.extraKeys.extras.EVENT_ID", state.event.id);
                    intent.putExtra(".extras.CHECKOUT_FAILURE_TAXONOMY_NAME", state.event.getTaxonomies().get(0).getName());
                    intent.putExtra(".extras.CHECKOUT_MARKET_NAME", state.listing.marketName);
                    if (clickId != null) {
                        intent.putExtra(".extras.CHECKOUT_FAILURE_CLICK_ID", clickId);
                    }
                    intent.putExtra(".extras.CHECKOUT_FAILURE_ERROR", error);
                    startActivity(intent);

                    setResult(10938);
                    finish();
                }
            });
        }
    }

    @NonNull
    private Observer<PaymentMethod> getVerifyCardObserver() {
        // Vault exceptions are split in two. Network errors show the network message, and provider
        // errors are turned into ApiErrors and routed through setErrors. Any other error shows a
        // generic message. Every error path closes the overlay.
        return new Subscriber<PaymentMethod>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
                if (e instanceof PaymentVaultException) {
                    SpreedlyUtils.parsePaymentVaultException((PaymentVaultException) e, new SpreedlyUtils.VaultExceptionDelegate() {
                        @Override
                        public void onNetworkError(IOException exception) {
                            setStateVerifyNotVisible();
                            handleNetworkError(exception);
                        }

                        @Override
                        public void onSpreedlyError(SpreedlyTransactionResponse spreedlyResponse) {
                            setStateVerifyNotVisible();
                            setErrors(SpreedlyUtils.convertSpreedlyErrorsToApiErrors(spreedlyResponse));
                        }
                    });
                } else {
                    setStateVerifyNotVisible();
                    CheckoutActivity.this.showError(2131296699);
                    logger.e(TAG, "Error verifying card", e);
                }
            }

            @Override public void onNext(PaymentMethod paymentMethod) {
                // A successful re-vault calls checkOut again, which re-validates and purchases
                // with the updated card.
                CheckoutActivity.this.checkOut();
            }
        };
    }

    /**
     * Close verification payment method card.
     */
    final void setStateVerifyNotVisible() {
        overlayContainer.setVisibility(View.GONE);
        layoutVerification.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    /**
     * Display loading indicator.
     */
    final void setStateLoading() {
        overlayContainer.setVisibility(View.GONE);
        layoutVerification.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Display content and hide loading indicator.
     */
    final void setStateContent() {
        overlayContainer.setVisibility(View.GONE);
        layoutVerification.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    @Override public void onBackPressed() {
        // Back first closes an open verification prompt and cancels its subscription.
        if (ViewUtils.isVisible(layoutVerification)) {
            RxUtils.safeUnsubscribe(verifyCardSubscription);
            verifyCardSubscription = null;
            setStateVerifyNotVisible();
            return;
        }

        // The payment manager handles back first while its section is expanded; a true return
        // consumes the press.
        if (checkoutDetailCard.getPaymentMethodsExpandingCardHeaderView().isExpanded && paymentMethodsManager.onBackPressed()) {
            return;
        }

        // Collapse the innermost open section first
        boolean handled;
        // Checks run in this order: the contact section; the shipping add/edit form of a logged-in
        // user, which goes back to the address list; the shipping section; then the payment
        // section. If none applies, the fees section collapses, and only after that does back
        // leave the screen.
        ShippingCheckoutCardInnerView shippingInformationInner = checkoutDetailCard.shippingInformationInner;
        if (checkoutDetailCard.contactHeader.isExpanded) {
            checkoutDetailCard.contactHeader.collapseView(true);
            handled = true;
        } else if (checkoutDetailCard.shippingHeader.getVisibility() == View.VISIBLE && shippingInformationInner.addEditView != null
                && shippingInformationInner.addEditView.getVisibility() == View.VISIBLE && shippingInformationInner.authController.isLoggedIn()) {
            shippingInformationInner.showListView();
            handled = true;
        } else if (checkoutDetailCard.shippingHeader.getVisibility() == View.VISIBLE && checkoutDetailCard.shippingHeader.isExpanded) {
            checkoutDetailCard.shippingHeader.collapseView(true);
            handled = true;
        } else if (checkoutDetailCard.paymentHeader.isExpanded) {
            checkoutDetailCard.paymentHeader.collapseView(true);
            handled = true;
        } else {
            handled = false;
        }

        if (!handled) {
            if (ticketDetailCard.expandingHeaderFees.isExpanded) {
                ticketDetailCard.expandingHeaderFees.collapseView(true);
            } else {
                super.onBackPressed();
            }
        }
    }

    final Observable<String> advertisingIdOrEmpty() {
        // Errors become an empty string, so zips that use it always get a value. The lookup runs
        // on the io scheduler and delivers on main.
        return advertisingInfoController.advertisingId().onErrorReturn(Functions.THROWABLE_TO_EMPTY_STRING)
                .subscribeOn(rxSched.io()).observeOn(rxSched.main());
    }

    @Override public final View getSnackbarViewParent() {
        return layoutCoordinator;
    }

    @Override public final boolean needsShippingAddress() {
        PurchaseDelivery deliveryMethod = getInstanceState().selectedDeliveryMethod;
        // True only when the delivery type is "ship", the first address load has finished, and no
        // address is selected. For example, "ship" with addresses loaded and none chosen gives
        // true; any other delivery type gives false.
        return deliveryMethod != null && "ship".equals(deliveryMethod.type)
                && getInstanceState().initialShippingMethodsLoaded && getInstanceState().selectedShippingAddress == null;
    }

    @Override public final void openShippingAddress() {
        checkoutDetailCard.shippingHeader.expandView(null);
    }

    @Override public final boolean needsPaymentMethod() {
        // True only after the first load of payment methods, and only while none is selected.
        return getInstanceState().initialPaymentMethodsLoaded && getInstanceState().selectedPaymentMethod == null;
    }

    @Override public final void openPaymentMethod() {
        checkoutDetailCard.paymentHeader.expandView(null);
    }

    @Override public final boolean needsContactDetails() {
        PurchaseContact contactDetails = checkoutDetailCard.getPurchaseContactNoValidate();
        // A missing contact, email or phone counts as needed, so a contact with an email but an
        // empty phone returns true.
        return contactDetails == null || TextUtils.isEmpty(contactDetails.email) || TextUtils.isEmpty(contactDetails.phone);
    }

    @Override public final void openContactDetails() {
        checkoutDetailCard.contactHeader.expandView(null);
    }

    @Override @NonNull protected final Object generateComponent(ActivityComponent activityComponent) {
        // Builds the activity's Dagger component with a module bound to this activity and a static
        // map data module; injectSelf casts it back to inject the fields.
        return activityComponent.checkoutActivityComponentBuilder().checkoutActivityModule(new CheckoutActivityModule(this))
                .staticMapModule(new StaticMapDataModule()).build();
    }

    @Override protected final void injectSelf(Object component) {
        ((CheckoutActivityComponent) component).inject(this);
    }

    /**
     * Local pre-purchase check, chosen in checkOut by input method.
     */
    interface CheckoutValidator {
        boolean validate();
    }

    private static final class GoogleWalletCheckoutValidator implements CheckoutValidator {
        @Override public boolean validate() {
            return true;
        }
    }

    private final class ContactDetailCheckoutValidator implements CheckoutValidator {
        @Override public boolean validate() {
            return checkoutDetailCard.validateContactDetailsProvided();
        }
    }

    /**
     * Asks the user to confirm listings with warnings; listings the user declines are dropped.
     */
    final class ListingWarningsTransformer implements Observable.Transformer<Listing, Listing> {
        /**
         * Each listing is checked for ambiguity and then, if confirmed, for a row range, and each
         * check may show a dialog. A declined dialog filters the listing out. For example, the
         * user continues past the ambiguity prompt but cancels the row-range prompt, and nothing
         * is emitted.
         */
        @Override public Observable<Listing> call(Observable<Listing> listings) {
            return listings.map(listing -> Tuple2.create(listing, ListingHelper.isAmbiguous(listing)))
                    .doOnNext(listingAndAmbiguity -> logger.v(TAG, "Listing is ambiguous: " + listingAndAmbiguity.second))
                    .flatMap(listingAndAmbiguity -> {
                        Listing listing = listingAndAmbiguity.first;
                        Observable<Boolean> ambiguityConfirmed = listingAndAmbiguity.second ? confirmAmbiguousListing() : Observable.just(true);
                        return ambiguityConfirmed
                                .flatMap(confirmed -> confirmed && ListingHelper.isRowRange(listing) ? confirmRowRange() : Observable.just(confirmed))
                                .filter(confirmed -> confirmed)
                                .map(confirmed -> listing);
                    });
        }
    }

    /**
     * Launch payload that createInitialState reads from the TICKET_ACTIVITY_DATA extra. The Parcel
     * constructor must read fields in exactly the order writeToParcel writes them. That order
     * differs from the declaration order, so a new field needs matching positions on both sides.
     */
    public static final class IntentData implements Parcelable {
        public List<Market> checkoutEnabledMarkets = new ArrayList<>();
        @Nullable public MapConfig mapConfig;
        @Nullable public MapGeometryResponse mapGeometry;
        /**
         * Zero means no quantity filter; createInitialState then takes the count from splits or
         * the listing.
         */
        public int filterQuantity;
        @Nullable public String seatViewUrl;
        public Event event;
        public Listing listing;
        @Nullable public SellerLogo sellerLogo;

        public IntentData() {
        }

        protected IntentData(Parcel in) {
            mapConfig = in.readParcelable(MapConfig.class.getClassLoader());
            mapGeometry = in.readParcelable(MapGeometryResponse.class.getClassLoader());
            filterQuantity = in.readInt();
            // A null list written by writeTypedList is read back as null, replacing the empty
            // default.
            checkoutEnabledMarkets = in.createTypedArrayList(Market.CREATOR);
            seatViewUrl = in.readString();
            event = in.readParcelable(Event.class.getClassLoader());
            listing = in.readParcelable(Listing.class.getClassLoader());
            sellerLogo = in.readParcelable(SellerLogo.class.getClassLoader());
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mapConfig, flags);
            dest.writeParcelable(mapGeometry, flags);
            dest.writeInt(filterQuantity);
            dest.writeTypedList(checkoutEnabledMarkets);
            dest.writeString(seatViewUrl);
            dest.writeParcelable(event, flags);
            dest.writeParcelable(listing, flags);
            dest.writeParcelable(sellerLogo, flags);
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public String toString() {
            return "IntentData{mapConfig=" + mapConfig + ", mapGeometry=" + mapGeometry + ", filterQuantity="
                    + filterQuantity + ", checkoutEnabledMarkets=" + checkoutEnabledMarkets + ", seatViewUrl='"
                    + seatViewUrl + "', event=" + event + ", listing=" + listing + ", sellerLogo=" + sellerLogo + "}";
        }

        public static final Parcelable.Creator<IntentData> CREATOR = new Parcelable.Creator<IntentData>() {
            @Override public IntentData createFromParcel(Parcel source) {
                return new IntentData(source);
            }

            @Override public IntentData[] newArray(int size) {
                return new IntentData[size];
            }
        };
    }

    /**
     * Everything the checkout must keep across recreation, parceled field by field. The read order
     * in the Parcel constructor mirrors writeToParcel exactly.
     */
    public static class State implements Parcelable {

        @Nullable public List<Market> checkoutEnabledMarkets;
        @Nullable public MapConfig mapConfig;
        @Nullable public String seatViewUrl;
        @Nullable public MapGeometryResponse mapGeometry;
        public Event event;
        public Listing listing;
        public SellerLogo sellerLogo;
        /**
         * Ticket count sent with summaries, purchases, click ids and the clickout URI. Zero makes
         * the clickout fall back to the listing's quantity.
         */
        public int numTickets;
        public PaymentMethod selectedPaymentMethod;
        public ShippingAddress selectedShippingAddress;
        /**
         * Line items from the latest response that carried a purchase. While null, resetAndroidPay
         * skips resetting the manager and the button keeps its last total.
         */
        public List<LineItem> lineItems;
        /**
         * Null makes checkOut report a delivery-method error.
         */
        public PurchaseDelivery selectedDeliveryMethod;
        public PaymentMethod pendingVerifyPaymentMethod;
        public boolean isInAppCheckout;
        /**
         * Boxed and written with writeValue, so a null index survives the Parcel.
         */
        public Integer purchasingIndex;
        public String threatMetrixOrgId;
        /**
         * Default input method; disableAndroidPay and resetAndroidPay return to it.
         */
        public CheckoutInputMethodType checkoutInputMethodType = CheckoutInputMethodType.GALROTRO;
        public FullWallet androidPayFullWallet;
        public String androidPayPublicKey;
        public AndroidPayManager.State walletPaymentState;

        public boolean supportsAndroidPay = false;
        public boolean initialPaymentMethodsLoaded;
        public boolean initialShippingMethodsLoaded;
        /**
         * True once a quantity came from the filter, the user or a summary's default split; after
         * that, splits no longer override it.
         */
        public boolean explicitQuantity;
        public String pendingVerifyPaymentMethodError;
        /**
         * Allows only one silent re-vault for guests per checkout.
         */
        public boolean hasRevaultedOnce;
        /**
         * Gates the back speed bump and the abandonment job.
         */
        public boolean hasInteracted;
        /**
         * Set on a successful purchase; onStop checks it before registering the abandonment job.
         */
        public boolean hasSucceededCheckout;
        /**
         * Sticky after a fatal Android Pay error; showAndroidPay checks it.
         */
        public boolean androidPayDisabledForError;
        /**
         * onPostCreateView rebinds a purchase only when this holder's id is not -1.
         */
        public RxBinder.StateCallbackIdHolder pendingPurchaseStateCallbackIdHolder = new RxBinder.StateCallbackIdHolder();
        /**
         * Tells onPaymentMethodVaulted to hand the next vaulted method to vaultRelay instead of
         * treating it as a fresh entry.
         */
        public boolean isAwaitingRevaultCallback = false;

        public State() {
        }


        protected State(Parcel in) {
            mapConfig = in.readParcelable(MapConfig.class.getClassLoader());
            mapGeometry = in.readParcelable(MapGeometryResponse.class.getClassLoader());
            checkoutEnabledMarkets = in.createTypedArrayList(Market.CREATOR);
            seatViewUrl = in.readString();
            event = in.readParcelable(Event.class.getClassLoader());
            listing = in.readParcelable(Listing.class.getClassLoader());
            numTickets = in.readInt();
            isInAppCheckout = in.readByte() != 0;
            selectedPaymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
            selectedShippingAddress = in.readParcelable(ShippingAddress.class.getClassLoader());
            selectedDeliveryMethod = in.readParcelable(PurchaseDelivery.class.getClassLoader());
            lineItems = in.createTypedArrayList(LineItem.CREATOR);
            pendingVerifyPaymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
            purchasingIndex = (Integer) in.readValue(Integer.class.getClassLoader());
            pendingPurchaseStateCallbackIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            threatMetrixOrgId = in.readString();
            sellerLogo = in.readParcelable(SellerLogo.class.getClassLoader());
            int tmpCheckoutInputMethodType = in.readInt();
            // -1 decodes to null; any other value is an index into values(), so ordinal 1 decodes
            // to the enum's second constant.
            checkoutInputMethodType = tmpCheckoutInputMethodType == -1 ? null : CheckoutInputMethodType.values()[tmpCheckoutInputMethodType];
            androidPayFullWallet = in.readParcelable(FullWallet.class.getClassLoader());
            androidPayPublicKey = in.readString();
            supportsAndroidPay = in.readByte() != 0;
            isAwaitingRevaultCallback = in.readByte() != 0;
            walletPaymentState = in.readParcelable(AndroidPayManager.State.class.getClassLoader());
            initialPaymentMethodsLoaded = in.readByte() != 0;
            initialShippingMethodsLoaded = in.readByte() != 0;
            explicitQuantity = in.readByte() != 0;
            pendingVerifyPaymentMethodError = in.readString();
            hasRevaultedOnce = in.readByte() != 0;
            hasInteracted = in.readByte() != 0;
            hasSucceededCheckout = in.readByte() != 0;
            androidPayDisabledForError = in.readByte() != 0;
        }

        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mapConfig, flags);
            dest.writeParcelable(mapGeometry, flags);
            dest.writeTypedList(checkoutEnabledMarkets);
            dest.writeString(seatViewUrl);
            dest.writeParcelable(event, flags);
            dest.writeParcelable(listing, flags);
            dest.writeInt(numTickets);
            dest.writeByte(isInAppCheckout ? (byte) 1 : (byte) 0);
            dest.writeParcelable(selectedPaymentMethod, flags);
            dest.writeParcelable(selectedShippingAddress, flags);
            dest.writeParcelable(selectedDeliveryMethod, flags);
            dest.writeTypedList(lineItems);
            dest.writeParcelable(pendingVerifyPaymentMethod, flags);
            dest.writeValue(purchasingIndex);
            dest.writeParcelable(pendingPurchaseStateCallbackIdHolder, flags);
            dest.writeString(threatMetrixOrgId);
            dest.writeParcelable(sellerLogo, flags);
            // Stored as the enum ordinal, so reordering CheckoutInputMethodType's constants would
            // change what saved states decode to.
            dest.writeInt(checkoutInputMethodType == null ? -1 : checkoutInputMethodType.ordinal());
            dest.writeParcelable(androidPayFullWallet, flags);
            dest.writeString(androidPayPublicKey);
            dest.writeByte(supportsAndroidPay ? (byte) 1 : (byte) 0);
            dest.writeByte(isAwaitingRevaultCallback ? (byte) 1 : (byte) 0);
            dest.writeParcelable(walletPaymentState, flags);
            dest.writeByte(initialPaymentMethodsLoaded ? (byte) 1 : (byte) 0);
            dest.writeByte(initialShippingMethodsLoaded ? (byte) 1 : (byte) 0);
            dest.writeByte(explicitQuantity ? (byte) 1 : (byte) 0);
            dest.writeString(pendingVerifyPaymentMethodError);
            dest.writeByte(hasRevaultedOnce ? (byte) 1 : (byte) 0);
            dest.writeByte(hasInteracted ? (byte) 1 : (byte) 0);
            dest.writeByte(hasSucceededCheckout ? (byte) 1 : (byte) 0);
            dest.writeByte(androidPayDisabledForError ? (byte) 1 : (byte) 0);
        }

        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
            @Override public State createFromParcel(Parcel source) {
                return new State(source);
            }

            @Override public State[] newArray(int size) {
                return new State[size];
            }
        };
    }
}
