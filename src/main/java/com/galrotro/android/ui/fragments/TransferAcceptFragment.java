/*
 * Shows a ticket transfer that another user has sent, lets the signed-in user choose a saved card,
 * and accepts the transfer by paying with that card's token. The Transfer arrives in the arguments
 * and is kept in a Parcelable State, together with the chosen payment method, the purchaser index,
 * an animation flag and the handle of the accept request; that State is what getInstanceState
 * returns and what onRestore takes back. Card picking is handled by a PaymentMethodsManager whose
 * listener feeds updatePaymentMethod. Accept results and API errors go through one observer and an
 * ApiErrorController. A verification-code error opens a reentry card, recaches the card and
 * retries the accept. When view coordinates are supplied, one ValueAnimator grows the screen out
 * of the tapped list row and later plays in reverse on exit.
 */
package com.galrotro.android.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrotro.android.R;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketGroupPending;
import com.galrotro.android.adapters.viewholders.ViewHolderTransfer;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.checkout.PurchaserFactory;
import com.galrotro.android.checkout.ThreatMetrix;
import com.galrotro.android.checkout.payment.PaymentMethodsManager;
import com.galrotro.android.checkout.payment.PaymentMethodsManagerImpl;
import com.galrotro.android.checkout.payment.util.CardUtils;
import com.galrotro.android.checkout.vault.PaymentVaultException;
import com.galrotro.android.dagger.injectors.TransferAcceptFragmentInjector;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.data.RxBinderUtils;
import com.galrotro.android.databinding.VerificationCodeReentryBinding;
import com.galrotro.android.error.ApiErrorController;
import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.android.rx.LoggerSubscriber;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.transfers.TransfersController;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder;
import com.galrotro.android.ui.interfaces.Navigable;
import com.galrotro.android.ui.views.ErrorTextLayout;
import com.galrotro.android.ui.views.ProgressSendButton;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.KeyboardUtils;
import com.galrotro.android.utilities.PurchaseUtils;
import com.galrotro.android.utilities.ResourcesHelper;
import com.galrotro.android.utilities.SpreedlyUtils;
import com.galrotro.android.utilities.UserUtils;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.ApiUtils;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.PaymentMethodCardType;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorParameter;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.error.ErrorCode;
import com.galrotro.api.model.transfers.Transfer;
import com.galrotro.api.retrofit.HttpErrorException;
import com.galrotro.java.tracker.TsmEnumTransfersAcceptPaymentType;
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin;
import com.galrotro.java.tracker.TsmTransfersAcceptError;
import com.galrotro.java.tracker.TsmTransfersAcceptSuccess;
import com.galrotro.java.util.Tuple2;

import cc.protea.spreedly.model.SpreedlyTransactionResponse;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Emitter;
import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.Subscription;
import rx.internal.operators.SingleFromCallable;

/**
 * The hosting activity must implement Navigable, because the exit animations end by calling
 * navigateBack on it.
 */
public class TransferAcceptFragment extends TopFragment {
    /**
     * Tag passed to the logger, to LoggerSubscriber and to the ApiErrorController.
     */
    static final String TAG = TransferAcceptFragment.class.getSimpleName();
    private static final String EXTRA_TRANSFER = "EXTRA_TRANSFER";
    /**
     * Holds the int array from ViewHolderTransfer; calculateTransitionAnimation reads index 0 as
     * the anchor's screen x and index 1 as its screen y.
     */
    private static final String EXTRA_VIEW_COORDINATES = "EXTRA_VIEW_COORDINATES";

