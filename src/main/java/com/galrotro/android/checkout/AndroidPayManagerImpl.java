/*
 * Drives an Android Pay checkout. It builds a Wallet API client tied to the activity and checks
 * whether the user can pay each time the activity resumes. Once a public key is stored and payment
 * is ready, it places a wallet fragment in the given container, seeded with a masked wallet
 * request built from the current line items. Results arrive through onActivityResult: a masked
 * wallet is stored and a details-mode fragment is swapped in, and a full wallet loaded by checkOut
 * is stored and passed to the listener. All progress lives in one State object, which callers read
 * with getInstanceState and hand back through restoreState.
 */
package com.galrotro.android.checkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.FullWalletRequest;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.PaymentMethodTokenizationType;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.android.gms.wallet.fragment.SupportWalletFragment;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentMode;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;
import com.google.android.gms.wallet.fragment.WalletFragmentStyle;
import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.checkout.wallet.WalletUtils;
import com.galrotro.android.log.NoopLogger;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.ui.activities.BaseFragmentActivity;
import com.galrotro.android.utilities.IntentUtils;
import com.galrotro.api.model.checkout.LineItem;
import com.galrotro.api.model.checkout.LineItemRole;
import com.galrotro.api.util.LineItemsUtil;
import com.galrotro.api.util.rx.PauseState;

import java.util.List;

public final class AndroidPayManagerImpl implements AndroidPayManager {
    private final BaseFragmentActivity<?, ?> activity;
    private final Logger logger;
    private final CrashReporter crashReporter;
    private final ViewGroup fragmentContainer;
    /**
     * Wallet environment constant, passed to the API client options and to each wallet fragment
     * built here, so the client and fragments target the same environment.
     */
    private final int environment;
    private final String currency;
    private final String merchantName;

    private GoogleApiClient googleApiClient;
    /**
     * Single holder of progress: readiness, public key, line items, cart, and masked and full
     * wallets. restoreState swaps in a whole new object, so other code must go through this field
     * rather than keep its own reference.
     */
    public AndroidPayManager.State state = new AndroidPayManager.State();
    /**
     * Null until a fragment is built here or found in the container; hasInitialized reports on
     * this field alone.
     */
    SupportWalletFragment walletFragment;

    /**
     * May stay null, and each callback site checks it first, so events before setListener are
     * dropped; readiness is the exception, because setListener rechecks it.
     */
    @Nullable AndroidPayManager.Listener listener;

    public static Builder with(BaseFragmentActivity<?, ?> activity) {
        return new Builder(activity);
    }

    public AndroidPayManagerImpl(
            BaseFragmentActivity<?, ?> activity,
            Logger logger,
            CrashReporter crashReporter,
            ViewGroup fragmentContainer,
            int environment,
            String currency,
            String merchantName) {
        this.activity = activity;
        this.logger = logger;
        this.crashReporter = crashReporter;
        this.fragmentContainer = fragmentContainer;
        this.environment = environment;
        this.currency = currency;
        this.merchantName = merchantName;

        // enableAutoManage ties connect and disconnect to the activity's lifecycle and routes
        // connection failures it cannot resolve to connectionFailedListener.
        googleApiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, connectionFailedListener)
                .addApi(Wallet.API, new Wallet.WalletOptions.Builder()
                        .setEnvironment(environment)
                        .build())
                .build();

