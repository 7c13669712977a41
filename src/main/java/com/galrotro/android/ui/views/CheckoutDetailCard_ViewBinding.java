/*
 * Binds the payment, shipping and contact ExpandingCardHeaderView children of a CheckoutDetailCard
 * to its fields by id, and clears them on unbind.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class CheckoutDetailCard_ViewBinding<T extends CheckoutDetailCard> implements Unbinder {
  protected T target;

  @UiThread
  public CheckoutDetailCard_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an ExpandingCardHeaderView, and
    // names the field in the message.
    target.paymentHeader = Utils.findRequiredViewAsType(source, R.id.pay_header, "field 'paymentHeader'", ExpandingCardHeaderView.class);
    target.shippingHeader = Utils.findRequiredViewAsType(source, R.id.shipping_header, "field 'shippingHeader'", ExpandingCardHeaderView.class);
    target.contactHeader = Utils.findRequiredViewAsType(source, R.id.contact_header, "field 'contactHeader'", ExpandingCardHeaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.paymentHeader = null;
    target.shippingHeader = null;
    target.contactHeader = null;

    this.target = null;
  }
}