    @BindView(R.id.cardHeader)
    CardView cardHeader;
    @BindView(R.id.imageDropDown)
    ImageView imageDropDown;
    @BindView(R.id.imagePayment)
    ImageView imagePayment;
    @BindView(R.id.layoutAppBar)
    AppBarLayout layoutAppBar;
    /**
     * The mock app bar and toolbar stand in while the transition plays and are hidden once the
     * animation passes 95% progress.
     */
    @BindView(R.id.layoutAppBarMock)
    AppBarLayout layoutAppBarMock;
    @BindView(R.id.layoutEventInfo)
    ViewGroup layoutEventInfo;
    @BindView(R.id.layoutInner)
    ViewGroup layoutInner;
    @BindView(R.id.layoutPaymentContainer)
    ViewGroup layoutPaymentContainer;
    @BindView(R.id.layoutPaymentMethod)
    ViewGroup layoutPaymentMethod;
    @BindView(R.id.layoutPaymentMethodFrame)
    ViewGroup layoutPaymentMethodFrame;
    @BindView(R.id.layoutRoot)
    ViewGroup layoutRoot;
    @BindView(R.id.layoutVerification)
    ViewGroup layoutVerification;
    @BindView(R.id.progressSendButton)
    ProgressSendButton progressSendButton;
    @BindView(R.id.scrollInner)
    ScrollView scrollInner;
    @BindView(R.id.textDescription)
    TextView textDescription;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textPaymentMethod)
    TextView textPaymentMethod;
    @BindView(R.id.textPricePerTicket)
    TextView textPricePerTicket;
    @BindView(R.id.textPriceTotal)
    TextView textPriceTotal;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarMock)
    Toolbar toolbarMock;
    /**
     * Card bound to VerificationCodeReentryBinding and shown inside layoutVerification when a
     * card's verification code has to be entered again.
     */
    @BindView(R.id.verificationCard)
    View verificationCard;
    @BindView(R.id.viewBackground)
    View viewBackground;
    @BindView(R.id.viewOverlay)
    View viewOverlay;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    /**
     * Shared error target for payment problems: manager errors, payment-category and token
     * parameter errors, and the two payment-method error codes all show here.
     */
    @BindView(R.id.errorPaymentMethod)
    ErrorTextLayout errorPaymentMethod;

    @Inject
    Analytics analytics;
    @Inject
    AuthController authController;
    @Inject
    PurchaserFactory purchaserFactory;
    @Inject
    RxBinder rxBinder;
    @Inject
    ResourcesHelper resourcesHelper;
    @Inject
    RxSchedulerFactory rxSchedulerFactory;
    @Inject
    ThreatMetrix threatMetrix;
    @Inject
    TransfersController transfersController;

    /**
     * Built in onCreateCustomView, so it exists only once the view has been created.
     */
    ApiErrorController apiErrorController;
    /**
     * Set to true only when an exit animation has ended; isFinished reports it.
     */
    boolean finished;
    private PaymentMethodsManager paymentMethodsManager;
    /**
     * Paired with state.purchaserIndex by setPurchaser, so onRestore can ask the factory for the
     * same purchaser again.
     */
    PurchaserFactory.Purchaser purchaser;
    /**
     * Non-null only between onAttach and onDetach; the exit listeners check it because an
     * animation can end after the fragment has detached.
     */
    Navigable navigable;
    VerificationCodeReentryBinding verificationCodeReentryBinding;
    /**
     * Live only while the verification reentry flow is pending; it is nulled when the flow
     * terminates and unsubscribed by animateExit.
     */
    Subscription verifyCardSubscription;
    private ViewHolderTicketGroupPending viewHolderTicketGroup;

    /**
     * The single 0-to-1 animator used both for the entry transition (start) and the exit
     * transition (reverse); calculateTransitionAnimation swaps its update listener each time.
     */
    ValueAnimator valueAnimatorTransition = ValueAnimator.ofFloat(0, 1);

    /**
     * Without coordinates, no grow transition plays, state.hasAnimated stays false, and exit
     * slides the screen down.
     */
    public static TransferAcceptFragment newInstance(Transfer transfer) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_TRANSFER, transfer);

        TransferAcceptFragment fragment = new TransferAcceptFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Stores the row's transition anchor so the screen can animate out of that row and back into
     * it.
     */
    public static TransferAcceptFragment newInstance(Transfer transfer, ViewHolderTransfer viewHolderTransfer) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_TRANSFER, transfer);
        arguments.putIntArray(EXTRA_VIEW_COORDINATES, viewHolderTransfer.getTicketGroupTransitionAnchor());

        TransferAcceptFragment fragment = new TransferAcceptFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected final void injectSelf(Object injector) {
        ((TransferAcceptFragmentInjector) injector).inject(this);
    }

    /**
     * Fails fast with IllegalArgumentException when the activity cannot navigate back, rather than
     * failing later when the exit animation ends.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (!(activity instanceof Navigable)) {
            throw new IllegalArgumentException(this.getClass().getSimpleName() + " requires " + activity.getClass().getSimpleName() + " to be Navigable");
        }

        navigable = (Navigable) activity;
    }

    /**
     * Clears the reference so any animation finishing after detach does not call into the old
     * activity.
     */
    @Override
    public void onDetach() {
        navigable = null;
        super.onDetach();
    }

    /**
     * Reads the transfer and creates a new purchaser; setPurchaser stores its index in state so a
     * restored instance can get the same one back.
     */
    @Override
    public final void onInitialCreate() {
        super.onInitialCreate();
        state.transfer = getArguments().getParcelable(EXTRA_TRANSFER);

        setPurchaser(purchaserFactory.create(threatMetrix));
    }

    @Override
    final View onCreateCustomView(LayoutInflater inflater, ViewGroup container) {
        View fragmentView = inflater.inflate(R.layout.fragment_transfer_accept, container, false);
        ButterKnife.bind(this, fragmentView);

        // The manager draws its UI into layoutPaymentMethodFrame and reports every selection
        // change back here, so updatePaymentMethod is the only place state.paymentMethod is set.
        paymentMethodsManager = new PaymentMethodsManagerImpl(layoutPaymentMethodFrame.getId(), errorPaymentMethod, authController, new PaymentMethodsManager.PaymentMethodManagerListener() {
            @Override
            public void showError(String message) {
                errorPaymentMethod.showErrorString(message);
            }

            @Override
            public void showFatalError(ApiError error, String message) {
                errorPaymentMethod.showErrorString(message);
            }

            @Override
            public void onInitialLoad() {
            }

            @Override
            public void onAddPaymentClicked() {
            }

            @Override
            public void onPaymentMethodSelected(@Nullable PaymentMethod paymentMethod) {
                updatePaymentMethod(paymentMethod);
            }

            // A newly added card replaces the display only when its token matches the current
            // selection; otherwise the selection stays unchanged.
            @Override
            public void onPaymentMethodAdded(@NonNull PaymentMethod newPaymentMethod) {
                if (state.paymentMethod != null && newPaymentMethod.token.equals(state.paymentMethod.token)) {
                    updatePaymentMethod(newPaymentMethod);
                }
            }

            // Refreshes the name and digits when the edited card is the selected one, matched by
            // token.
            @Override
            public void onPaymentMethodEdited(@NonNull PaymentMethod editedPaymentMethod) {
                if (editedPaymentMethod.token.equals(state.paymentMethod.token)) {
                    updatePaymentMethod(editedPaymentMethod);
                }
            }

            // Deleting any card clears the selection, whichever card was deleted.
            @Override
            public void onPaymentMethodDeleted(@NonNull PaymentMethod deletedPaymentMethod) {
                updatePaymentMethod(null);
            }

            @Override
            public void onPaymentMethodVaulted(@NonNull PaymentMethod newPaymentMethod) {
                updatePaymentMethod(newPaymentMethod);
            }

            @Override
            public void onUserUnauthorized() {
                // An unauthorized response from the manager logs out and leaves the screen, the
                // same path the accept observer takes.
                logoutAndExit();
            }
        }, getChildFragmentManager(), TsmEnumUserPaymentUiOrigin.PAID_TRANSFER, Single.create(new SingleFromCallable<Long>(() -> null)));

        // Makes the status-bar spacer exactly as tall as the system status bar, so the header
        // offsets computed for the transition include it.
        ViewGroup.LayoutParams paramsViewStatusBar = viewStatusBar.getLayoutParams();
        paramsViewStatusBar.height = resourcesHelper.getStatusBarHeight();

        // The mock toolbar carries a drawer-arrow icon and the back title, so the screen looks
        // like the page underneath while the transition runs.
        setUpNavigationToolbar(toolbarMock, R.string.back, null, R.menu.menu_card_edit, null);
        toolbarMock.setNavigationIcon(new DrawerArrowDrawable(getContext()));

        // The close icon exits right away, skipping animateExit's checks for the open verification
        // card and the open payment list.
        setUpNavigationToolbar(toolbar, R.string.title_activity_accept_transfer, v -> animateExitInternal(), 0, null);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);

        // Copies the transfer's quantity and event into its ticket group so the pending view
        // holder shows the transferred count and event details.
        state.transfer.ticketGroup.ownershipQuantity = state.transfer.quantity;
        state.transfer.ticketGroup.event = state.transfer.event;

        String formattedPricePerTicket = CurrencyUtil.getInstance().getDecimalCurrencyFormat().format(state.transfer.pricePerTicket);
        String formattedTotalPrice = CurrencyUtil.getInstance().getDecimalCurrencyFormat().format(state.transfer.total);
        textPricePerTicket.setText(formattedPricePerTicket);
        textPriceTotal.setText(formattedTotalPrice);

        // A quantity of 1 uses the dedicated singular string; any other count, 0 included, goes
        // through the plural resource with the count as its format argument.
        if (state.transfer.quantity == 1) {
            textDescription.setText(getResources().getString(R.string.tickets_subheader_singular));
        } else {
            textDescription.setText(getResources().getQuantityString(R.plurals.tickets_subheader, state.transfer.quantity, state.transfer.quantity));
        }

        // The view holder is built on layoutEventInfo and its itemView is added there;
        // calculateTransitionAnimation later measures that itemView as the row size to grow from.
        viewHolderTicketGroup = new ViewHolderTicketGroupPending(layoutEventInfo, ticketGroup -> {
            // clicks on the pending ticket group are ignored
        });
        viewHolderTicketGroup.bindData(state.transfer.ticketGroup);
        layoutEventInfo.addView(viewHolderTicketGroup.itemView);

        // The button label embeds the sender's display name and the same formatted total shown
        // above.
        progressSendButton.setText(getString(R.string.transfer_accept_button, UserUtils.getDisplayName(state.transfer.sender, getResources()), formattedTotalPrice));
        // While the button animates its progress, it forwards a value that becomes the overlay's
        // alpha, fading the screen behind it.
        progressSendButton.setListener(viewOverlay::setAlpha);

        int[] transitionCoordinates = getArguments().getIntArray(EXTRA_VIEW_COORDINATES);

        // With no coordinates, every section is made visible at once with no transition.
        if (transitionCoordinates == null) {
            layoutAppBar.setVisibility(View.VISIBLE);
            viewBackground.setVisibility(View.VISIBLE);
            cardHeader.setVisibility(View.VISIBLE);
            layoutEventInfo.setVisibility(View.VISIBLE);
            viewBackground.setVisibility(View.VISIBLE);
            progressSendButton.setVisibility(View.VISIBLE);
        } else {
            // Posted so layout has finished; calculateTransitionAnimation needs real heights and
            // on-screen locations, which are zero before the first layout pass. The start offsets
            // are applied before the views are made visible, so no frame shows them in their final
            // place.
            fragmentView.post(() -> {
                calculateTransitionAnimation(transitionCoordinates, true);

                layoutAppBar.setVisibility(View.VISIBLE);
                viewBackground.setVisibility(View.VISIBLE);
                cardHeader.setVisibility(View.VISIBLE);
                layoutEventInfo.setVisibility(View.VISIBLE);
                viewBackground.setVisibility(View.VISIBLE);
                progressSendButton.setVisibility(View.VISIBLE);

                valueAnimatorTransition.start();
            });
        }

        // Binds the reentry card in the layout to its generated binding class; the interceptor
        // below fills its texts and listeners.
        verificationCodeReentryBinding = DataBindingUtil.bind(verificationCard);

        // This fragment receives the general errors; the receivers set below take payment and
        // transfer errors out of that path.
        apiErrorController = new ApiErrorController(TAG, logger);
        apiErrorController.generalApiErrorReceiver = this;

        // Master receiver: Allow us to bubble up parameter errors to the payment method field
        apiErrorController.setParameterizedReceiver(ApiErrorCategory.PAYMENT, null, errorPaymentMethod);
        // Errors that name the payment method token parameter also go to the payment field,
        // whatever their category.
        apiErrorController.setParameterizedReceiver(null, ApiErrorParameter.PAYMENT_METHOD_TOKEN, errorPaymentMethod);

        // Payment errors
        apiErrorController.setCodeReceiver(errorPaymentMethod,
                ErrorCode.TRANSFERS_PAYMENT_METHOD_DOESNT_EXIST_ERROR,
                ErrorCode.TRANSFERS_PAYMENT_METHOD_REQUIRED_ERROR
        );

        // transfer errors are shown in a dialog that leaves the screen when dismissed
        apiErrorController.setCodeReceiver(new ApiErrorReceiver() {
            @Override
            public void showError(ApiError apiError) {
                new GalroTroAlertDialogBuilder(getContext())
                        .setContentText(ApiUtils.getDisplayMessage(apiError))
                        .setPositiveButton(R.string.ok)
                        .setOnPositiveClickListener(dialogInterface -> {
                            dialogInterface.dismiss();
                            animateExit();
                        })
                        .show();
            }

            @Override
            public void resetError() {
            }
        },
                ErrorCode.TRANSFER_ACCEPT_TICKET_IDS_REQUIRED,
                ErrorCode.TRANSFER_ACCEPT_BAD_TICKET_IDS,
                ErrorCode.TRANSFER_ACCEPT_BAD_TICKET_ID,
                ErrorCode.TRANSFER_ACCEPT_TICKETS_STALE,
                ErrorCode.TRANSFER_ACCEPT_TICKETS_NOT_AVAILABLE,
                ErrorCode.TRANSFER_ACCEPT_TRANSFER_NO_LONGER_OPEN,
                ErrorCode.TRANSFER_ACCEPT_TRANSFER_RECIPIENT_MISMATCH,
                ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_ACCEPTED_ERROR,
                ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_DECLINED_ERROR,
                ErrorCode.TRANSFERS_TRANSFER_HAS_ALREADY_BEEN_CANCELED_ERROR
        );

        // Catches payment errors on the verification-code parameter. Only CVV_RECACHE_REQUIRED
        // starts the reentry flow and returns true; any other code returns false.
        apiErrorController.errorInterceptors.errorInterceptors.put(ApiErrorCategory.PAYMENT, ApiErrorParameter.PAYMENT_VERIFICATION_CODE, apiError -> {
            if (apiError.getErrorCode() == ErrorCode.CVV_RECACHE_REQUIRED) {
                VerificationCodeReentryBinding dataBinding = verificationCodeReentryBinding;
                // The card's last four digits and type come from the current selection; the card
                // type decides which verification-code name the hint and subheader use.
                String lastFourDigits = state.paymentMethod.lastFourDigits;
                PaymentMethodCardType cardType = state.paymentMethod.cardType;
                String verificationCodeName = getString(CardUtils.getVerificationCodeNameStringResource(cardType));
                String verificationText = getString(R.string.new_purchase_confirm_verification_code_subheader, verificationCodeName);

                dataBinding.setCardIcon(CardUtils.getCardTypeSmallIconResource(cardType));
                dataBinding.setCardLastFourDigits(lastFourDigits);
                dataBinding.setVerificationHint(verificationCodeName);
                dataBinding.setVerificationText(verificationText);
                dataBinding.setSubmitText(getString(R.string.card_edit_confirm_subheader));

                // show the reentry form, emit the entered code (or null on cancel),
                // recache the card with it and then retry the accept
                verifyCardSubscription = Observable.zip(

                        Observable.fromEmitter(emitter -> {
                            // Runs when the zip subscribes, on the main scheduler, so showing the
                            // card and wiring listeners happen on the UI thread.
                            layoutVerification.setVisibility(View.VISIBLE);

                            // Runs when the emitter's subscription ends, by completion or by
                            // animateExit's unsubscribe; it detaches all three listeners and hides
                            // the card, so a later click cannot emit again.
                            emitter.setCancellation(() -> {
                                dataBinding.setCancelClickListener(null);
                                dataBinding.setPurchaseClickListener(null);
                                dataBinding.verificationCode.setOnEditorActionListener(null);
                                layoutVerification.setVisibility(View.GONE);
                            });

                            // Cancel emits null. The flatMap turns an empty code into an empty
                            // stream, so nothing is recached and onNext, and with it
                            // acceptTransfer, is never reached.
                            dataBinding.setCancelClickListener(v -> {
                                emitter.onNext(null);
                                emitter.onCompleted();
                            });
                            // Submit emits whatever is typed; an empty field takes the same no-op
                            // path as cancel.
                            dataBinding.setPurchaseClickListener(v -> {
                                emitter.onNext(dataBinding.verificationCode.getText().toString());
                                emitter.onCompleted();
                            });

                            // Clears any code left from an earlier prompt before the keyboard
                            // opens.
                            dataBinding.verificationCode.setText("");
                            KeyboardUtils.showKeyboard(dataBinding.verificationCode);
                            dataBinding.verificationCode.setOnEditorActionListener((view, actionId, event) -> {
                                // The keyboard's Go action submits just like the button; other
                                // actions return false and are left to the default handling.
                                if (actionId == EditorInfo.IME_ACTION_GO) {
                                    emitter.onNext(view.getText().toString());
                                    emitter.onCompleted();
                                    return true;
                                } else {
                                    return false;
                                }
                            });
                        }, Emitter.BackpressureMode.NONE),

                        Observable.just(state.paymentMethod),

                        new Func2Tupler<>()
                )
                        .subscribeOn(rxSchedulerFactory.main())
                        .observeOn(rxSchedulerFactory.api())
                        .flatMap(s -> TextUtils.isEmpty(s.first) ? Observable.empty() : purchaser.recache(s))
                        .doOnTerminate(() -> verifyCardSubscription = null)
                        .observeOn(rxSchedulerFactory.main())
                        .subscribe(new LoggerSubscriber<PaymentMethod>(TAG, logger) {
                            @Override
                            public void onNext(PaymentMethod paymentMethod) {
                                // Reached only after a non-empty code was entered and
                                // purchaser.recache emitted on the api scheduler; observeOn brings
                                // it back to main before the accept is retried with
                                // state.paymentMethod.
                                super.onNext(paymentMethod);

                                acceptTransfer();
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // PaymentVaultException is split into vault transaction errors,
                                // converted to API errors and shown through the same controller,
                                // and network errors, shown as the default message; any other
                                // failure shows the config-unavailable message.
                                super.onError(e);

                                if (e instanceof PaymentVaultException) {
                                    SpreedlyUtils.parsePaymentVaultException(((PaymentVaultException) e), new SpreedlyUtils.VaultExceptionDelegate() {
                                        @Override
                                        public void onSpreedlyError(SpreedlyTransactionResponse transactionResponse) {
                                            apiErrorController.showErrors(SpreedlyUtils.convertSpreedlyErrorsToApiErrors(transactionResponse));
                                        }

                                        @Override
                                        public void onNetworkError(IOException ioException) {
                                            showError(getString(R.string.api_error_default));
                                            TransferAcceptFragment.this.logger.e(TAG, "Network error", ioException);
                                        }
                                    });
                                } else {
                                    showError(R.string.purchase_error_config_unavailable);
                                    TransferAcceptFragment.this.logger.e(TAG, "Error verifying card", e);
                                }
                            }
                        });

                return true;
            } else {
                return false;
            }
        });

        return fragmentView;
    }

    /**
     * Works out the start offsets that make each section look as if it sits at the tapped row; the
     * resting position is translation 0. Entry applies those offsets first; both directions
     * install one update listener that interpolates linearly between offset and 0.
     */
    final void calculateTransitionAnimation(int[] transitionCoordinates, boolean enter) {
        int x1 = transitionCoordinates[0];
        int y1 = transitionCoordinates[1];

        int[] location1 = new int[2];
        int[] location2 = new int[2];
        int[] location3 = new int[2];

        // Holds the inner layout at least as tall as the scroll view while views move, so the
        // content does not collapse mid-transition.
        layoutInner.setMinimumHeight(scrollInner.getHeight());
        layoutEventInfo.getLocationOnScreen(location1);
        viewBackground.getLocationOnScreen(location2);
        viewHolderTicketGroup.itemView.getLocationOnScreen(location3);

        // Moves the event info so its content lines up with the anchor. Example: anchor x 40,
        // on-screen x 16, padding start 16 gives a start of 8; anchor y 600, on-screen y 200, top
        // padding 16 and 1dp of 3px gives 381.
        float startEventInfoX = x1 - location1[0] - layoutEventInfo.getPaddingStart();
        float startEventInfoY = y1 - location1[1] - layoutEventInfo.getPaddingTop() - ViewUtils.dpToPx(getContext(), 1);

        // The app bar starts one bar height above its place, the header starts above the app bar
        // and status bar together, and the button starts 1.5 times its height below, so all three
        // slide in from off screen.
        float startAppBarY = -layoutAppBar.getHeight();
        float startHeaderY = -cardHeader.getHeight() - layoutAppBar.getHeight() - viewStatusBar.getHeight();
        float startProgressY = progressSendButton.getHeight() * 1.5f;

        // The background starts at the row's x and at the anchor y measured from the background's
        // own top, sized like the row; it grows to the scroll view's size.
        float startBackgroundX = location3[0];
        float startBackgroundY = y1 - location2[1];

        float startBackgroundHeight = viewHolderTicketGroup.itemView.getHeight();
        float endBackgroundHeight = scrollInner.getHeight();
        float startBackgroundWidth = viewHolderTicketGroup.itemView.getWidth();
        float endBackgroundWidth = scrollInner.getWidth();

        if (enter) {
            layoutAppBar.setTranslationY(startAppBarY);
            cardHeader.setTranslationY(startHeaderY);
            progressSendButton.setTranslationY(startProgressY);
            layoutEventInfo.setTranslationX(startEventInfoX);
            layoutEventInfo.setTranslationY(startEventInfoY);

            // This listener is added only on entry. If the fragment is not resumed when the
            // animation ends, hasAnimated stays false and exit falls back to the slide-down path.
            valueAnimatorTransition.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (isResumed()) {
                        valueAnimatorTransition.removeListener(this);
                        state.hasAnimated = true;

                        // Hides the list page underneath once it is fully covered;
                        // commitAllowingStateLoss lets this run even after state has been saved.
                        getFragmentManager().beginTransaction().hide(getFragmentManager().findFragmentByTag("TicketGroupsFragment")).commitAllowingStateLoss();
                    }
                }
            });
        }

        valueAnimatorTransition.setInterpolator(new DecelerateInterpolator());
        // Clearing first leaves exactly one update listener, holding the start values of the
        // current direction; otherwise entry and exit listeners would fight over the same views.
        valueAnimatorTransition.removeAllUpdateListeners();

        valueAnimatorTransition.addUpdateListener(animation -> {
            // With reverse the fraction runs from 1 down to 0, so the same formulas carry the
            // views back to their start offsets.
            float progress = animation.getAnimatedFraction();

            // (0 - s) * p + s equals s * (1 - p): with a start of 381 and p of 0.5 the translation
            // is 190.5, reaching 0 at p 1.
            layoutEventInfo.setTranslationX((0 - startEventInfoX) * progress + startEventInfoX);
            layoutEventInfo.setTranslationY((0 - startEventInfoY) * progress + startEventInfoY);

            // Width and height are written straight into the layout params, interpolated from the
            // row size to the scroll view's size.
            viewBackground.getLayoutParams().width = (int) ((endBackgroundWidth - startBackgroundWidth) * progress + startBackgroundWidth);
            viewBackground.getLayoutParams().height = (int) ((endBackgroundHeight - startBackgroundHeight) * progress + startBackgroundHeight);
            viewBackground.setTranslationX((0 - startBackgroundX) * progress + startBackgroundX);
            viewBackground.setTranslationY((0 - startBackgroundY) * progress + startBackgroundY);

            // The app bar finishes in the first 40%: progress times 2.5, so p 0.2 gives 0.5, and
            // any p above 0.4 gives 1.
            float progress1 = (progress > 0.4f) ? 1 : progress * 2.5f;
            layoutAppBar.setTranslationY((0 - startAppBarY) * progress1 + startAppBarY);

            // Header and button update only from 0.35 on and move only after 0.5, at twice the
            // speed: p 0.75 gives 0.5. Below 0.35 they keep their last translation, which on entry
            // is the start offset.
            if (progress >= 0.35f) {
                float progress2 = Math.max(0f, (progress - 0.5f) * 2);
                cardHeader.setTranslationY((0 - startHeaderY) * progress2 + startHeaderY);
                progressSendButton.setTranslationY((0 - startProgressY) * progress2 + startProgressY);
                progressSendButton.requestLayout();
            }

            // Past 95% the mock bar is removed and the minimum height released so the scroll view
            // sizes to its content; below that both come back when reversing.
            layoutAppBarMock.setVisibility((progress >= 0.95f) ? View.GONE : View.VISIBLE);
            layoutInner.setMinimumHeight((progress >= 0.95f) ? 0 : scrollInner.getHeight());

        });

    }

    /**
     * A restored view hands the saved selection back to the manager instead of loading it fresh.
     * Rebinding through state.stateAccept reattaches the accept observer to a request that was
     * started before recreation.
     */
    @Override
    final void onPostCreateView(boolean savedInstanceState) {
        super.onPostCreateView(savedInstanceState);

        if (savedInstanceState) {
            paymentMethodsManager.onRestore(state.paymentMethod);
        } else {
            paymentMethodsManager.onCreate();
        }

        RxBinderUtils.rebind(rxBinder, this, state.stateAccept).subscribe(getAcceptObserver());
    }

    /**
     * The whole State is saved, so every field in it must survive writeToParcel and the parcel
     * constructor.
     */
    @Override
    protected final Parcelable getInstanceState() {
        return state;
    }

    /**
     * Swaps in the saved State and asks the factory for the purchaser at the saved index, creating
     * one if needed.
     */
    @Override
    protected final void onRestore(Parcelable savedInstanceState) {
        state = (State) savedInstanceState;

        setPurchaser(purchaserFactory.getOrCreate(state.purchaserIndex, threatMetrix));
    }

    /**
     * Back handling in order: close an open verification card, then let the payment manager
     * consume the press, then collapse an expanded payment list, and only then leave.
     */
    @Override
    public void animateExit() {
        super.animateExit();

        if (ViewUtils.isVisible(layoutVerification)) {
            // Unsubscribing fires the emitter's cancellation, which detaches the reentry
            // listeners; no recache and no retry follow.
            RxUtils.safeUnsubscribe(verifyCardSubscription);
            verifyCardSubscription = null;

            layoutVerification.setVisibility(View.GONE);
        } else if (!paymentMethodsManager.onBackPressed()) {
            if (layoutPaymentContainer.getHeight() > 0) {
                togglePaymentMethods();
            } else {
                animateExitInternal();
            }
        }
    }

    /**
     * Shows the list page first so it is visible behind the exit. After a completed entry
     * transition the grow animation runs in reverse; otherwise the whole screen slides down by its
     * own height.
     */
    final void animateExitInternal() {
        Fragment ticketGroupFragment = getFragmentManager().findFragmentByTag("TicketGroupsFragment");
        getFragmentManager().beginTransaction().show(ticketGroupFragment).commit();

        if (state.hasAnimated) {
            scrollInner.smoothScrollTo(0, 0);
            // Waits a frame after starting the scroll to the top, then measures locations again
            // with enter false, so no start offsets are set up front and the hide listener is not
            // added again.
            scrollInner.postOnAnimation(() -> {
                // Drops the entry listener in case it is still attached, leaving only the
                // navigate-back listener.
                valueAnimatorTransition.removeAllListeners();
                valueAnimatorTransition.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // finished is set before navigating back, even when the fragment is
                        // already detached and navigation is skipped.
                        finished = true;
                        if (navigable != null) {
                            navigable.navigateBack();
                        }
                    }
                });
                calculateTransitionAnimation(getArguments().getIntArray(EXTRA_VIEW_COORDINATES), false);
                valueAnimatorTransition.reverse();
            });
        } else {
            // just translate down

            ViewCompat.animate(layoutRoot)
                    .translationY(layoutRoot.getHeight())
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            finished = true;
                            if (navigable != null) {
                                navigable.navigateBack();
                            }
                        }
                    })
                    .start();
        }
    }

    @Override
    public final boolean isFinished() {
        return finished;
    }

    private void logoutAndExit() {
        authController.logoutAndPostUnauthorized(getActivity());

        // back off to the ticket groups page
        animateExitInternal();
    }

    /**
     * The tuple's first value is the purchaser's index in the factory, which is kept in State; the
     * second is the purchaser itself.
     */
    private void setPurchaser(Tuple2<Integer, PurchaserFactory.Purchaser> integerPurchaserTuple2) {
        state.purchaserIndex = integerPurchaserTuple2.first;
        purchaser = integerPurchaserTuple2.second;
    }

    /**
     * A null method shows the add-payment text, hides the card icon and collapses the name row; a
     * card shows its last four digits, its type's icon and the cardholder's name expanded to the
     * row width.
     */
    private void updatePaymentMethod(PaymentMethod paymentMethod) {
        state.paymentMethod = paymentMethod;

        if (paymentMethod == null) {
            textPaymentMethod.setText(R.string.add_payment);

            imagePayment.setVisibility(View.GONE);
            AnimationUtils.animateCollapseHeight(textName, null);
        } else {
            textPaymentMethod.setText(paymentMethod.lastFourDigits);
            imagePayment.setImageResource(PurchaseUtils.getCardDrawableResourceSmall(paymentMethod.cardType));

            imagePayment.setVisibility(View.VISIBLE);
            textName.setText(getString(R.string.checkout_card_with_name, paymentMethod.firstName, paymentMethod.lastName));
            AnimationUtils.animateExpandHeight(textName, layoutPaymentMethod.getWidth(), null);
        }
    }

    /**
     * A payment list taller than zero counts as open; toggling animates its height and turns the
     * arrow to 180 degrees when open, back to 0 when closed.
     */
    @OnClick(R.id.layoutPaymentMethod)
    public void togglePaymentMethods() {
        if (layoutPaymentContainer.getHeight() > 0) {
            AnimationUtils.animateCollapseHeight(layoutPaymentContainer, null);

            ViewCompat.animate(imageDropDown).rotation(0).start();
        } else {
            AnimationUtils.animateExpandHeight(layoutPaymentContainer, layoutPaymentMethod.getWidth(), null);

            ViewCompat.animate(imageDropDown).rotation(180).start();
        }
    }

    /**
     * Ignored while the button is already animating, so repeated taps send one request; with no
     * card it only shows the required error. Also called after a successful card recache.
     */
    @OnClick(R.id.progressSendButton)
    public void acceptTransfer() {
        if (!progressSendButton.isAnimating) {
            if (state.paymentMethod == null) {
                errorPaymentMethod.showErrorString(getString(R.string.buy_fetch_request_cards_payment_method_required));
            } else {
                progressSendButton.startProgress();

                // Binding to state.stateAccept lets onPostCreateView hand the same request to a
                // new observer after recreation.
                transfersController.accept(state.transfer, state.paymentMethod.token)
                        .compose(rxBinder.bind(this, state.stateAccept))
                        .subscribe(getAcceptObserver());
            }
        }
    }

    /**
     * One observer serves both a fresh accept and a rebound one, so it reads the transfer id,
     * ticket group and event from state or from the result, never from local variables.
     */
    private Observer<Transfer> getAcceptObserver() {
        return new AnalyticsApiSubscriber<ApiErrorsResponseApiError, Transfer>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void onNext(Transfer transfer) {
                // The exit is queued on the button so it runs after the button's progress
                // animation instead of cutting it short.
                progressSendButton.queueAction(() -> animateExitInternal());

                analytics.onTransferAcceptSuccess(false);
                TsmTransfersAcceptSuccess success = new TsmTransfersAcceptSuccess(transfer.id, transfer.ticketGroup.id);
                success.payment_type = TsmEnumTransfersAcceptPaymentType.CREDIT_CARD;
                success.event_id = transfer.event.id;
                analytics.track(success);
            }

            // Error analytics use the transfer in state, since no result exists; the HTTP status
            // is widened to long for the tracking event.
            @Override
            protected void recordAnalyticsError(int httpErrorStatusCode, @Nullable String errorCodesListed) {
                analytics.onTransferAcceptError(false);
                TsmTransfersAcceptError error = new TsmTransfersAcceptError(state.transfer.id, state.transfer.ticketGroup.id, (long) httpErrorStatusCode, errorCodesListed);
                error.event_id = state.transfer.event.id;
                analytics.track(error);
            }

            // Parsed API errors are routed by code and parameter to the payment field, the
            // transfer dialog, the verification interceptor, or the general receiver.
            @Override
            protected void onApiErrors(ApiErrorProvider error, List<ApiError> apiErrors) {
                apiErrorController.showErrors(apiErrors);
            }

            // Resets the button for any error so the user can try again.
            @Override
            protected void onAnyError(@Nullable Throwable e) {
                progressSendButton.resetProgress();
            }

            @Override
            protected void onUnauthorized(HttpErrorException ex, @Nullable List<ApiError> errors) {
                logoutAndExit();
            }

            @Override
            protected void onHttpError(HttpErrorException ex, String message, String url) {
                showError(R.string.api_error_default);
            }

            @Override
            protected void onUnknownError(Throwable e) {
                showError(R.string.api_error_default);
            }
        };
    }

    /**
     * Parcelable form of the screen state. writeToParcel and State(Parcel) must keep the same
     * field order: transfer, payment method, request holder, animation flag, purchaser index.
     */
    public static final class State implements Parcelable {
        public RxBinder.StateCallbackIdHolder stateAccept = new RxBinder.StateCallbackIdHolder();
        public Transfer transfer;
        public PaymentMethod paymentMethod;
        public boolean hasAnimated;
        public Integer purchaserIndex;

        public State() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.transfer, flags);
            dest.writeParcelable(this.paymentMethod, flags);
            dest.writeParcelable(this.stateAccept, flags);
            // The boolean is written as one byte, 1 or 0; reading treats any non-zero byte as
            // true.
            dest.writeByte(this.hasAnimated ? (byte) 1 : (byte) 0);
            // writeValue is used so a null purchaser index survives the round trip, which writeInt
            // could not carry.
            dest.writeValue(this.purchaserIndex);
        }

        protected State(Parcel in) {
            this.transfer = in.readParcelable(Transfer.class.getClassLoader());
            this.paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
            this.stateAccept = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            this.hasAnimated = in.readByte() != 0;
            this.purchaserIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Lets the framework rebuild State from a parcel through the protected constructor.
         */
        public static final Parcelable.Creator<State> CREATOR = new Parcelable.Creator<State>() {
            @Override
            public State createFromParcel(Parcel source) {
                return new State(source);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };
    }

    /**
     * A fresh State is used until onRestore replaces it with the saved one.
     */
    State state = new State();
}
