/*
 * Holds the views and collaborators of the listing filters dialog, plus the helpers its listener
 * classes call. The views are filled in by ListingFiltersDialog_ViewBinding, so the label setters
 * work only after binding. The sort and ticket-count choosers read the current value from the
 * filters controller once and open a single-choice dialog. The price bar is sized from
 * responseMeta and reports positions back through handlePriceText, and everything gathered in
 * subscriptions is cleared when the dialog is dismissed.
 */
package com.galrotro.android.ui.dialogs;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.galrotro.android.R;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.model.Event;
import com.galrotro.java.util.Tuple2;
import com.galrotro.maps.ListingFiltersController;
import com.galrotro.maps.helper.ListingSortMethod;
import com.galrotro.maps.helper.PricingHelper;
import com.galrotro.maps.helper.PricingOption;
import com.galrotro.maps.model.listing.ListingsResponseMeta;

import java.math.BigDecimal;

import rx.subscriptions.CompositeSubscription;

public class ListingFiltersDialog {

    @BindView(R.id.sort_layout)
    public LinearLayout sortLayout;
    @BindView(R.id.order)
    TextView order;
    @BindView(R.id.num_tickets_layout)
    public LinearLayout numTicketsLayout;
    @BindView(R.id.tickets)
    TextView tickets;
    @BindView(R.id.pricing)
    public Switch pricing;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_bar)
    SeekBar priceBar;
    @BindView(R.id.eTickets)
    public Switch eTickets;

    /**
     * Loaded once from R.array.tickets, the same array the ticket chooser lists, so a chosen row
     * index maps straight to its label.
     */
    private final CharSequence[] numTicketsOptions;

    final CompositeSubscription subscriptions = new CompositeSubscription();

    final ListingsResponseMeta responseMeta;

    public final ListingFiltersController filtersController;

    final PricingHelper pricingHelper;

    public final RxSchedulerFactory rxSched;

    public final Event event;

    public final Context context;

    public final Analytics analytics;

    /**
     * Optional; when it is left null, dismissal only clears the subscriptions.
     */
    public GalroTroAlertDialogBuilder.OnDialogDismissListener dismissListener;

    public ListingFiltersDialog(final Context context, final Analytics analytics, final ListingFiltersController filtersController, final PricingHelper pricingHelper, final RxSchedulerFactory rxSched, final Event event,
        final ListingsResponseMeta responseMeta) {
        this.context = context;
        this.analytics = analytics;
        this.filtersController = filtersController;
        this.pricingHelper = pricingHelper;
        this.rxSched = rxSched;
        this.event = event;

        numTicketsOptions = context.getResources().getTextArray(R.array.tickets);
        this.responseMeta = responseMeta;
    }

    static void dismissDialog(final AlertDialog dialog) {
        dialog.dismiss();
    }

    final public void setSortText(final ListingSortMethod sort) {
        // Only SORT_BY_PRICE has its own label; every other sort method shows relevance.
        switch (sort) {
            case SORT_BY_PRICE:
                order.setText(R.string.sort_by_price);
                break;
            default:
                order.setText(R.string.relevance);
        }
    }

    final public void setNumTicketsText(final int idx) {
        // idx must lie within the ticket options array, or ArrayIndexOutOfBoundsException is
        // thrown.
        tickets.setText(numTicketsOptions[idx]);
    }

    static PricingOption toPricingOption(final Boolean aip) {
        // A null Boolean throws NullPointerException when unboxed.
        return aip ? PricingOption.AIP : PricingOption.BASE;
    }

    static Tuple2<Integer, BigDecimal> toTuple(final Integer p) {
        // Pairs the raw progress with the same amount as a BigDecimal, so 250 becomes (250, 250).
        return Tuple2.create(p, new BigDecimal(p));
    }

    /**
     * Shows the price label and returns whether the price bar is at its maximum.
     */
    final boolean handlePriceText(final int progress, final BigDecimal price) {
        // Example: with a bar max of 300, progress 300 shows "$300+" and returns true, while
        // progress 120 shows "$120".
        final boolean valid = progress == priceBar.getMax();

        if (valid) {
            this.price.setText(String.format("$%1$s+", price));
        } else {
            this.price.setText(String.format("$%1$s", price));
        }

        return valid;
    }

    static void openSortChooser(final ListingFiltersDialog dialog) {
        // take(1) uses only the current value, so later sort changes never reopen the chooser.
        dialog.filtersController.currentSort().take(1).subscribe(new ListingFiltersDialog$$Lambda$5(dialog));
    }

    static void openNumTicketsChooser(final ListingFiltersDialog dialog) {
        dialog.filtersController.numTickets().take(1).subscribe(new ListingFiltersDialog$$Lambda$8(dialog));
    }
}
