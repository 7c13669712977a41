/*
 * Provides a checkout card that shows a listing's event, notes, ticket quantity control, fees
 * breakdown and delivery method. The constructor picks one of two layouts from an experiment
 * bucket. Most quantity methods branch on whether quantityPicker was bound, and treat its absence
 * as meaning the spinner is present. Quantity choices flow from that control into
 * splitChangeSubject through a subscription made on attach and ended on detach. Fee line items
 * live in a list owned by the card and are rendered inside the expanding fees header. The delivery
 * popup, its adapter and the listeners sit in fields that the ListingDetailCardView$ classes read
 * and write.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.ListPopupWindow;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.R;
import com.galrotro.android.adapters.FastListAdapter;
import com.galrotro.android.adapters.SimpleSpinnerAdapter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.sevenpack.SevenpackClient;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.userpreferences.UserPreferences;
import com.galrotro.android.utilities.CurrencyUtil;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.android.utilities.StringReplaceBuilder;
import com.galrotro.android.utilities.aip.AipHelper;
import com.galrotro.api.model.checkout.LineItem;
import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.model.checkout.PurchaseDelivery;
import com.galrotro.java.util.Lists;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Emitter;
import rx.Observable;
import rx.Subscription;

public class ListingDetailCardView extends CardView {

    /**
     * Tag passed to the logger when the quantity subscription reports an error.
     */
    public static final String TAG = ListingDetailCardView.class.getSimpleName();

    /**
     * Last value given to setCheckout.
     */
    public boolean isCheckoutEnabled;

    public FastListAdapter<PurchaseDelivery> deliveryMethodsAdapter;
    /**
     * Called by the popup click handler when the selection changes; it must be set before then,
     * because that handler throws when it is null.
     */
    OnDeliveryMethodSelected deliveryMethodSelectionListener;
    /**
     * Indexed by popup row position in the click handler, so its order must match the popup
     * adapter's list.
     */
    public List<PurchaseDelivery> deliveryMethods = new ArrayList<>();
    public ListPopupWindow deliveryMethodSelector;
    /**
     * Inflated in the constructor and handed to the fees header as the content it reveals when
     * expanded.
     */
    AdapterLinearLayout expandedLineItems;
    @BindView(R.id.card_event_date) public GalroTroTextView eventDate;
    @BindView(R.id.card_listing_title) public GalroTroTextView listingTitle;
    @BindView(R.id.card_listing_subtitle) public GalroTroTextView listingSubtitle;
    @BindView(R.id.card_event_title) public GalroTroTextView eventTitle;
    @BindView(R.id.card_listing_average_price) public GalroTroTextView listingPrice;
    @BindView(R.id.card_market_image) public ImageView marketImage;
    @BindView(R.id.card_listing_quantity) View staticTicketQuantity;
    /**
     * Null when the inflated layout has no picker; every quantity method then relies on
     * spinnerQuantity being present instead.
     */
    @Nullable @BindView(R.id.card_ticket_quantity) public TicketQuantityPickerView quantityPicker;
    @Nullable @BindView(R.id.spinner_ticket_quantity) public MaterialSpinner spinnerQuantity;
    @BindView(R.id.listing_broker_notes) GalroTroTextView brokerNotes;
    @BindView(R.id.listing_galrotro_notes) public GalroTroTextView galrotroNotes;
    @Nullable @BindView(R.id.listing_quantity_int) public GalroTroTextView listingQuantity;
    /**
     * Supplies the spinner's options; it is read by position when the spinner reports a selection
     * and searched by setQuantitySelection.
     */
    public SimpleSpinnerAdapter<Integer> adapterQuantity;
    @Nullable @BindView(R.id.listing_detail_notes_divider) View viewDividerNotes;
    @BindView(R.id.listing_detail_delivery_method_container) public View deliveryMethodsContainer;
    @BindView(R.id.listing_detail_delivery_method_price) public GalroTroTextView deliveryMethodNamePrice;
    @BindView(R.id.listing_detail_delivery_method_error) public ErrorTextLayout errorDeliveryMethod;

    @BindView(R.id.fees_expanding_card_view) public ExpandingCardHeaderView expandingHeaderFees;
    OnFeesExpandedListener feesExpandedListener;

    /**
     * Receives each quantity selection while the view is attached. A relay never completes or
     * errors, so its subscribers stay subscribed across detach and reattach and only miss choices
     * made while detached.
     */
    public PublishRelay<SplitSelectionChangeEvent> splitChangeSubject = PublishRelay.create();
    public ForegroundColorSpan darkGreySpan;
    /**
     * Its bounds are set to its intrinsic size in the constructor, so it can be drawn where no
     * layout sizes it.
     */
    public Drawable deliveryMethodsPopupIndicator;

    /**
     * Read in the constructor right after injection to choose the layout.
     */
    SevenpackClient sevenpackClient;
    public UserPreferences userPreferences;
    public Picasso picasso;
    public AipHelper aipHelper;
    public Logger logger;

    public ListingDetailCardView(Context context) {
        this(context, null);
    }

    public ListingDetailCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListingDetailCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode()) {
            DaggerUtils.getViewComponent(context).inject(this);
        }

        // The corner radius and white background are applied before inflation.
        setRadius(getResources().getDimension(R.dimen.cardview_default_radius));
        setCardBackgroundColor(Color.WHITE);
        // The experiment bucket decides between the carousel picker and the spinner layout
        String bucket = sevenpackClient.getBucket("android_app_more_traditional_quantity_selector", "control_carousel");
        // Only the value control_carousel selects the carousel layout; every other value selects
        // card_listing_detail.
        final int layoutId = "control_carousel".equals(bucket) ? R.layout.card_listing_detail_carousel
                                                               : R.layout.card_listing_detail;

        // Inflating into this attaches the layout as the card's children. ButterKnife.bind needs
        // those children to find the bound views, so binding first would leave every field
        // unbound.
        inflate(context, layoutId, this);
        ButterKnife.bind(this);

        darkGreySpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.galrotro_text_dark_light_grey));

        // lineItems is already non-null here, because field initializers run before the
        // constructor body even though the field is declared below. The adapter keeps that list,
        // so setLineItems has to update it in place.
        lineItemAdapter = new FastListAdapter<LineItem>(context, lineItems) {
            @Override public View getNewView(Context context, ViewGroup parent) {
                return LayoutInflater.from(context).inflate(R.layout.list_item_line_item, parent, false);
            }

            @Override public void setData(View view, LineItem data) {
                ((TextView) view.findViewById(R.id.line_item_name)).setText(data.label);
                String formattedPrice = CurrencyUtil.getInstance().getDecimalCurrencyFormat()
                        .format(data.totalPrice);
                ((TextView) view.findViewById(R.id.line_item_price)).setText(formattedPrice);
            }
        };
        // With attachToRoot false, the fees view gets this card's layout params without being
        // added to the card; the header receives it through setExpandedView.
        expandedLineItems = (AdapterLinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.view_fees_expanded, this, false);
        expandedLineItems.setAdapter(lineItemAdapter);
        expandingHeaderFees.setExpandedView(expandedLineItems);

        // Drawables have no size until bounds are set, so the next call gives this one its
        // intrinsic width and height.
        deliveryMethodsPopupIndicator = context.getResources().getDrawable(R.drawable.ic_expand_up_arrow_grey_24dp);
        deliveryMethodsPopupIndicator.setBounds(0, 0,
                deliveryMethodsPopupIndicator.getIntrinsicWidth(),
                deliveryMethodsPopupIndicator.getIntrinsicHeight());
    }

    private final List<LineItem> lineItems = new ArrayList<>();
    private final FastListAdapter<LineItem> lineItemAdapter;


    /**
     * Holds a value only between attach and detach; it is null before the first attach and after
     * detach.
     */
    private Subscription splitPickerSubscription;

    /**
     * Each attach creates a new subscription that installs a listener on the quantity control and
     * pushes each choice into splitChangeSubject. Because backpressure mode is NONE, events are
     * passed straight through without buffering.
     */
    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Forwards quantity selections from whichever quantity control the layout contains
        splitPickerSubscription = Observable.<SplitSelectionChangeEvent>create(
                emitter -> {
                    if (quantityPicker == null) {
                        spinnerQuantity.setOnItemSelectedListener(
                                new AdapterView.OnItemSelectedListener() {
                                    @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        // The position is looked up in adapterQuantity, so the
                                        // adapter must hold the spinner's current items; choosing
                                        // position 2 of [1, 2, 4] emits 4.
                                        Integer quantity = (Integer) adapterQuantity.getItem(position);
                                        emitter.onNext(new SplitSelectionChangeEvent(quantity));
                                    }

                                    @Override public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                    } else {
                        quantityPicker.setOnQuantitySelectedListener(
                                quantity -> emitter.onNext(new SplitSelectionChangeEvent(quantity)));
                    }

                    // The cancellation clears the same listener that was installed, so
                    // unsubscribing on detach stops further events and drops the listener's hold
                    // on the emitter.
                    if (quantityPicker == null) {
                        emitter.setCancellation(() -> spinnerQuantity.setOnItemSelectedListener(null));
                    } else {
                        emitter.setCancellation(() -> quantityPicker.setOnQuantitySelectedListener(null));
                    }
                },
                Emitter.BackpressureMode.NONE)
                .subscribe(splitChangeSubject,
                        throwable -> logger.e(TAG, throwable.getMessage(), throwable));
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The check stops a detach without a prior attach, or a second detach, from calling
        // unsubscribe on null.
        if (splitPickerSubscription != null && !splitPickerSubscription.isUnsubscribed()) {
            splitPickerSubscription.unsubscribe();
            splitPickerSubscription = null;
        }
    }

    /**
     * A null or empty string hides the notes view; otherwise the trimmed text is parsed as HTML
     * and placed into the checkout_broker_notes template.
     */
    public void setBrokerNotes(String brokerNotes) {
        if (TextUtils.isEmpty(brokerNotes)) {
            this.brokerNotes.setVisibility(View.GONE);
        } else {
            brokerNotes = brokerNotes.trim();
            Spanned parsedBrokerNotes = Html.fromHtml(brokerNotes);

            // The prefix placeholder gets the prefix string coloured with darkGreySpan, and the
            // broker_notes placeholder gets the parsed HTML with its styling kept.
            CharSequence notesParsed = StringReplaceBuilder.from(getContext(), R.string.checkout_broker_notes)
                    .replace("prefix", getResources().getString(R.string.checkout_broker_notes_prefix),
                            darkGreySpan)
                    .replace("broker_notes", parsedBrokerNotes)
                    .build();
            this.brokerNotes.setText(notesParsed);

            this.brokerNotes.setVisibility(VISIBLE);
        }

        // The divider exists in one layout only. It shows when either notes view is visible, using
        // galrotroNotes' visibility as it stands at this call.
        if (viewDividerNotes != null) {
            boolean hasNotes = this.brokerNotes.getVisibility() == VISIBLE || galrotroNotes.getVisibility() == VISIBLE;
            viewDividerNotes.setVisibility(hasNotes ? VISIBLE : GONE);
        }
    }

    /**
     * The two layouts use the static quantity view differently. With the spinner it shows only
     * when checkout is enabled, next to an enabled spinner. With the picker it shows only when
     * checkout is disabled, in place of the picker.
     */
    public void setCheckout(boolean isCheckoutEnabled) {
        this.isCheckoutEnabled = isCheckoutEnabled;
        if (quantityPicker == null) {
            staticTicketQuantity.setVisibility(this.isCheckoutEnabled ? VISIBLE : GONE);
            spinnerQuantity.setEnabled(this.isCheckoutEnabled);
        } else {
            staticTicketQuantity.setVisibility(this.isCheckoutEnabled ? GONE : VISIBLE);
            quantityPicker.setVisibility(this.isCheckoutEnabled ? VISIBLE : GONE);
        }
    }

    public void setSplits(List<Integer> splits) {
        // Sorts the caller's list in place, so [4, 1, 2] becomes [1, 2, 4] for the caller too, and
        // an unmodifiable list throws here.
        Collections.sort(splits);

        if (quantityPicker == null) {
            adapterQuantity.setData(splits);
            // With one option or none there is nothing to choose, so the spinner is disabled; two
            // or more options enable it.
            spinnerQuantity.setEnabled(splits.size() > 1 ? true : false);
        } else {
            quantityPicker.setAvailableQuantities(splits);
        }
    }

    /**
     * Refills the list that the adapter was built with instead of replacing it, then refreshes the
     * rows. A null argument throws from addAll after the old items have already been cleared.
     */
    public void setLineItems(List<LineItem> lineItems) {
        this.lineItems.clear();
        this.lineItems.addAll(lineItems);
        lineItemAdapter.notifyDataSetChanged();
    }

    /**
     * Pushed into splitChangeSubject with the quantity chosen on whichever control is present.
     */
    public static final class SplitSelectionChangeEvent {
        public final Integer split;

        public SplitSelectionChangeEvent(Integer split) {
            this.split = split;
        }
    }

    /**
     * Receives the newly chosen delivery method, but only when the selection actually changes.
     */
    public interface OnDeliveryMethodSelected {
        void onDeliveryMethodSelected(PurchaseDelivery newMethod);
    }

    /**
     * Receives the fees header events forwarded by ListingDetailCardView$2; collapse is not passed
     * on.
     */
    public interface OnFeesExpandedListener {
        void onClickSection();

        void onFeesExpanded();

        void onFeesStartExpansion(ExpandingCardHeaderView parent, int calculatedHeight);
    }

    public void setOnSelectedDeliveryMethodChangeListener(OnDeliveryMethodSelected deliveryMethodListener) {
        this.deliveryMethodSelectionListener = deliveryMethodListener;
    }

    public void setOnFeesExpandedListener(OnFeesExpandedListener feesExpandedListener) {
        this.feesExpandedListener = feesExpandedListener;
    }

    /**
     * Only the product notes are read from the purchase.
     */
    public void setPurchase(Purchase purchase) {
        setBrokerNotes(purchase.product.notes);
    }

    /**
     * Unboxes integer for the comparison, so Integer 3 matches 3 by value and a null integer
     * throws.
     */
    public static Boolean matchesQuantity(int targetQuantity, Integer integer) {
        return integer == targetQuantity;
    }

    public void setQuantitySelection(Integer quantity) {
        if (quantityPicker == null) {
            // If the quantity is not among the adapter's items and the index comes back negative,
            // Math.max falls back to position 0. With options [1, 2, 4], asking for 4 selects
            // position 2.
            int spinnerSelection = Lists.findIndexOf(adapterQuantity.data, i -> i.equals(quantity));
            spinnerQuantity.setSelection(Math.max(spinnerSelection, 0));
        } else {
            quantityPicker.setSelection(quantity);
        }
    }

    @Optional @OnClick(R.id.card_ticket_quantity_hit_box)
    public void onClickNumberTickets() {
        if (spinnerQuantity != null) {
            spinnerQuantity.performClick();
        }
    }

    /**
     * Null until assigned; the popup click handler sets it when a different method is picked.
     */
    public PurchaseDelivery selectedDeliveryMethod;
    public PurchaseDelivery getSelectedDeliveryMethod() {
        return selectedDeliveryMethod;
    }
}
