/*
 * Lets a user put sellable tickets from a ticket group up for sale, or change the price of or
 * close a listing they already have. Changes to quantity or price push a timestamp into a relay.
 * After 500 ms with no new push, one prelist request runs, tagged with the quantity and price it
 * was made for. Its result fills the price summary, the split choices and the recommended-price
 * link. The send button checks the input and asks for a new prelist if the stored one no longer
 * matches the input. Otherwise it creates the listing or changes its price. Request progress is
 * tracked by id holders in the parcelable State, so onPostCreateView can reattach observers after
 * a restore.
 */
package com.galrotro.android.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.R;
import com.galrotro.android.R2;
import com.galrotro.android.adapters.MarketplaceSplitAdapter;
import com.galrotro.android.adapters.SimpleSpinnerAdapter;
import com.galrotro.android.adapters.recycler.BaseRecyclerAdapter;
import com.galrotro.android.adapters.viewholders.ViewHolderMarketplaceLineItem;
import com.galrotro.android.adapters.viewholders.ViewHolderTicketGroupTransfer;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.dagger.injectors.TicketListingFragmentInjector;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.data.RxBinderUtils;
import com.galrotro.android.error.ApiErrorController;
import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.android.payout.PayoutMethodStore;
import com.galrotro.android.payout.PayoutMethodSuspendedError;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.AnalyticsApiSubscriber;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.rx.observer.LoggerObserver;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sales.MarketplaceController;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder;
import com.galrotro.android.ui.util.InputUtils;
import com.galrotro.android.ui.util.PrefixTextWatcher;
import com.galrotro.android.ui.views.ContentLoadingFrameLayout;
import com.galrotro.android.ui.views.ErrorTextLayout;
import com.galrotro.android.ui.views.InterceptingCoordinatorLayout;
import com.galrotro.android.ui.views.ProgressSendButton;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.KeyboardUtils;
import com.galrotro.android.utilities.NoopOnItemSelectedListener;
import com.galrotro.android.utilities.RxponentialBackoff;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.api.ApiUtils;
import com.galrotro.api.model.checkout.LineItemRole;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorParameter;
import com.galrotro.api.model.error.ApiErrorProvider;
import com.galrotro.api.model.error.ApiErrorsResponseApiError;
import com.galrotro.api.model.error.ErrorCode;
import com.galrotro.api.model.sales.MarketplaceLineItem;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.sales.MarketplaceListingRequest;
import com.galrotro.api.model.sales.MarketplaceListingRequestBuilder;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PrelistInfo;
import com.galrotro.api.model.sales.PricingStrategy;
import com.galrotro.api.model.sales.PricingStrategyRequest;
import com.galrotro.api.model.sales.PricingStrategyRequestBuilder;
import com.galrotro.api.model.sales.SplitOption;
import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.retrofit.HttpErrorException;
import com.galrotro.java.tracker.TsmEnumUserContactVerifyUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPayoutInfoEditUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodEditUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPayoutMethodUiOrigin;
import com.galrotro.java.tracker.TsmEnumUserPayoutUiOrigin;
import com.galrotro.java.tracker.TsmSellCloseError;
import com.galrotro.java.tracker.TsmSellCloseSuccess;
import com.galrotro.java.tracker.TsmSellCreateError;
import com.galrotro.java.tracker.TsmSellCreateSuccess;
import com.galrotro.java.tracker.TsmSellPriceEditError;
import com.galrotro.java.tracker.TsmSellPriceEditSuccess;
import com.galrotro.java.tracker.TsmSellPriceRecommendError;
import com.galrotro.java.tracker.TsmSellPriceRecommendSuccess;
import com.galrotro.java.util.Lists;
import com.galrotro.java.util.Tuple2;
import com.galrotro.java.util.Tuple3;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Editing mode is decided by whether a listing was passed to newInstance; the delete menu item,
 * fixed quantity and single split option follow from it.
 */
public class TicketListingFragment extends TicketScreenFragment<TicketListingFragment.State> {
    /**
     * Used as the log tag for the quantity LoggerObserver and for the ApiErrorController.
     */
    public static final String TAG = TicketListingFragment.class.getSimpleName();

    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Added to the price field by PrefixTextWatcher and stripped again in getPriceFromEditPrice
     * before parsing.
     */
    @BindString(R.string.dollar_sign) String pricePrefix;
    /**
     * Appended as a styled marker when the unfocused price equals the recommended one, and removed
     * again when the field gains focus.
     */
    @BindString(R.string.per_ticket_price_behavior) String priceSuffix;
    /**
     * Its dispatch listener clears price focus on outside taps but always returns false, so
     * touches still reach the child views.
     */
    @BindView(R2.id.layout_coordinator) InterceptingCoordinatorLayout layoutCoordinator;
    @BindView(R2.id.layout_splits) ViewGroup layoutSplits;
    @BindView(R2.id.layout_anchor_splits) ViewGroup layoutAnchorSplits;
    @BindView(R2.id.image_splits) ImageView imageSplits;
    @BindView(R2.id.spinner_quantity) Spinner spinnerQuantity;
    @BindView(R2.id.layout_anchor_quantity) ViewGroup layoutAnchorQuantity;
    @BindView(R2.id.error_quantity) ErrorTextLayout errorQuantity;
    @BindView(R2.id.layout_edit_price) TextInputLayout layoutEditPrice;
    @BindView(R2.id.edit_price) EditText editPrice;
    @BindView(R2.id.layout_price) ViewGroup layoutPrice;
    @BindView(R2.id.error_price) ErrorTextLayout errorPrice;
    @BindView(R2.id.layout_price_summary) ViewGroup layoutPriceSummary;
    @BindView(R2.id.text_use_recommended) TextView textUseRecommended;
    /**
     * Shows the prelist line items through adapterLineItems.
     */
    @BindView(R2.id.layout_line_items) AdapterLinearLayout layoutLineItems;
    @BindView(R2.id.spinner_splits) Spinner spinnerSplits;
    /**
     * Showing it also expands the price summary (see its listener), and showProgress/hideProgress
     * pair it with the send button's enabled state.
     */
    @BindView(R2.id.layout_progress) ContentLoadingFrameLayout layoutProgress;
    @BindView(R2.id.layout_payout_method) ViewGroup layoutPayoutMethod;
    @BindView(R2.id.error_payout_method) ErrorTextLayout errorPayoutMethod;
    @BindView(R2.id.image_payout_method) ImageView imagePayoutMethod;
    @BindView(R2.id.text_payout_method) TextView textPayoutMethod;
    @BindView(R2.id.layout_app_bar) AppBarLayout layoutAppBar;
    @BindView(R2.id.layout_event_info) ViewGroup layoutEventInfo;
    @BindView(R2.id.progress_button_send) ProgressSendButton progressSendButton;
    @BindView(R2.id.view_overlay) View viewOverlay;

    /**
     * The fields below are set by the injector that injectSelf calls.
     */
    RxSchedulerFactory rxSchedulerFactory;
    MarketplaceController marketplaceController;
    PayoutMethodStore payoutMethodStore;
    RxBinder rxBinder;
    Logger logger;
    Analytics analytics;

    /**
     * Holds the prelist split options for new listings, or the listing's own single option while
     * editing.
     */
    private MarketplaceSplitAdapter adapterSplits = new MarketplaceSplitAdapter();
    private BaseRecyclerAdapter<MarketplaceLineItem, ViewHolderMarketplaceLineItem> adapterLineItems;
    private SimpleSpinnerAdapter<Integer> adapterQuantity;
    /**
     * Each fetchPrelist pushes the current time; the time itself is never read, and the push only
     * marks that a new prelist is wanted.
     */
    private PublishRelay<Long> relayPrelist = PublishRelay.create();
    /**
     * The prelist request in flight; it is unsubscribed before each new one so only the newest
     * result is applied, and onResume checks it to avoid starting a duplicate.
     */
    private Subscription subscriptionPrelist;
    /**
     * Subscription to the debounced relay; it is replaced in each onPostCreateView so a recreated
     * view never has two pipelines firing requests.
     */
    private Subscription subscriptionRelay;
    /**
     * Fade-out animation of the use-recommended link; kept so calculateRecommended can cancel it
     * before showing new text, otherwise its end action could hide fresh text.
     */
    private ViewPropertyAnimatorCompat animatorRecommended;
    /**
     * Routes API errors from the prelist, list, change-price and close requests to the field error
     * views set up in onCreateInnerView.
     */
    private ApiErrorController apiErrorController;

