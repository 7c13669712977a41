/*
 * Looks up five child views of a CheckoutCheckOutButton in the source view by id and stores them
 * in its fields; unbind clears them again.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class CheckoutCheckOutButton_ViewBinding<T extends CheckoutCheckOutButton> implements Unbinder {
  protected T target;

  @UiThread
  public CheckoutCheckOutButton_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type, so a layout change shows up here at once.
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", ImageView.class);
    target.greenOverlay = Utils.findRequiredViewAsType(source, R.id.green_overlay, "field 'greenOverlay'", ImageView.class);
    target.textMarket = Utils.findRequiredViewAsType(source, R.id.text_market, "field 'textMarket'", TextView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    // loadingIndicator is a plain View, so only its presence is checked, not its type.
    target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: a second call throws, because target is set to null at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardImage = null;
    target.greenOverlay = null;
    target.textMarket = null;
    target.totalPrice = null;
    target.loadingIndicator = null;

    this.target = null;
  }
}
