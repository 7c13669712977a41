/*
 * Finds the child views of a ListingDetailCardView inside a source view, stores them in the view's
 * fields and wires one click handler; unbind later nulls every field and detaches that handler.
 * Required lookups throw if the id is missing or the view has the wrong type. Optional lookups and
 * the two plain findViewById calls leave the field or handler absent instead. The binding holds
 * the target until unbind, and a second unbind throws, so unbind must be called exactly once, on
 * the UI thread as annotated.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public class ListingDetailCardView_ViewBinding<T extends com.galrotro.android.ui.views.ListingDetailCardView> implements Unbinder {
  protected T target;

  /**
   * Remembers the view that received the click listener so unbind can detach it; stays null when
   * that view is absent from the layout.
   */
  private View view2131690399;

  @UiThread
  public ListingDetailCardView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.eventTitle = Utils.findRequiredViewAsType(source, 2131690382, "field 'eventTitle'", GalroTroTextView.class);
    target.eventDate = Utils.findRequiredViewAsType(source, 2131690383, "field 'eventDate'", GalroTroTextView.class);
    target.listingTitle = Utils.findRequiredViewAsType(source, 2131690384, "field 'listingTitle'", GalroTroTextView.class);
    target.listingSubtitle = Utils.findRequiredViewAsType(source, 2131690385, "field 'listingSubtitle'", GalroTroTextView.class);
    target.marketImage = Utils.findRequiredViewAsType(source, 2131690386, "field 'marketImage'", ImageView.class);
    target.staticTicketQuantity = Utils.findRequiredView(source, 2131690388, "field 'staticTicketQuantity'");
    target.listingPrice = Utils.findRequiredViewAsType(source, 2131690387, "field 'listingPrice'", GalroTroTextView.class);
    // Optional lookups return null instead of throwing, so listingQuantity, quantityPicker and
    // spinnerQuantity may be null in layouts that lack them, and code using them must check.
    target.listingQuantity = Utils.findOptionalViewAsType(source, 2131690389, "field 'listingQuantity'", GalroTroTextView.class);
    target.quantityPicker = Utils.findOptionalViewAsType(source, 2131690390, "field 'quantityPicker'", TicketQuantityPickerView.class);
    target.spinnerQuantity = Utils.findOptionalViewAsType(source, 2131689947, "field 'spinnerQuantity'", MaterialSpinner.class);
    // A plain findViewById, so viewDividerNotes is null rather than an error when the layout has
    // no such view.
    target.viewDividerNotes = source.findViewById(2131690400);
    target.brokerNotes = Utils.findRequiredViewAsType(source, 2131690391, "field 'brokerNotes'", GalroTroTextView.class);
    target.galrotroNotes = Utils.findRequiredViewAsType(source, 2131690392, "field 'galrotroNotes'", GalroTroTextView.class);
    target.expandingHeaderFees = Utils.findRequiredViewAsType(source, 2131690398, "field 'expandingHeaderFees'", ExpandingCardHeaderView.class);
    target.deliveryMethodsContainer = Utils.findRequiredView(source, 2131690393, "field 'deliveryMethodsContainer'");
    target.deliveryMethodNamePrice = Utils.findRequiredViewAsType(source, 2131690397, "field 'deliveryMethodNamePrice'", GalroTroTextView.class);
    target.errorDeliveryMethod = Utils.findRequiredViewAsType(source, 2131690394, "field 'errorDeliveryMethod'", ErrorTextLayout.class);
    // The click target is looked up optionally: only when it is found is it remembered and given a
    // debounced listener, which ignores extra clicks in quick succession and then calls
    // onClickNumberTickets on the target.
    view = source.findViewById(2131690399);
    if (view != null) {
      view2131690399 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickNumberTickets();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound; calling unbind twice is treated as a
    // programming error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eventTitle = null;
    target.eventDate = null;
    target.listingTitle = null;
    target.listingSubtitle = null;
    target.marketImage = null;
    target.staticTicketQuantity = null;
    target.listingPrice = null;
    target.listingQuantity = null;
    target.quantityPicker = null;
    target.spinnerQuantity = null;
    target.viewDividerNotes = null;
    target.brokerNotes = null;
    target.galrotroNotes = null;
    target.expandingHeaderFees = null;
    target.deliveryMethodsContainer = null;
    target.deliveryMethodNamePrice = null;
    target.errorDeliveryMethod = null;

    // This guard matches the optional lookup in the constructor, so the listener is removed only
    // if one was set.
    if (view2131690399 != null) {
      view2131690399.setOnClickListener(null);
      view2131690399 = null;
    }

    // Dropping the target last is what lets the check at the top detect a repeated unbind.
    this.target = null;
  }
}
