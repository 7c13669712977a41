/*
 * Copies eight views from the given layout into the matching ListingFiltersDialog fields, one per
 * @BindView id; unbind sets all of them back to null and forgets the dialog. Each instance binds
 * one dialog once, and a second unbind throws IllegalStateException.
 */
package com.galrotro.android.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class ListingFiltersDialog_ViewBinding<T extends ListingFiltersDialog> implements Unbinder {
    protected T target;

    /**
     * Runs on the UI thread; each lookup expects a view of the stated type under that id in
     * source.
     */
    @UiThread
    public ListingFiltersDialog_ViewBinding(final T target, final View source) {
        this.target = target;

        target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sortLayout'", LinearLayout.class);
        target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
        target.numTicketsLayout = Utils.findRequiredViewAsType(source, R.id.num_tickets_layout, "field 'numTicketsLayout'", LinearLayout.class);
        target.tickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'tickets'", TextView.class);
        target.pricing = Utils.findRequiredViewAsType(source, R.id.pricing, "field 'pricing'", Switch.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.priceBar = Utils.findRequiredViewAsType(source, R.id.price_bar, "field 'priceBar'", SeekBar.class);
        target.eTickets = Utils.findRequiredViewAsType(source, R.id.eTickets, "field 'eTickets'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.sortLayout = null;
        target.order = null;
        target.numTicketsLayout = null;
        target.tickets = null;
        target.pricing = null;
        target.price = null;
        target.priceBar = null;
        target.eTickets = null;

        // Dropping the dialog is what makes any later unbind fail the null check above.
        this.target = null;
    }
}
