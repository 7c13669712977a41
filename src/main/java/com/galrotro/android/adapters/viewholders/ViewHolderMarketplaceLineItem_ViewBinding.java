/*
 * Binds and clears the two TextView fields of a ViewHolderMarketplaceLineItem: the constructor
 * looks up each view by id, and unbind nulls them along with the held target.
 */
package com.galrotro.android.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class ViewHolderMarketplaceLineItem_ViewBinding<T extends ViewHolderMarketplaceLineItem> implements Unbinder {
  protected T target;

  @UiThread
  public ViewHolderMarketplaceLineItem_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the view is missing or is not a TextView.
    target.textLabel = Utils.findRequiredViewAsType(source, R.id.view_marketplace_line_item_label, "field 'textLabel'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.view_marketplace_line_item_price, "field 'textPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textLabel = null;
    target.textPrice = null;

    this.target = null;
  }
}
