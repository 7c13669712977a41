/*
 * ButterKnife binding that finds the two ViewStubs by id in the source view and stores them on the
 * target; unbind clears those fields and the target reference.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class ListingBackgroundView_ViewBinding<T extends ListingBackgroundView> implements Unbinder {
  protected T target;

  @UiThread
  public ListingBackgroundView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ViewStub; the quoted field name appears in
    // that error.
    target.imageViewStub = Utils.findRequiredViewAsType(source, R.id.view_event_listing_item_image_stub, "field 'imageViewStub'", ViewStub.class);
    target.mapViewStub = Utils.findRequiredViewAsType(source, R.id.listing_map_view_stub, "field 'mapViewStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageViewStub = null;
    target.mapViewStub = null;

    this.target = null;
  }
}