        // Rechecks readiness every time the activity reaches RESUMED, so a change in readiness
        // while the activity was paused is seen on return.
        activity.pauseState
                .filter(pauseState -> pauseState == PauseState.RESUMED)
                .subscribe(pauseState -> checkPayState());
    }

    /**
     * Asks the Wallet API whether the user can pay. The callback records the answer, shows or
     * hides the pay option, and then may call initialize, which returns at once while no public
     * key is stored, so before a key is set this only updates readiness.
     */
    void checkPayState() {
        WalletUtils.isReadyToPay(googleApiClient)
                .setResultCallback(
                        result -> {
                            final BooleanResult booleanResult = (BooleanResult) result;
                            boolean previousPayState = state.isAndroidPayReady;
                            // Ready only when the call succeeded and its value is true; a failed
                            // status counts as not ready.
                            state.isAndroidPayReady = booleanResult.getStatus().isSuccess() && booleanResult.getValue();
                            if (listener != null) {
                                if (state.isAndroidPayReady) {
                                    listener.showAndroidPay();
                                } else {
                                    listener.hideAndroidPay();
                                }
                            }

                            // Avoids rebuilding a working fragment on repeated resumes. Example:
                            // previous false and now true runs initialize; previous true with an
                            // added fragment does nothing; previous true but fragment detached
                            // runs it again.
                            if (!previousPayState || walletFragment == null || !walletFragment.isAdded()) {
                                initialize(state.androidPayPublicKey);
                            }
                        }
                );
    }

    @Override
    public AndroidPayManager.State getInstanceState() {
        // Returns the live object, so later changes made here also appear in whatever the caller
        // saved.
        return state;
    }

    @Override
    public void restoreState(AndroidPayManager.State state) {
        // Replaces the state wholesale, then picks up any fragment the fragment manager restored
        // into the container, so initialize finds it and does not build a duplicate.
        this.state = state;
        walletFragment = (SupportWalletFragment) activity.getSupportFragmentManager().findFragmentById(
                fragmentContainer.getId());

        // A restored masked wallet means a payment method was already chosen, so the listener is
        // told it can proceed.
        if (state.maskedWallet != null && listener != null) {
            listener.onAndroidPayReady();
        }
    }

    @Override
    public void initialize(String androidPayPublicKey) {
        // A null or empty key leaves everything unchanged, since the key goes into the
        // tokenization parameters of the wallet request.
        if (TextUtils.isEmpty(androidPayPublicKey)) {
            return;
        }

        state.androidPayPublicKey = androidPayPublicKey;

        // A fragment is built only when payment is ready and the container holds none; an existing
        // one, found by container id, is kept.
        if (state.isAndroidPayReady) {
            walletFragment = (SupportWalletFragment) activity.getSupportFragmentManager()
                    .findFragmentById(fragmentContainer.getId());
            if (walletFragment == null) {
                firstInitialize();
            }
        }
    }

    @Override
    public void setLineItems(List<LineItem> lineItems) {
        // When a fragment exists, the cart and request are rebuilt so the fragment shows current
        // totals; state.cart is refreshed as a side effect.
        state.lineItems = lineItems;
        if (walletFragment != null) {
            walletFragment.updateMaskedWalletRequest(buildCartAndGetWalletRequest());
        }
    }

    @Override
    public void reset(List<LineItem> lineItems) {
        // Drops both wallets so the flow starts over, and when ready builds a new first-step
        // fragment replacing whatever the container held.
        state.lineItems = lineItems;
        state.maskedWallet = null;
        state.fullWallet = null;
        if (state.isAndroidPayReady) {
            firstInitialize();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.v("AndroidPayManager", String.format("onActivityResult(%s, %s, %s)", requestCode, resultCode, data));

        // -1 means no error code, both when data is null and when the extra is absent.
        int errorCode = -1;
        if (data != null) {
            errorCode = data.getIntExtra(WalletConstants.EXTRA_ERROR_CODE, -1);
        }

        // Strip the fragment index from request codes routed through fragments
        requestCode = requestCode & 0xffff;
        logger.v("AndroidPayManager", String.format("Adjusted request code: %s", requestCode));

        // Example of the mask: 66538, which is 0x103EA, keeps its low 16 bits and becomes 1002,
        // the code set in firstInitialize. Codes not listed go to default and are only logged.
        switch (requestCode) {
            // Code 1 is treated as an error whatever the result code is.
            case 1: {
                handleError(requestCode, resultCode, errorCode, data);
                break;
            }

            // 1002 is the code of the first-step fragment and 1005 that of the details fragment;
            // all three share this branch. A result code other than RESULT_OK or 1, such as
            // RESULT_CANCELED, matches no inner case and nothing happens.
            case 500:
            case 1002:
            case 1005: {
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        if (data != null
                                && data.hasExtra(WalletConstants.EXTRA_MASKED_WALLET)) {
                            // Storing the masked wallet makes hasStartedPayCheckout true and gives
                            // checkOut its transaction id.
                            state.maskedWallet = data.getParcelableExtra(WalletConstants.EXTRA_MASKED_WALLET);
                            if (listener != null) {
                                listener.onAndroidPayReady();
                            }

                            WalletFragmentOptions options;
                            MaskedWallet maskedWallet = state.maskedWallet;

                            // Style for the details view; the transparent background lets the
                            // container show through.
                            WalletFragmentStyle style = new WalletFragmentStyle()
                                    .setMaskedWalletDetailsHeaderTextAppearance(2131427508)
                                    .setMaskedWalletDetailsTextAppearance(2131427509)
                                    .setMaskedWalletDetailsButtonTextAppearance(2131427740)
                                    .setMaskedWalletDetailsButtonBackgroundResource(2130837594)
                                    .setMaskedWalletDetailsBackgroundColor(Color.TRANSPARENT
                                    );

                            options = WalletFragmentOptions.newBuilder()
                                    .setEnvironment(environment)
                                    .setFragmentStyle(style)
                                    .setMode(WalletFragmentMode.SELECTION_DETAILS)
                                    .build();

                            // The details fragment starts from the chosen masked wallet, and a
                            // change made there comes back under 1005, which lands in this same
                            // branch and replaces the fragment again.
                            WalletFragmentInitParams.Builder builder = WalletFragmentInitParams.newBuilder()
                                    .setMaskedWallet(maskedWallet)
                                    .setMaskedWalletRequestCode(1005);

                            // remove old wallet, show new one
                            TransitionManager.beginDelayedTransition(fragmentContainer);

                            // A new fragment replaces the first-step one; commitNow performs the
                            // replace before returning, so walletFragment and the container agree
                            // at once.
                            walletFragment = SupportWalletFragment.newInstance(options);
                            walletFragment.initialize(builder.build());

                            activity.getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(fragmentContainer.getId(), walletFragment)
                                    .commitNow();
                        } else {
                            handleError(requestCode, resultCode, errorCode, data);
                        }
                        break;
                    }
                    case 1: {
                        handleError(requestCode, resultCode, errorCode, data);
                        break;
                    }
                }
                break;
            }

            case 1003: {
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        // Success under this code only reconnects the client; no state changes.
                        googleApiClient.connect();
                        break;
                    }
                    case 1: {
                        handleError(requestCode, resultCode, errorCode, data);
                        break;
                    }
                }
                break;
            }

            case 1004: {
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        if (data != null
                                && data.hasExtra(WalletConstants.EXTRA_FULL_WALLET)) {
                            // The full wallet is kept so a later checkOut returns it without
                            // another load.
                            final FullWallet fullWallet = data.getParcelableExtra(WalletConstants.EXTRA_FULL_WALLET);
                            this.state.fullWallet = fullWallet;
                            if (listener != null) {
                                listener.onCheckout(fullWallet);
                            }
                        } else {
                            handleError(requestCode, resultCode, errorCode, data);
                        }
                        break;
                    }
                    case 1: {
                        handleError(requestCode, resultCode, errorCode, data);
                        break;
                    }
                }
                break;
            }

            default: {
                // The listener is not told about codes that fall here.
                logActivityResultException(requestCode, resultCode, data);
                break;
            }
        }

    }

    @Override
    public void checkOut() {
        // Reuses a stored full wallet; otherwise loads one for the masked wallet's transaction
        // with the cart last built by buildCartAndGetWalletRequest, and the result returns under
        // 1004. Call only after a masked wallet has been stored, since its transaction id is read
        // directly.
        final MaskedWallet maskedWallet = state.maskedWallet;

        if (this.state.fullWallet != null) {
            if (listener != null) {
                listener.onCheckout(this.state.fullWallet);
            }
        } else {
            FullWalletRequest request = FullWalletRequest.newBuilder()
                    .setGoogleTransactionId(maskedWallet.getGoogleTransactionId())
                    .setCart(Cart.newBuilder()
                            .setCurrencyCode(currency)
                            .setTotalPrice(state.cart.getTotalPrice())
                            .setLineItems(state.cart.getLineItems())
                            .build())
                    .build();
            Wallet.Payments.loadFullWallet(googleApiClient, request, 1004);
        }
    }

    /**
     * Reports the wallet error code to the listener with no exception attached; errorCode is -1
     * when the intent carried none.
     */
    private void handleError(int requestCode,
                             int resultCode,
                             int errorCode,
                             Intent data) {
        logActivityResultException(requestCode, resultCode, data);
        if (listener != null) {
            listener.onFatalError(errorCode, null);
        }
    }

    private void logActivityResultException(int requestCode,
                                            int resultCode,
                                            Intent data) {
        // The exception is only built for the crash reporter to record; nothing is thrown.
        crashReporter.logException(new IllegalStateException(String.format(
                "Activity result with unexpected data for requestCode(%s) and resultCode(%s) with extra data: %s",
                requestCode, resultCode, IntentUtils.getExtrasAsString(data)
        )));
    }

    /**
     * Builds the first-step fragment with default style, seeded with a request from the current
     * line items, and replaces the container's content. commitNowAllowingStateLoss lets this run
     * even after the activity's state has been saved, where a plain commit would throw.
     */
    private void firstInitialize() {
        WalletFragmentOptions options;
        options = WalletFragmentOptions.newBuilder()
                .setEnvironment(environment)
                .build();

        walletFragment = SupportWalletFragment.newInstance(options);

        WalletFragmentInitParams.Builder startParamsBuilder = WalletFragmentInitParams.newBuilder()
                .setMaskedWalletRequest(buildCartAndGetWalletRequest())
                .setMaskedWalletRequestCode(1002);

        walletFragment.initialize(startParamsBuilder.build());
        activity.getSupportFragmentManager().beginTransaction()
                .replace(fragmentContainer.getId(), walletFragment)
                .commitNowAllowingStateLoss();

        if (listener != null) {
            listener.showAndroidPay();
        }
    }

    /**
     * Turns state.lineItems into a Wallet cart and masked wallet request. The TOTAL item supplies
     * the cart total and estimated price and is not added as a line; TAX maps to tax,
     * DELIVERY_FEES to shipping, anything else to regular. Example: items ITEM, TAX, TOTAL give a
     * two-line cart priced from the TOTAL item. The cart is also stored in state.cart for
     * checkOut.
     */
    private MaskedWalletRequest buildCartAndGetWalletRequest() {
        LineItem totalLineItem = LineItemsUtil.getByRole(state.lineItems, LineItemRole.TOTAL);
        // With no TOTAL item the total and estimated price stay null.
        String totalPrice = (totalLineItem == null) ? null : WalletUtils.getWalletFormattedDecimalString(totalLineItem.totalPrice);

        com.google.android.gms.wallet.Cart.Builder cartBuilder = com.google.android.gms.wallet.Cart.newBuilder()
                .setCurrencyCode(currency)
                .setTotalPrice(totalPrice)
        ;

        int role;

        for (LineItem lineItem : state.lineItems) {
            switch (lineItem.role) {
                case TAX:
                    role = com.google.android.gms.wallet.LineItem.Role.TAX;
                    break;
                case DELIVERY_FEES:
                    role = com.google.android.gms.wallet.LineItem.Role.SHIPPING;
                    break;
                case TOTAL:
                    // The total goes on the cart itself, not as a line item
                    role = Integer.MIN_VALUE;
                    break;
                case ITEM:
                case FEES:
                default:
                    role = com.google.android.gms.wallet.LineItem.Role.REGULAR;
                    break;
            }

            com.google.android.gms.wallet.LineItem builtLineItem;

            // Integer.MIN_VALUE only marks the skipped total; no line is built for it.
            if (role == Integer.MIN_VALUE) {
                builtLineItem = null;
            } else {
                com.google.android.gms.wallet.LineItem.Builder builder = com.google.android.gms.wallet.LineItem.newBuilder();
                // Prices are set only when present, and a quantity of zero or less is left off.
                if (lineItem.unitPrice != null) {
                    builder.setUnitPrice(WalletUtils.getWalletFormattedDecimalString(lineItem.unitPrice));
                }
                if (lineItem.totalPrice != null) {
                    builder.setTotalPrice(WalletUtils.getWalletFormattedDecimalString(lineItem.totalPrice));
                }
                if (lineItem.quantity > 0) {
                    builder.setQuantity(String.valueOf(lineItem.quantity));
                }
                builtLineItem = builder
                        .setDescription(lineItem.label)
                        .setCurrencyCode(currency)
                        .setRole(role)
                        .build();
            }
            if (builtLineItem != null) {
                cartBuilder.addLineItem(builtLineItem);
            }
        }

        state.cart = cartBuilder.build();

        // Asks for a network token tied to the stored public key, which is why initialize does
        // nothing without one.
        final PaymentMethodTokenizationParameters parameters = PaymentMethodTokenizationParameters.newBuilder()
                .setPaymentMethodTokenizationType(PaymentMethodTokenizationType.NETWORK_TOKEN)
                .addParameter("publicKey", state.androidPayPublicKey)
                .build();

        // A phone number is always requested; the shipping address follows
        // state.isShippingRequired.
        return MaskedWalletRequest.newBuilder()
                .addAllowedCardNetworks(WalletUtils.getAllowedCardNetworks())
                .setMerchantName(merchantName)
                .setPhoneNumberRequired(true)
                .setShippingAddressRequired(state.isShippingRequired)
                .setCurrencyCode(currency)
                .setCart(state.cart)
                .setEstimatedTotalPrice(totalPrice)
                .setPaymentMethodTokenizationParameters(parameters)
                .build();
    }


    /**
     * Failures the auto-managed client cannot resolve become a fatal error with code -1.
     */
    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public final void onConnectionFailed(ConnectionResult result) {
            if (listener != null) {
                listener.onFatalError(-1, new RuntimeException("Connection to Google Services failed"));
            }
        }
    };

    @Override
    public void setListener(Listener listener) {
        // Triggers a fresh readiness check so the new listener soon gets a show or hide call.
        this.listener = listener;
        checkPayState();
    }

    @Override
    public boolean hasInitialized() {
        // True once a fragment was built or found, even if it is not currently added.
        return walletFragment != null;
    }

    @Override
    public boolean hasStartedPayCheckout() {
        return state.maskedWallet != null;
    }

    @Override
    public boolean isReadyToPay() {
        return state.isAndroidPayReady;
    }

    /**
     * Holds settings with defaults: production environment, USD, no-op logger, shipping not
     * required.
     */
    public static final class Builder {
        public int environment = WalletConstants.ENVIRONMENT_PRODUCTION;
        public String currency = "USD";
        public String merchantName;
        public Logger logger = NoopLogger.INSTANCE;
        public boolean isShippingRequired = false;
        public BaseFragmentActivity<?, ?> activity;
        public CrashReporter crashReporter;
        public ViewGroup fragmentContainer;

        protected Builder(BaseFragmentActivity<?, ?> activity) {
            this.activity = activity;
        }
    }
}
