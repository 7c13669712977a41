/*
 * Connects an InformationWindowFragment to its layout. The constructor assigns eight required
 * views to the fragment's fields. It wires debounced clicks on the seller view to onClickSeller
 * and on a directions view to onClickDirections. unbind clears those fields, removes both
 * listeners and drops the target, so it can succeed only once.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InformationWindowFragment_ViewBinding<T extends InformationWindowFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the seller listener after target.marketSellerView has been cleared.
   */
  private View marketSellerClickView;

  /**
   * The directions view has no field on the target, so this is the only reference unbind can use.
   */
  private View directionsView;

  @UiThread
  public InformationWindowFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.eventName = Utils.findRequiredViewAsType(source, 2131689930, "field 'eventName'", TextView.class);
    target.eventVenue = Utils.findRequiredViewAsType(source, 2131689867, "field 'eventVenue'", TextView.class);
    target.eventTime = Utils.findRequiredViewAsType(source, 2131689865, "field 'eventTime'", TextView.class);
    target.eventImage = Utils.findRequiredViewAsType(source, 2131689928, "field 'eventImage'", ImageView.class);
    target.textNoImage = Utils.findRequiredViewAsType(source, 2131689931, "field 'textNoImage'", TextView.class);
    // Bound as a plain View, so no type check is applied.
    target.titleContainer = Utils.findRequiredView(source, 2131689927, "field 'titleContainer'");
    // A single lookup both fills marketSellerView and receives the seller click handler.
    view = Utils.findRequiredView(source, 2131689933, "field 'marketSellerView' and method 'onClickSeller'");
    target.marketSellerView = view;
    marketSellerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickSeller();
      }
    });
    target.marketSellerText = Utils.findRequiredViewAsType(source, 2131689934, "field 'marketSellerText'", TextView.class);
    // Only the handler needs this view, so it is looked up without assigning a target field.
    view = Utils.findRequiredView(source, 2131689932, "method 'onClickDirections'");
    directionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClickDirections();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eventName = null;
    target.eventVenue = null;
    target.eventTime = null;
    target.eventImage = null;
    target.textNoImage = null;
    target.titleContainer = null;
    target.marketSellerView = null;
    target.marketSellerText = null;

    // Both listeners are detached through the kept references, since the target fields are already
    // null.
    marketSellerClickView.setOnClickListener(null);
    marketSellerClickView = null;
    directionsView.setOnClickListener(null);
    directionsView = null;

    this.target = null;
  }
}
