/*
 * Finds the overlay, list image and title views of a
 * DiscoveryListHorizontalFeaturedListPointerFeaturedView in the inflated source and assigns them
 * to its fields. unbind nulls those three fields and drops the target, so it may be called only
 * once.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.featured;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class DiscoveryListHorizontalFeaturedListPointerFeaturedView_ViewBinding<T extends DiscoveryListHorizontalFeaturedListPointerFeaturedView> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoveryListHorizontalFeaturedListPointerFeaturedView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView, naming the field in the
    // message.
    target.imageListPointer = Utils.findRequiredViewAsType(source, R.id.image_list_pointer, "field 'imageListPointer'", ImageView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference is cleared at the end, so this rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageListPointer = null;
    target.viewOverlay = null;
    target.textTitle = null;

    this.target = null;
  }
}
