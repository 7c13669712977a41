/*
 * Connects AddTicketActivity to its layout: the constructor looks up the error text view and two
 * buttons in the source view and wires their clicks, and unbind() undoes each step.
 */
package com.galrotro.android.ticket.ingestion;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.activities.BaseFragmentActivity_ViewBinding;
import com.galrotro.android.ui.widgets.GalroTroTextView;

@SuppressWarnings("FieldCanBeLocal")
public class AddTicketActivity_ViewBinding<T extends AddTicketActivity> extends BaseFragmentActivity_ViewBinding<T> {

    private View notNowView;
    private View continueView;

    @UiThread
    public AddTicketActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // If the id is missing or the view has another type, the lookup throws an exception naming
        // the given description.
        target.errorView =
                Utils.findRequiredViewAsType(source, R.id.view_add_tickets_error, "field 'errorView'", GalroTroTextView.class);

        notNowView = Utils.findRequiredView(source, R.id.notNow, "method 'onNotNow'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
        // onNotNow or onContinue twice.
        notNowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNotNow();
            }
        });

        continueView = Utils.findRequiredView(source, R.id.addTickets, "method 'onContinue'");
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContinue();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so its field can still be cleared after
        // super.unbind() runs.
        T target = this.target;
        super.unbind();

        target.errorView = null;

        // Removing the listeners and nulling the view references stops them from holding the
        // activity after unbinding.
        notNowView.setOnClickListener(null);
        notNowView = null;

        continueView.setOnClickListener(null);
        continueView = null;
    }

}