    /**
     * Supplies the subclass State so the base fragment keeps and parcels the listing fields below.
     */
    @Override
    protected TicketScreenFragment.State getNewState() {
        return new State();
    }

    @Override
    protected void injectSelf(Object injectable) {
        ((TicketListingFragmentInjector) injectable).inject(this);
    }

    /**
     * A null listing means a new listing is being created; a non-null one means that listing is
     * being edited or closed.
     */
    public static TicketListingFragment newInstance(TicketGroup ticketGroup, @Nullable MarketplaceListing listing, int colorBackgroundDark) {
        TicketListingFragment fragment = new TicketListingFragment();

        Bundle args = getArguments(ticketGroup, colorBackgroundDark);
        // Read back under the same key in onInitialCreate.
        args.putParcelable("EXTRA_LISTING", listing);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onInitialCreate() {
        super.onInitialCreate();

        state.marketplaceListing = getArguments().getParcelable("EXTRA_LISTING");
        // Editing is decided only by whether a listing was passed in.
        state.isEditing = state.marketplaceListing != null;
    }

    @Override
    protected View onCreateInnerView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_ticket_listing, container, false);
        ButterKnife.bind(this, view);

        // The delete item closes the listing and reads state.marketplaceListing.id; the editing
        // branch below is what makes the item visible and enabled.
        setUpNavigationToolbar(toolbar, R.string.action_delete_listing, null, R.menu.menu_listing, item -> {
            boolean result = false;
            switch (item.getItemId()) {
                case R.id.action_delete:
                    progressSendButton.startProgress();
                    // Bound with stateClose so onPostCreateView can reattach
                    // getListingCloseObserver if the view is recreated while the close request
                    // runs.
                    marketplaceController.closeListing(state.marketplaceListing.id)
                        .compose(rxBinder.bind(this, state.stateClose))
                        .subscribe(getListingCloseObserver());
                    result = true;
                    break;
            }
            return result;
        });

        toolbar.setNavigationIcon(R.drawable.ic_close);
        // The colour comes from the arguments stored by newInstance.
        layoutAppBar.setBackgroundColor(state.colorBackgroundDark);

        // Create event info component
        ViewHolderTicketGroupTransfer viewHolder = new ViewHolderTicketGroupTransfer(layoutEventInfo, ticketGroup -> {
            // no-op
        });
        // Shows the event summary for the ticket group; its click callback does nothing.
        viewHolder.bindData(state.ticketGroup);
        layoutEventInfo.addView(viewHolder.itemView);

