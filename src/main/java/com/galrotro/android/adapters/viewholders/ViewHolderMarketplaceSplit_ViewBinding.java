/*
 * Binds and clears the three TextView fields of a ViewHolderMarketplaceSplit: the constructor
 * looks up each one by id, and unbind nulls them and the target.
 */
package com.galrotro.android.adapters.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class ViewHolderMarketplaceSplit_ViewBinding<T extends ViewHolderMarketplaceSplit> implements Unbinder {
  protected T target;

  @UiThread
  public ViewHolderMarketplaceSplit_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the view is absent or is not a TextView.
    target.textLabel = Utils.findRequiredViewAsType(source, R.id.view_marketplace_split_label, "field 'textLabel'", TextView.class);
    target.textRecommendedSuffix = Utils.findRequiredViewAsType(source, R.id.view_marketplace_split_recommended_suffix, "field 'textRecommendedSuffix'", TextView.class);
    target.textDescription = Utils.findRequiredViewAsType(source, R.id.view_marketplace_split_description, "field 'textDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textLabel = null;
    target.textRecommendedSuffix = null;
    target.textDescription = null;

    this.target = null;
  }
}
