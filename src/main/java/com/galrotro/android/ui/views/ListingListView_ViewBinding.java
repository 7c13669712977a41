/*
 * Binds a ListingListView to its layout. It finds the list, the quantity picker list, the header,
 * the list and state containers, and the loading, error, empty, no-tickets, deal-score and
 * expired-event views. It also sets a debounced click listener that passes the clicked view to
 * onEventExpiredButtonClick. Every lookup is required, so a missing id or wrong type throws while
 * the binding is constructed. unbind reverses all of this and must run exactly once.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public class ListingListView_ViewBinding<T extends com.galrotro.android.ui.views.ListingListView> implements Unbinder {
  protected T target;

  private View view2131690376;

  @UiThread
  public ListingListView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listingsListView = Utils.findRequiredViewAsType(source, 2131690404, "field 'listingsListView'", RecyclerView.class);
    // quantityPicker is bound as a RecyclerView, so the layout must hold one under this id or the
    // typed lookup throws.
    target.quantityPicker = Utils.findRequiredViewAsType(source, 2131690403, "field 'quantityPicker'", RecyclerView.class);
    // The header is bound as a ListingHeaderView, which binds its own buttons and click handlers
    // in its initialize when inflated.
    target.listingsHeader = Utils.findRequiredViewAsType(source, 2131690401, "field 'listingsHeader'", ListingHeaderView.class);
    target.listParent = Utils.findRequiredViewAsType(source, 2131690402, "field 'listParent'", ViewGroup.class);
    target.stateParent = Utils.findRequiredViewAsType(source, 2131690406, "field 'stateParent'", ViewGroup.class);
    target.listingLoading = Utils.findRequiredView(source, 2131690407, "field 'listingLoading'");
    target.searchingForTickets = Utils.findRequiredViewAsType(source, 2131690408, "field 'searchingForTickets'", TextView.class);
    target.listingError = Utils.findRequiredView(source, 2131690371, "field 'listingError'");
    target.emptyText = Utils.findRequiredViewAsType(source, 2131690411, "field 'emptyText'", TextView.class);
    target.listingErrorButton = Utils.findRequiredViewAsType(source, 2131690373, "field 'listingErrorButton'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, 2131690409, "field 'progressBar'", ProgressBar.class);
    target.noTickets = Utils.findRequiredView(source, 2131690410, "field 'noTickets'");
    target.dealScore = Utils.findRequiredView(source, 2131690405, "field 'dealScore'");
    target.eventExpiredView = Utils.findRequiredView(source, 2131690374, "field 'eventExpiredView'");
    target.eventExpiredText = Utils.findRequiredViewAsType(source, 2131690375, "field 'eventExpiredText'", GalroTroTextView.class);
    // This view is looked up only to receive the click; it is not stored on the target, only kept
    // here so unbind can detach the listener.
    view = Utils.findRequiredView(source, 2131690376, "method 'onEventExpiredButtonClick'");
    view2131690376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventExpiredButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a repeated unbind, since the first call sets the target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listingsListView = null;
    target.quantityPicker = null;
    target.listingsHeader = null;
    target.listParent = null;
    target.stateParent = null;
    target.listingLoading = null;
    target.searchingForTickets = null;
    target.listingError = null;
    target.emptyText = null;
    target.listingErrorButton = null;
    target.progressBar = null;
    target.noTickets = null;
    target.dealScore = null;
    target.eventExpiredView = null;
    target.eventExpiredText = null;

    // No null check is needed, because the constructor threw if this view was missing.
    view2131690376.setOnClickListener(null);
    view2131690376 = null;

    this.target = null;
  }
}