        // Connect split drop down
        spinnerSplits.setAdapter(adapterSplits);
        // Focus on the split spinner only logs an analytics event.
        spinnerSplits.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                analytics.logEvent(null, "Public Sales", "Splits", "show", null);
            }
        });
        spinnerSplits.setOnItemSelectedListener(new NoopOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // view can be null when no row is laid out yet. Example: rows 48 px high with
                // position 2 give an offset of -96, so the open list starts two rows up and the
                // chosen row sits over the spinner.
                if (view != null) {
                    // Open the drop down over the selected item
                    spinnerSplits.setDropDownVerticalOffset(-(view.getHeight() * position));
                }
                // Only stores the choice; it is read when the listing request is built.
                setSplitOption(adapterSplits.getItem(position));
            }
        });

        // A raw input type changes only the keyboard that is shown, not what text is accepted, so
        // getPriceFromEditPrice must cope with text that doesn't parse.
        editPrice.setRawInputType(InputType.TYPE_CLASS_PHONE);
        // Each focus change reruns calculateRecommended, because the link and the suffix marker
        // depend on whether the field has focus.
        PrefixTextWatcher.attachToEditText(editPrice, pricePrefix, (v, hasFocus) -> {
            if (hasFocus) {
                KeyboardUtils.showKeyboard(editPrice);
                analytics.logEvent(null, "Public Sales", "Price", "tap", null);
            }

            calculateRecommended();
            // The text may have just gained or lost the suffix marker, so the field is laid out
            // again.
            editPrice.requestLayout();
        });

        // Counts sellable tickets. Example: four tickets of which three are sellable give 3. A
        // null list or no sellable tickets give 0, which is raised to 1 so the quantity range and
        // default are never zero.
        int quantityMax = 0;
        if (state.ticketGroup.tickets != null) {
            for (Ticket ticket : state.ticketGroup.tickets) {
                quantityMax = ticket.isSellable ? quantityMax + 1 : quantityMax;
            }
        }
        state.quantityMax = quantityMax == 0 ? 1 : quantityMax;
        if (state.isEditing) {
            MenuItem menuItem = toolbar.getMenu().findItem(R.id.action_delete);
            menuItem.setVisible(true);
            menuItem.setEnabled(true);

            // While editing, the quantity is the listing's own and cannot be changed.
            state.quantity = state.marketplaceListing.quantity;

            // Listing already has a price, don't try to adjust to recommended
            state.hasCheckedRecommendedPrice = true;

            // The split row is shown only when the listing has a non-empty split type, and the
            // adapter then holds just that one option.
            if (state.marketplaceListing.splitOption != null && !TextUtils.isEmpty(state.marketplaceListing.splitOption.type)) {
                state.splitOption = state.marketplaceListing.splitOption;
                adapterSplits.setOptions(Lists.of(state.splitOption));
                // Sets the height directly instead of going through setSplitsVisibility, so the
                // row appears at once at its natural size.
                layoutSplits.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutSplits.setVisibility(View.VISIBLE);
            }

            // Quantity and split option can't be changed while editing
            spinnerSplits.setEnabled(false);
            spinnerQuantity.setEnabled(false);

            // Show whole prices without a fraction
            BigDecimal price = state.marketplaceListing.pricePerTicket;
            // Example: 25.00 has scale 2 and strips to scale 0, so it becomes 25. A value of
            // 250.00 strips to 2.5E+2 (scale -1), and setScale(0) gives 250 rather than exponent
            // form. A value of 25.50 strips to scale 1 and is kept.
            if (price.scale() > 0 && price.stripTrailingZeros().scale() <= 0) {
                price = price.setScale(0, RoundingMode.DOWN);
            }

            // setPrice also reruns calculateRecommended; the flag set above stops the first
            // prelist result from replacing this price.
            setPrice(price);
        } else {
            // Zero means no quantity chosen yet; a non-zero value already in state is kept.
            if (state.quantity == 0) {
                // If no quantity is set yet, default to max
                state.quantity = state.quantityMax;
            }
        }

        // The split icon is hidden while editing because the split choice is locked.
        imageSplits.setVisibility(state.isEditing ? View.GONE : View.VISIBLE);

        // Starts with only the current quantity; for new listings the full range replaces it
        // below. Labels come from a plurals resource, for example a count of 3 gives the plural
        // form for 3.
        adapterQuantity = new SimpleSpinnerAdapter.Builder<Integer>(integer -> getResources().getQuantityString(R.plurals.quantity, integer, integer))
            .setData(Lists.of(state.quantity))
            .setDropDownColor(ContextCompat.getColor(getContext(), R.color.selector_item_accent))
            .setPaddingRight((int) ViewUtils.dpToPx(getContext(), 16f))
            .simpleSpinnerAdapter;
        spinnerQuantity.setAdapter(adapterQuantity);
        spinnerQuantity.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                analytics.onQuantityTap();
            }
        });
        // Each selection stores the quantity, relabels the send button, hides splits for one
        // ticket and asks for a new prelist.
        spinnerQuantity.setOnItemSelectedListener(new NoopOnItemSelectedListener() {
            // The first selection callback is not logged as a user save; only later ones are.
            boolean isNotFirst;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int quantity = adapterQuantity.getItem(position);
                state.quantity = quantity;

                if (state.isEditing) {
                    progressSendButton.setText(getString(R.string.push_it));
                } else {
                    progressSendButton.setText(getResources().getQuantityString(R.plurals.list_tickets, quantity, quantity));
                }

                // Splits are shown again only by setPrelistInfo, when the quantity is above 1 and
                // options exist.
                if (state.quantity <= 1) {
                    setSplitsVisibility(View.GONE);
                }
                // Debounced through the relay, so scrolling through quantities sends one request.
                fetchPrelist();

                if (isNotFirst) {
                    analytics.logEvent(null, "Public Sales", "Quantity", "save", null);
                }
                isNotFirst = true;
            }
        });

        // With no tickets an error is shown and the adapter keeps only the single default
        // quantity.
        if (state.ticketGroup.tickets == null) {
            showError(getString(R.string.ticket_unavailable));
        } else if (state.isEditing) {
            // Only disable when in editing mode because we display single quantity of listing always. Otherwise we show a full drop down
            spinnerQuantity.setEnabled(false);
        } else {
            // With no scheduler this emits on the calling thread, so the list is in place before
            // onPostCreateView selects an index. Example: a max of 3 gives [1, 2, 3]; an error
            // falls back to an empty list.
            Observable.range(1, state.quantityMax)
                .toList()
                .onErrorResumeNext(Observable.just(new ArrayList<>()))
                .subscribe(new LoggerObserver<List<Integer>>(TAG, super.logger) {
                    @Override
                    public void onNext(List<Integer> data) {
                        super.onNext(data);

                        adapterQuantity.setData(data);

                        // Disable spinner if there is only one option
                        if (adapterQuantity.getCount() <= 1) {
                            // A max of 1 gives one row, so there is nothing to choose.
                            spinnerQuantity.setEnabled(false);
                        }
                    }
                });
        }

        // The summary is expanded whenever loading is shown, so the progress view has room inside
        // it.
        layoutProgress.setListener(new ContentLoadingFrameLayout.VisibilityListener() {
            @Override
            public void onShown() {
                // Expand the price summary when loading is shown
                setPriceSummaryVisibility(View.VISIBLE);
            }
        });

        // Binds prelist line items; rows with the TOTAL role get one colour and all other rows get
        // another, for both label and price.
        adapterLineItems = new BaseRecyclerAdapter<MarketplaceLineItem, ViewHolderMarketplaceLineItem>() {
            @Override
            protected void onBindViewHolder(RecyclerView.ViewHolder viewHolder, MarketplaceLineItem marketplaceLineItem) {
                ViewHolderMarketplaceLineItem holder = (ViewHolderMarketplaceLineItem) viewHolder;
                holder.textLabel.setText(marketplaceLineItem.label);
                // unitPrice is formatted with the shared decimal currency format.
                holder.textPrice.setText(CurrencyUtil.getInstance().getDecimalCurrencyFormat().format(marketplaceLineItem.unitPrice));

                int color;
                if (marketplaceLineItem.role == LineItemRole.TOTAL) {
                    color = ContextCompat.getColor(holder.itemView.getContext(), R.color.blumine);
                } else {
                    color = ContextCompat.getColor(holder.itemView.getContext(), R.color.midnight);
                }
                holder.textLabel.setTextColor(color);
                holder.textPrice.setTextColor(color);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolderMarketplaceLineItem(parent);
            }
        };
        layoutLineItems.setAdapter(adapterLineItems);

        // On a touch down while the price has focus, the raw touch point is tested against the
        // field and the use-recommended link. A tap on the link must not clear focus first,
        // because calculateRecommended hides the link once the field loses focus and the tap would
        // be lost.
        layoutCoordinator.setDispatchOnTouchListener((view1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && editPrice.hasFocus()) {
                // Clear focus on touches outside the price and recommended bounds
                Rect priceRect = new Rect();
                Rect recommendedRect = new Rect();
                layoutEditPrice.getGlobalVisibleRect(priceRect);
                textUseRecommended.getGlobalVisibleRect(recommendedRect);

                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                if (!priceRect.contains(x, y) && !recommendedRect.contains(x, y)) {
                    clearFocus();
                }
            }

            // Returning false leaves the touch to normal dispatch.
            return false;
        });

        // The button reports an alpha value and the overlay takes it on.
        progressSendButton.setListener(alpha -> viewOverlay.setAlpha(alpha));

        // Handles the error for a missing verified phone number with a yes/no dialog; yes opens
        // the user edit screen. There is no field error to reset.
        ApiErrorReceiver receiverPhone = new ApiErrorReceiver() {
            @Override
            public void showError(ApiError apiError) {
                new GalroTroAlertDialogBuilder(getContext())
                        .setTitle(ApiUtils.getDisplayMessage(apiError))
                        .setPositiveButton(R.string.yes)
                        .setNegativeButton(R.string.no)
                        .setOnPositiveClickListener(dialog -> {
                            startActivity(IntentFactory.getUserEditIntent(getContext()));
                            dialog.dismiss();
                        })
                        .show();
            }

            @Override
            public void resetError() {
                // no-op
            }
        };
        // This fragment receives any API error that no parameter or code mapping below claims.
        apiErrorController = new ApiErrorController(TAG, super.logger);
        apiErrorController.generalApiErrorReceiver = this;
        // Errors naming a parameter go to the matching field's error view; pricing type and price
        // per ticket share the price error view.
        apiErrorController.setParameterizedReceiver(null, ApiErrorParameter.PRICING_STRATEGY_TYPE, errorPrice);
        apiErrorController.setParameterizedReceiver(null, ApiErrorParameter.PRICE_PER_TICKET, errorPrice);
        apiErrorController.setParameterizedReceiver(null, ApiErrorParameter.QUANTITY, errorQuantity);
        apiErrorController.setParameterizedReceiver(null, ApiErrorParameter.PAYOUT_METHOD, errorPayoutMethod);
        // The same fields are also reached by error code, for errors without a parameter.
        apiErrorController.setCodeReceiver(errorPrice, ErrorCode.USER_LISTINGS_BAD_PRICING_STRATEGY_TYPE, ErrorCode.USER_LISTINGS_BAD_PRICE_PER_TICKET_ERROR);
        apiErrorController.setCodeReceiver(errorQuantity, ErrorCode.USER_LISTINGS_BAD_QUANTITY_ERROR);
        apiErrorController.setCodeReceiver(errorPayoutMethod, ErrorCode.USER_LISTINGS_PAYOUT_METHOD_REQUIRED);
        apiErrorController.setCodeReceiver(receiverPhone, ErrorCode.USER_LISTINGS_VERIFIED_MOBILE_PHONE_NUMBER_REQUIRED);
        // These codes mean the listing cannot go ahead, so they go to the fatal receiver instead
        // of a field.
        apiErrorController.setCodeReceiver(getFatalReceiver(), ErrorCode.USER_LISTINGS_TOO_MANY_OPEN_LISTINGS, ErrorCode.USER_LISTINGS_NO_LISTING_FOUND_ERROR, ErrorCode.USER_LISTINGS_EVENT_PAST_CUTOFF_ERROR, ErrorCode.USER_LISTINGS_LISTING_ALREADY_CLOSED_ERROR);
        return view;
    }

    @Override
    protected void onPostCreateView(boolean isRestoreState) {
        super.onPostCreateView(isRestoreState);

        // After a restore, each request still tracked by its id holder is reattached to a new
        // observer. The prelist one also regains its progress hooks and is stored, so onResume and
        // the relay can see it.
        if (isRestoreState) {
            RxBinderUtils.rebind(rxBinder, this, state.stateList).subscribe(getListObserver());
            subscriptionPrelist = RxBinderUtils.rebind(rxBinder, this, state.statePrelist).doOnSubscribe(this::showProgress).doOnUnsubscribe(this::hideProgress).subscribe(getPrelistObserver());
            RxBinderUtils.rebind(rxBinder, this, state.stateChangePrice).subscribe(getChangePriceObserver());
            RxBinderUtils.rebind(rxBinder, this, state.stateClose).subscribe(getListingCloseObserver());
        }

        // Bursts within 500 ms collapse into one request. Work then moves to the main thread,
        // where subscriptionPrelist and the views are touched.
        Observable<Long> relayObservable = relayPrelist
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(rxSchedulerFactory.main())
            .doOnNext(timestamp -> {
                // Cancels the older request so a slow reply can't overwrite a newer one.
                RxUtils.safeUnsubscribe(subscriptionPrelist);

                // The quantity and price are captured now and carried in the tuple, so the
                // observer records exactly what the prelist was computed for. listTickets later
                // compares these with the current input.
                final int quantity = state.quantity;
                final BigDecimal price = getPriceFromEditPrice();

                // The request runs on the API scheduler, with backoff retries, and is bound to
                // statePrelist so a restore can reattach it; progress shows while it is
                // subscribed.
                subscriptionPrelist = marketplaceController
                    .prelistInfo(state.ticketGroup.id, state.quantity, getPriceFromEditPrice())
                    .subscribeOn(rxSchedulerFactory.api())
                    .map(prelistInfo -> Tuple3.create(prelistInfo, quantity, price))
                    .compose(RxponentialBackoff.backoff(2, TimeUnit.SECONDS, 5))
                    .observeOn(rxSchedulerFactory.main())
                    .compose(rxBinder.bind(this, state.statePrelist))
                    .doOnSubscribe(this::showProgress)
                    .doOnUnsubscribe(this::hideProgress)
                    .subscribe(getPrelistObserver());
            });
        // All the work happens in doOnNext, so the subscriber does nothing with the items.
        Subscriber<Long> s = new EmptySubscriber<>();
        // Drops the pipeline from a previous view before subscribing a new one.
        RxUtils.safeUnsubscribe(subscriptionRelay);
        subscriptionRelay = relayObservable.subscribe(s);

        // Select the current quantity
        if (!state.isEditing) {
            // For new listings the data is 1..max, so the index is quantity minus 1; for example,
            // quantity 3 selects index 2. Selecting fires the listener, which triggers a prelist.
            spinnerQuantity.setSelection(adapterQuantity.data.indexOf(state.quantity));
        }

        // A restored fragment reattaches to any payout request in flight; a fresh one shows the
        // placeholder and then loads the payout method.
        if (isRestoreState) {
            RxBinderUtils.rebind(rxBinder, this, state.payoutMethodIdHolder).subscribe(getPayoutMethodSubscriber());
        } else {
            showNoPayout();
            refreshPayoutMethod();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches only when there is no stored prelist info and no request running. If a request
        // is running, its observer will apply the result.
        if (state.preListInfo == null && (subscriptionPrelist == null || subscriptionPrelist.isUnsubscribed())) {
            fetchPrelist();
        } else if (state.preListInfo != null) {
            // Reapplies the stored info to the new views using the quantity and price it was
            // computed for.
            setPrelistInfo(state.preListInfo, state.preListInfoLastQuantity, state.preListInfoLastPrice);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the request code used in editPayoutMethod; the result code is not checked, so
        // the payout method is reloaded whether the user saved or backed out.
        if (requestCode == 1) {
            refreshPayoutMethod();
        }
    }

    private void refreshPayoutMethod() {
        // Bound to payoutMethodIdHolder, which onPostCreateView uses to reattach after a restore.
        payoutMethodStore
            .payoutMethod()
            .compose(rxBinder.<PayoutMethod>schedule())
            .compose(rxBinder.bind(this, state.payoutMethodIdHolder))
            .subscribe(getPayoutMethodSubscriber());
    }

    /**
     * Stores the payout method in state, where listTickets requires it, and shows an icon and
     * label by funding type. Email and phone share the same icon and label; a null method or an
     * unmatched type falls through to the placeholder.
     */
    private Observer<PayoutMethod> getPayoutMethodSubscriber() {
        return new AnalyticsApiSubscriber<PayoutMethod, ApiErrorsResponseApiError>(ApiErrorsResponseApiError.class, logger) {
            @Override
            public void onNext(PayoutMethod payoutMethod) {
                getInstanceState().payoutMethod = payoutMethod;
                if (payoutMethod != null) {
                    switch (payoutMethod.funding.type) {
                        case EMAIL:
                            imagePayoutMethod.setImageResource(R.drawable.ic_paypal);
                            imagePayoutMethod.setVisibility(View.VISIBLE);
                            textPayoutMethod.setText(R.string.placeholder_payout_paypal);
                            return;
                        case PHONE:
                            imagePayoutMethod.setImageResource(R.drawable.ic_paypal);
                            imagePayoutMethod.setVisibility(View.VISIBLE);
                            textPayoutMethod.setText(R.string.placeholder_payout_paypal);
                            return;
                        case BANK:
                            imagePayoutMethod.setImageResource(R.drawable.ic_bank);
                            imagePayoutMethod.setVisibility(View.VISIBLE);
                            textPayoutMethod.setText(R.string.placeholder_payout_bank_transfer);
                            return;
                    }
                }

                showNoPayout();
            }

            @Override
            public void onAnyError(@Nullable Throwable e) {
                // Clearing it makes the next send attempt ask for a payout method and load it
                // again.
                getInstanceState().payoutMethod = null;
                showNoPayout();
            }

            @Override
            public void onApiErrors(ApiErrorProvider apiErrorProvider, List<ApiError> apiErrors) {
                // no-op
            }

            @Override
            public void recordAnalyticsError(int errorCode, @Nullable String errorMessage) {
                // no-op
            }

            @Override
            public void onUnauthorized(HttpErrorException httpErrorException, @Nullable List<ApiError> apiErrors) {
                handleUnauthorized();
            }

            @Override
            public void onHttpError(HttpErrorException he, String errorMessage, String errorDisplayMessage) {
                showError(R.string.server_error);
            }

            @Override
            public void onUnknownError(Throwable throwable) {
                showError(R.string.server_error);
            }
        };
    }

    /**
     * Placeholder shown when there is no usable payout method.
     */
    private void showNoPayout() {
        imagePayoutMethod.setVisibility(View.GONE);
        textPayoutMethod.setText(R.string.placeholder_payout_method);
    }

    @OnClick(R2.id.text_use_recommended)
    public void useRecommendedPrice() {
        // With no recommendation yet, the tap does nothing.
        if (state.priceRecommended != null) {
            // Waits for the ripple to finish, then fills in the price, asks for a prelist and
            // drops focus, which hides the link.
            AnimationUtils.waitForRipple(textUseRecommended, () -> {
                setPrice(state.priceRecommended);
                fetchPrelist();
                clearFocus();
            });
        }
    }

    @OnEditorAction(R2.id.edit_price)
    public boolean onEditorAction(int actionId) {
        // Done hides the keyboard and consumes the action; any other action gets default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            KeyboardUtils.hideKeyboard(editPrice);
            return true;
        }
        return false;
    }

    @OnTextChanged(value = R2.id.edit_price, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including the setText calls from setPrice and
        // calculateRecommended.
        BigDecimal price = getPriceFromEditPrice();
        if (price != null && price.signum() > 0) {
            // Truncate to 2 decimal places
            if (price.scale() > 2) {
                // Example: 25.999 has scale 3 and becomes 25.99. The setText in setPrice runs this
                // method again with scale 2, which takes the other branch.
                setPrice(price.setScale(2, RoundingMode.DOWN));
            } else {
                // Dismiss any errors
                errorPrice.resetError();

                // A valid price clears the error, updates the recommendation link and requests a
                // new prelist.
                calculateRecommended();
                fetchPrelist();

                analytics.logEvent(null, "Public Sales", "Change Price", null, null);
            }
        } else {
            // The length includes the prefix. Example: text holding only the prefix has length 1
            // and shows no error, while prefix plus "abc" has length 4 and shows the invalid
            // message. Zero and negative prices also reach this branch.
            int length = s.toString().trim().length();
            if (length > 1) {
                errorPrice.showError(R.string.price_invalid);
            } else {
                errorPrice.resetError();
            }

            // With no usable price, the line items would be stale, so the summary collapses.
            setPriceSummaryVisibility(View.GONE);
        }
    }

    /**
     * Updates the use-recommended link and the suffix marker from the entered price, the
     * recommended price and focus.
     */
    private void calculateRecommended() {
        boolean isNotUserError;

        BigDecimal price = getPriceFromEditPrice();
        // compareTo ignores scale, so 25 and 25.00 count as equal to the recommendation.
        isNotUserError = state.priceRecommended != null && price != null && price.compareTo(state.priceRecommended) == 0;

        // Offer the recommended price only when it differs from the entered one
        String text = null;
        if (!isNotUserError && state.priceRecommended != null) {
            text = getString(R.string.use_recommended, state.priceRecommended);
        }

        // Stops a running fade-out before its end action can hide the view again.
        AnimationUtils.cancel(animatorRecommended);
        textUseRecommended.setVisibility(View.VISIBLE);
        // The link fades in only while the field has focus. Starting from alpha 0 when it was
        // empty gives a fade from nothing.
        if (!TextUtils.isEmpty(text) && editPrice.hasFocus()) {
            if (textUseRecommended.length() == 0) {
                textUseRecommended.setAlpha(0f);
            }

            textUseRecommended.setText(text);
            ViewCompat
                .animate(textUseRecommended)
                .alpha(1f)
                .withLayer();
        } else if (textUseRecommended.length() > 0 || textUseRecommended.getAlpha() > 0) {
            // Text or visible alpha is left, so it fades out and then hides and clears.
            animatorRecommended = ViewCompat
                .animate(textUseRecommended)
                .alpha(0f)
                .withLayer()
                .withEndAction(() -> {
                    textUseRecommended.setVisibility(View.GONE);
                    textUseRecommended.setText(null);
                });
        } else {
            // Nothing is showing, so the view is reset at once with no animation.
            textUseRecommended.setAlpha(0f);
            textUseRecommended.setText(null);
            textUseRecommended.setVisibility(View.GONE);
        }

        // Add / Remove decorators
        final String input = editPrice.getText().toString();
        // When unfocused and equal to the recommendation, the suffix is appended once. The setText
        // below runs afterTextChanged and this method again, and the contains check stops a second
        // append.
        if (!editPrice.hasFocus()) {
            if (isNotUserError && !input.contains(priceSuffix)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(input).append(priceSuffix);

                // Scales the suffix relative to the field's text size; for example, dimensions of
                // 12 and 16 give a ratio of 0.75.
                float workaround = getResources().getDimension(R.dimen.text_size_xsmall) / getResources().getDimension(R.dimen.edit_text_normal_size);
                // Each span runs from the end of the input to the end of the builder, so only the
                // suffix is styled.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.midnight)), input.length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new RelativeSizeSpan(workaround), input.length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                Typeface typeface = TypefaceUtils.load(getContext().getAssets(), getString(R.string.font_regular));
                spannableStringBuilder.setSpan(new CalligraphyTypefaceSpan(typeface), input.length(), spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                editPrice.setText(spannableStringBuilder);
            }
        } else if (input.contains(priceSuffix)) {
            // While focused, the suffix is removed so the user edits just the number.
            String inputWithoutSuffix = input.replaceAll(Pattern.quote(priceSuffix), "");
            editPrice.setText(inputWithoutSuffix);
        }
    }

    @OnClick(R2.id.layout_price)
    public void focusPrice() {
        editPrice.requestFocus();
    }

    private BigDecimal getPriceFromEditPrice() {
        BigDecimal price = null;
        try {
            // Prefix and suffix are stripped before parsing and are quoted so their characters
            // aren't read as regex syntax.
            String input = editPrice.getText().toString()
                .replaceAll(Pattern.quote(pricePrefix), "")
                .replaceAll(Pattern.quote(priceSuffix), "");
            input = InputUtils.getSanitizedInputValue(input);
            // Text that can't be parsed, including empty text, throws NumberFormatException and
            // leaves the result null.
            price = new BigDecimal(input);
        } catch (NumberFormatException ignored) {
        }
        return price;
    }

    private void fetchPrelist() {
        // Only pushes a timestamp; the request runs after the debounce, and only while the relay
        // subscription from onPostCreateView is live.
        relayPrelist.call(System.currentTimeMillis());
    }

    private void showProgress() {
        layoutProgress.show();
        // Send stays disabled while a prelist loads, so submission never uses info that is being
        // replaced.
        progressSendButton.setEnabled(false);
    }

    private void hideProgress() {
        layoutProgress.hide();
        progressSendButton.setEnabled(true);
    }

    /**
     * onNext applies the prelist and tracks a recommendation success or error, depending on
     * whether a recommended price came back. Errors re-enable the price field and reset the send
     * button.
     */
    private Observer<Tuple3<PrelistInfo, Integer, BigDecimal>> getPrelistObserver() {
        return new AnalyticsApiSubscriber<Tuple3<PrelistInfo, Integer, BigDecimal>, ApiErrorsResponseApiError>(ApiErrorsResponseApiError.class, super.logger) {
            @Override
            public void onApiErrors(ApiErrorProvider apiErrorProvider, List<ApiError> apiErrors) {
                apiErrorController.showErrors(apiErrors);
            }

            @Override
            public void onNext(Tuple3<PrelistInfo, Integer, BigDecimal> tuple2) {
                PrelistInfo prelistInfo = tuple2.first;

                setPrelistInfo(prelistInfo, tuple2.second, tuple2.third);

                // Null for a new listing.
                final String listingId = state.marketplaceListing == null ? null : state.marketplaceListing.id;
                // Without a recommended price, an error event is sent carrying the requested price
                // and quantity and the limits and fee from the reply.
                if (prelistInfo.priceRecommendation.price == null) {
                    TsmSellPriceRecommendError error = new TsmSellPriceRecommendError(state.ticketGroup.event.id, state.ticketGroup.id);
                    error.price_per_ticket = tuple2.third;
                    error.quantity = (long) tuple2.second;
                    error.fee_percentage = BigDecimal.valueOf(prelistInfo.feePercentage);
                    error.max_price_per_ticket = prelistInfo.maxPricePerTicket;
                    error.max_quantity = (long) prelistInfo.maxQuantity;
                    error.listing_id = listingId;
                    analytics.track(error);

                } else {
                    TsmSellPriceRecommendSuccess success = new TsmSellPriceRecommendSuccess(state.ticketGroup.event.id, state.ticketGroup.id, prelistInfo.priceRecommendation.price, (long) tuple2.second, prelistInfo.maxPricePerTicket, new BigDecimal(prelistInfo.feePercentage), (long) prelistInfo.maxQuantity);
                    success.price_per_ticket = tuple2.third;
                    success.listing_id = listingId;
                    analytics.track(success);
                }
            }

            @Override
            public void onStart() {
                // no-op
            }

            @Override
            public void onAnyError(@Nullable Throwable throwable) {
                editPrice.setEnabled(true);
                progressSendButton.resetProgress();
            }

            @Override
            public void recordAnalyticsError(int errorCode, @Nullable String errorMessage) {
                // Builds a recommendation error from the error code and message, without the
                // request details.
                String listingId = state.marketplaceListing == null ? null : state.marketplaceListing.id;

                TsmSellPriceRecommendError error = new TsmSellPriceRecommendError(state.ticketGroup.event.id, state.ticketGroup.id);
                error.error_code = (long) errorCode;
                error.error_message = errorMessage;
                error.listing_id = listingId;
                analytics.track(error);
            }

            @Override
            public void onUnauthorized(HttpErrorException httpErrorException, @Nullable List<ApiError> apiErrors) {
                handleUnauthorized();
            }

            @Override
            public void onHttpError(HttpErrorException he, String errorMessage, String errorDisplayMessage) {
                showError(R.string.server_error);
            }

            @Override
            public void onUnknownError(Throwable throwable) {
                showError(R.string.server_error);
            }
        };
    }

    private void setPrelistInfo(PrelistInfo prelistInfo, int quantity, BigDecimal price) {
        // If we haven't set a price, set price to recommended price
        if (!state.hasCheckedRecommendedPrice) {
            // Auto-fills only an empty field. The check flag is set after this whether or not a
            // fill happened, so later results never overwrite the user's price.
            if (prelistInfo.priceRecommendation.price != null && editPrice.length() == 0) {
                state.priceRecommended = prelistInfo.priceRecommendation.price;
                setPrice(state.priceRecommended);
            }

            // Only do this once
            state.hasCheckedRecommendedPrice = true;
        }

        // The quantity and price stored here are what listTickets compares with the current input
        // before submitting.
        state.preListInfo = prelistInfo;
        state.preListInfoLastQuantity = quantity;
        state.preListInfoLastPrice = price;

        // A length of 1 or less means at most the prefix is present, so there is no price to
        // summarise.
        if (editPrice.length() <= 1) {
            setPriceSummaryVisibility(View.GONE);
        } else {
            // Fixes the layout at its current measured height before the line items change;
            // animateExpandHeight then sizes it.
            layoutPriceSummary.getLayoutParams().height = layoutPriceSummary.getHeight();
            adapterLineItems.setItems(prelistInfo.lineItems == null ? Collections.emptyList() : prelistInfo.lineItems);

            setPriceSummaryVisibility(View.VISIBLE);
        }

        // Split options from the server are applied only to new listings; while editing, the
        // adapter keeps the listing's own option.
        if (!Lists.isNullOrEmpty(prelistInfo.splitOptions) && !state.isEditing) {
            adapterSplits.setOptions(prelistInfo.splitOptions);

            // The earlier choice is unavailable when no option in the new list has the same type,
            // compared without case; two null types count as a match.
            boolean chosenOptionIsUnavailable = state.splitOption != null && !state.isEditing && !Lists.contains(prelistInfo.splitOptions, option -> {
                String a = option.type;
                String b = state.splitOption.type;
                return a == null ? b == null : a.equalsIgnoreCase(b);
            });

            if (state.splitOption == null || chosenOptionIsUnavailable) {
                // Pick the default option, or the first one if none is marked default
                SplitOption defaultOption = null;
                // Example: options [A, B(default), C] pick B; if none is marked default, A is
                // picked.
                if (!Lists.isNullOrEmpty(prelistInfo.splitOptions)) {
                    defaultOption = prelistInfo.splitOptions.get(0);
                    for (SplitOption splitOption : prelistInfo.splitOptions) {
                        if (splitOption.isDefault) {
                            defaultOption = splitOption;
                            break;
                        }
                    }
                }
                state.splitOption = defaultOption;
            }

            // Tells the user the earlier split choice was replaced; the dialog can't be cancelled
            // and is closed only by its button.
            if (chosenOptionIsUnavailable) {
                GalroTroAlertDialogBuilder dialog = new GalroTroAlertDialogBuilder(getContext())
                    .setTitle(R.string.dialog_title_split_choose_error)
                    .setContentText(R.string.dialog_message_split_choose_error);
                dialog.cancelable = false;
                dialog.setPositiveButton(R.string.yes)
                    .setOnPositiveClickListener(AlertDialog::dismiss)
                    .show();
            }

            setSplitOption(state.splitOption);
        }

        // Splits show for more than one ticket when options exist, or when editing a listing that
        // has a split type.
        boolean isMultiQuantity = state.quantity > 1 && !Lists.isNullOrEmpty(prelistInfo.splitOptions);
        boolean shouldShowSplits = isMultiQuantity || (state.isEditing && state.marketplaceListing.splitOption != null && !TextUtils.isEmpty(state.marketplaceListing.splitOption.type));
        setSplitsVisibility(shouldShowSplits ? View.VISIBLE : View.GONE);

        // Calculate recommendation
        state.priceRecommended = prelistInfo.priceRecommendation.price;
        calculateRecommended();
    }

    private void setPriceSummaryVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            // The event info width is passed to the expand helper along with the view.
            AnimationUtils.animateExpandHeight(layoutPriceSummary, layoutEventInfo.getWidth(), null);
        } else if (visibility == View.GONE) {
            // After collapsing, the line items are emptied so stale rows aren't shown on the next
            // expand.
            AnimationUtils.animateCollapseHeight(layoutPriceSummary, new AnimationUtils.HeightCallback() {
                @Override
                public void onComplete() {
                    adapterLineItems.setItems(Collections.emptyList());
                }
            });
        } else {
            // Other visibility values are applied directly, with no animation.
            layoutPriceSummary.setVisibility(visibility);
        }
    }

    private void setSplitsVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            AnimationUtils.animateExpandHeight(layoutSplits, layoutEventInfo.getWidth(), null);
        } else if (visibility == View.GONE) {
            AnimationUtils.animateCollapseHeight(layoutSplits, null);
        } else {
            layoutSplits.setVisibility(visibility);
        }
    }

    private void setPrice(BigDecimal price) {
        // BigDecimal.toString keeps the scale, so 25.50 stays "25.50".
        String priceString = price.toString();
        // setText runs afterTextChanged, so validation, truncation and a prelist request all
        // follow.
        editPrice.setText(priceString);
        // Puts the cursor after the new text.
        editPrice.setSelection(editPrice.length());

        calculateRecommended();
    }

    public final void clearFocus() {
        // Does nothing when the field isn't focused, so the keyboard isn't touched.
        if (editPrice.hasFocus()) {
            editPrice.clearFocus();
            KeyboardUtils.hideKeyboard(editPrice);
        }
    }

    private void setSplitOption(SplitOption option) {
        // Read when the listing request is built, and only when the quantity is above 1.
        state.splitOption = option;
    }

    @OnClick(R2.id.progress_button_send)
    public void listTickets() {
        // Ignores taps while the button is animating a request, so nothing is sent twice.
        if (progressSendButton.isAnimating) {
            return;
        }

        // Checks run in order: tickets exist, price entered, payout method known, price valid,
        // prelist current. Only the first failing check reports.
        if (state.ticketGroup.tickets == null) {
            showError(getString(R.string.tickets_unavailable));
        } else if (editPrice.length() == 0) {
            errorPrice.showError(R.string.price_required);
        } else if (state.payoutMethod == null) {
            // Also reloads the payout method, in case it was added elsewhere.
            errorPayoutMethod.showError(R.string.add_payout_method);
            refreshPayoutMethod();
        } else {
            BigDecimal price = getPriceFromEditPrice();
            if (price == null || price.signum() <= 0) {
                errorPrice.showError(R.string.price_invalid);
            } else if (state.preListInfoLastQuantity != state.quantity || state.preListInfoLastPrice == null || state.preListInfoLastPrice.compareTo(getPriceFromEditPrice()) != 0) {
                fetchPrelist();
            } else {
                KeyboardUtils.hideKeyboard(editPrice);
                // Progress starts only after every check has passed.
                progressSendButton.startProgress();

                if (state.isEditing) {
                    // Kept in state so the error analytics can read the requested price after a
                    // restore.
                    state.requestChangePricePending = new PricingStrategyRequestBuilder()
                        .setPricePerTicket(getPriceFromEditPrice())
                        .build();

                    // Waits for both the price change and the first payout method value. The
                    // observer gets the pricing result and the payout method as a pair.
                    Observable.zip(
                        marketplaceController.changeListingPricing(state.marketplaceListing.id, state.requestChangePricePending)
                            .compose(rxBinder.bind(TicketListingFragment.this, state.stateChangePrice)),
                        payoutMethodStore.payoutMethod().first(),
                        new Func2Tupler<>()
                    ).subscribe(getChangePriceObserver());
                } else {
                    // Takes the first sellable tickets in order up to the quantity. Example:
                    // tickets [sellable, not, sellable, sellable] with quantity 2 send the first
                    // and third ids.
                    List<Long> ticketIds = new ArrayList<>(this.state.quantity);
                    for (Ticket ticket : this.state.ticketGroup.tickets) {
                        if (ticket.isSellable && ticketIds.size() < this.state.quantity) {
                            ticketIds.add(ticket.id);
                        }
                    }

                    // Kept in state so list-error analytics can read its price, quantity and split
                    // type.
                    state.requestListingPending = new MarketplaceListingRequestBuilder()
                        .setPricePerTicket(getPriceFromEditPrice())
                        .setEventId(state.ticketGroup.event.id)
                        .setQuantity(state.quantity)
                        .setTicketIds(ticketIds)
                        .setSplitType(state.splitOption != null && state.quantity > 1 ? state.splitOption.type : null)
                        .build();

                    // Gets the first active payout method within 30 seconds, then creates the
                    // listing. A timeout surfaces as a TimeoutException, which getListObserver
                    // shows as a list timeout.
                    payoutMethodStore
                        .activePayoutMethod()
                        .timeout(30, TimeUnit.SECONDS)
                        .first()
                        .flatMap(payoutMethod -> marketplaceController.createListing(state.requestListingPending))
                        .observeOn(rxSchedulerFactory.main())
                        .compose(rxBinder.bind(this, state.stateList))
                        .subscribe(getListObserver());
                }
            }
        }
    }

    @OnClick(R2.id.layout_payout_method)
    public void editPayoutMethod() {
        Activity activity = getActivity();
        // Without an attached activity, no intent can be built, so the tap is ignored.
        if (activity == null) {
            return;
        }

        analytics.onPayoutMethodTap();

        Intent intent = IntentFactory.getPayoutMethodsIntent(activity, TsmEnumUserPayoutUiOrigin.PUBLIC_SALE, TsmEnumUserPayoutInfoEditUiOrigin.PUBLIC_SALE, TsmEnumUserPayoutMethodUiOrigin.PUBLIC_SALE, TsmEnumUserPayoutMethodEditUiOrigin.PUBLIC_SALE, TsmEnumUserContactVerifyUiOrigin.PUBLIC_SALE);
        // Request code 1 is what onActivityResult checks before reloading the payout method.
        startActivityForResult(intent, 1);
    }

    /**
     * On success, clears the pending request, queues the exit after the button animation and
     * tracks the edit. The price field is disabled for the duration of the request.
     */
    private Observer<Tuple2<PricingStrategy, PayoutMethod>> getChangePriceObserver() {
        return new AnalyticsApiSubscriber<Tuple2<PricingStrategy, PayoutMethod>, ApiErrorsResponseApiError>(ApiErrorsResponseApiError.class, super.logger) {
            @Override
            public void onApiErrors(ApiErrorProvider apiErrorProvider, List<ApiError> apiErrors) {
                apiErrorController.showErrors(apiErrors);
            }

            @Override
            public void onNext(Tuple2<PricingStrategy, PayoutMethod> tuple2) {
                // Cleared once the server has accepted the change.
                state.requestChangePricePending = null;

                // The exit waits for the button's queued animation.
                progressSendButton.queueAction(() -> animateExitInternal());

                TsmSellPriceEditSuccess success = new TsmSellPriceEditSuccess(state.ticketGroup.id, state.marketplaceListing.id, state.marketplaceListing.pricingStrategy.pricePerTicket);
                success.event_id = state.ticketGroup.event.id;
                success.previous_price_per_ticket = tuple2.first.pricePerTicket;
                analytics.track(success);
            }

            @Override
            public void onStart() {
                editPrice.setEnabled(false);
            }

            @Override
            public void onEnd() {
                editPrice.setEnabled(true);
            }

            @Override
            public void onAnyError(@Nullable Throwable throwable) {
                editPrice.setEnabled(true);
                progressSendButton.resetProgress();
            }

            @Override
            public void recordAnalyticsError(int errorCode, @Nullable String errorMessage) {
                TsmSellPriceEditError error = new TsmSellPriceEditError(state.ticketGroup.id, state.marketplaceListing.id, state.marketplaceListing.pricingStrategy.pricePerTicket, (long) errorCode, errorMessage);
                error.event_id = state.ticketGroup.event.id;
                error.previous_price_per_ticket = state.requestChangePricePending.pricingStrategy.pricePerTicket;
                analytics.track(error);
            }

            @Override
            public void onUnauthorized(HttpErrorException httpErrorException, @Nullable List<ApiError> apiErrors) {
                handleUnauthorized();
            }

            @Override
            public void onHttpError(HttpErrorException he, String errorMessage, String errorDisplayMessage) {
                showError(R.string.server_error);
            }

            @Override
            public void onUnknownError(Throwable throwable) {
                showError(R.string.server_error);
            }
        };
    }

    /**
     * Handles listing creation. Success clears the pending request and leaves after the button
     * animation; failures reset the button and are reported with the pending request's details.
     */
    private Observer<MarketplaceListing> getListObserver() {
        return new AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(ApiErrorsResponseApiError.class, super.logger) {
            @Override
            public void onApiErrors(ApiErrorProvider apiErrorProvider, List<ApiError> apiErrors) {
                apiErrorController.showErrors(apiErrors);
            }

            @Override
            public void onNext(MarketplaceListing marketplaceListing) {
                state.requestListingPending = null;

                progressSendButton.queueAction(() -> animateExitInternal());

                // Null when no prelist ever arrived.
                final BigDecimal preListRecommendedPrice = state.preListInfo == null ? null : state.preListInfo.priceRecommendation.price;
                analytics.logEvent(null, "Public Sales", "Public Sale: Success", null, null);

                TsmSellCreateSuccess success = new TsmSellCreateSuccess(state.ticketGroup.event.id, state.ticketGroup.id, marketplaceListing.id, marketplaceListing.pricePerTicket, (long) marketplaceListing.quantity);
                success.split_type = marketplaceListing.splitOption == null ? null : marketplaceListing.splitOption.type;
                success.recommended_price = preListRecommendedPrice;
                analytics.track(success);
            }

            @Override
            public void onStart() {
                editPrice.setEnabled(false);
            }

            @Override
            public void onEnd() {
                editPrice.setEnabled(true);
            }

            @Override
            public void onAnyError(@Nullable Throwable throwable) {
                editPrice.setEnabled(true);
                progressSendButton.resetProgress();
            }

            @Override
            public void recordAnalyticsError(int errorCode, @Nullable String errorMessage) {
                final BigDecimal preListRecommendedPrice = state.preListInfo == null ? null : state.preListInfo.priceRecommendation.price;

                analytics.logEvent(null, "Public Sales", "Public Sale: Failed", null, null);

                TsmSellCreateError error = new TsmSellCreateError(state.ticketGroup.event.id, state.ticketGroup.id, state.requestListingPending.pricePerTicket, (long) state.requestListingPending.quantity, (long) errorCode, errorMessage);
                error.split_type = state.requestListingPending.splitType;
                error.recommended_price = preListRecommendedPrice;
                analytics.track(error);
            }

            @Override
            public void onUnauthorized(HttpErrorException httpErrorException, @Nullable List<ApiError> apiErrors) {
                handleUnauthorized();
            }

            @Override
            public void onHttpError(HttpErrorException he, String errorMessage, String errorDisplayMessage) {
                showError(R.string.server_error);
            }

            @Override
            public void onUnknownError(Throwable throwable) {
                // Errors may arrive wrapped, so both the error and its cause are checked for a
                // timeout or a suspended payout method before falling back to the generic message.
                if (throwable instanceof TimeoutException || throwable.getCause() instanceof TimeoutException) {
                    showError(R.string.list_timeout);
                } else if (throwable instanceof PayoutMethodSuspendedError || throwable.getCause() instanceof PayoutMethodSuspendedError) {
                    showError(R.string.listing_payee_verification);
                } else {
                    showError(R.string.server_error);
                }
            }
        };
    }

    /**
     * Handles closing a listing; success leaves the screen after the button animation, and errors
     * only reset the button.
     */
    private Observer<MarketplaceListing> getListingCloseObserver() {
        return new AnalyticsApiSubscriber<MarketplaceListing, ApiErrorsResponseApiError>(ApiErrorsResponseApiError.class, super.logger) {
            @Override
            public void onApiErrors(ApiErrorProvider apiErrorProvider, List<ApiError> list) {
                apiErrorController.showErrors(list);
            }

            @Override
            public void onNext(MarketplaceListing marketplaceListing) {
                progressSendButton.queueAction(() -> animateExitInternal());

                TsmSellCloseSuccess success = new TsmSellCloseSuccess(state.ticketGroup.id, marketplaceListing.id);
                success.event_id = state.ticketGroup.event.id;
                analytics.track(success);
            }

            // Overridden with an empty body, so nothing runs when the request ends.
            @Override
            public void onEnd() {

            }

            @Override
            public void onAnyError(@Nullable Throwable throwable) {
                progressSendButton.resetProgress();
            }

            @Override
            public void onUnauthorized(HttpErrorException httpErrorException, @Nullable List<ApiError> apiErrors) {
                handleUnauthorized();
            }

            @Override
            public void onHttpError(HttpErrorException he, String errorMessage, String errorDisplayMessage) {
                showError(R.string.server_error);
            }

            @Override
            public void onUnknownError(Throwable throwable) {
                showError(R.string.server_error);
            }

            @Override
            public void recordAnalyticsError(int errorCode, @Nullable String errorMessage) {
                TsmSellCloseError error = new TsmSellCloseError(state.ticketGroup.id, state.marketplaceListing.id, (long) errorCode, errorMessage);
                error.event_id = state.ticketGroup.event.id;
                analytics.track(error);
            }
        };
    }

    /**
     * Fragment state kept across recreation. The read order in the Parcel constructor must match
     * the write order in writeToParcel field for field, so any new field needs the same position
     * in both.
     */
    public static class State extends TicketScreenFragment.State {
        public MarketplaceListing marketplaceListing;
        /**
         * Zero means no quantity chosen yet; onCreateInnerView then picks quantityMax.
         */
        public int quantity = 0;
        /**
         * Sellable ticket count, never below 1 once the view is created.
         */
        public int quantityMax = 0;

        public BigDecimal priceRecommended;
        /**
         * Once true, prelist replies no longer auto-fill the price; editing sets it at once.
         */
        public boolean hasCheckedRecommendedPrice;

        /**
         * There is one id holder per request kind; each is given to rxBinder.bind and read by
         * RxBinderUtils.rebind after a restore.
         */
        public RxBinder.StateCallbackIdHolder statePrelist = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder stateList = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder stateChangePrice = new RxBinder.StateCallbackIdHolder();
        public RxBinder.StateCallbackIdHolder stateClose = new RxBinder.StateCallbackIdHolder();

        /**
         * The requests being sent, kept for error analytics; each is cleared when its request
         * succeeds.
         */
        public MarketplaceListingRequest requestListingPending;
        public PricingStrategyRequest requestChangePricePending;
        /**
         * Last prelist reply; onResume reapplies it to new views instead of fetching again.
         */
        public PrelistInfo preListInfo;
        /**
         * Quantity and price the stored prelist was made for; listTickets refuses to submit when
         * either differs from the input.
         */
        public int preListInfoLastQuantity;
        public BigDecimal preListInfoLastPrice;
        public SplitOption splitOption;
        public boolean isEditing;
        public RxBinder.StateCallbackIdHolder payoutMethodIdHolder = new RxBinder.StateCallbackIdHolder();
        /**
         * Null until a payout method loads, and cleared again on a load error.
         */
        public PayoutMethod payoutMethod;

        public State() {
            super();
        }

        /**
         * Reads in exactly the order writeToParcel writes. Booleans travel as one byte each, and
         * BigDecimals travel as serializables.
         */
        protected State(Parcel in) {
            super(in);
            marketplaceListing = in.readParcelable(MarketplaceListing.class.getClassLoader());
            quantity = in.readInt();
            quantityMax = in.readInt();
            priceRecommended = (BigDecimal) in.readSerializable();
            hasCheckedRecommendedPrice = in.readByte() != 0;
            statePrelist = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            stateList = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            stateChangePrice = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            stateClose = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            requestListingPending = in.readParcelable(MarketplaceListingRequest.class.getClassLoader());
            requestChangePricePending = in.readParcelable(PricingStrategyRequest.class.getClassLoader());
            preListInfo = in.readParcelable(PrelistInfo.class.getClassLoader());
            preListInfoLastQuantity = in.readInt();
            preListInfoLastPrice = (BigDecimal) in.readSerializable();
            splitOption = in.readParcelable(SplitOption.class.getClassLoader());
            isEditing = in.readByte() != 0;
            payoutMethodIdHolder = in.readParcelable(RxBinder.StateCallbackIdHolder.class.getClassLoader());
            payoutMethod = in.readParcelable(PayoutMethod.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The base state is written first, matching super(in) in the constructor.
            super.writeToParcel(dest, flags);
            dest.writeParcelable(marketplaceListing, flags);
            dest.writeInt(quantity);
            dest.writeInt(quantityMax);
            dest.writeSerializable(priceRecommended);
            dest.writeByte(hasCheckedRecommendedPrice ? (byte) 1 : 0);
            dest.writeParcelable(statePrelist, flags);
            dest.writeParcelable(stateList, flags);
            dest.writeParcelable(stateChangePrice, flags);
            dest.writeParcelable(stateClose, flags);
            dest.writeParcelable(requestListingPending, flags);
            dest.writeParcelable(requestChangePricePending, flags);
            dest.writeParcelable(preListInfo, flags);
            dest.writeInt(preListInfoLastQuantity);
            dest.writeSerializable(preListInfoLastPrice);
            dest.writeParcelable(splitOption, flags);
            dest.writeByte(isEditing ? (byte) 1 : 0);
            dest.writeParcelable(payoutMethodIdHolder, flags);
            dest.writeParcelable(payoutMethod, flags);
        }

        /**
         * Rebuilds State through the parcel constructor.
         */
        public static final Parcelable.Creator<TicketListingFragment.State> CREATOR = new Parcelable.Creator<TicketListingFragment.State>() {
            @Override
            public TicketListingFragment.State createFromParcel(Parcel in) {
                return new TicketListingFragment.State(in);
            }

            @Override
            public TicketListingFragment.State[] newArray(int size) {
                return new TicketListingFragment.State[size];
            }
        };
    }
}
