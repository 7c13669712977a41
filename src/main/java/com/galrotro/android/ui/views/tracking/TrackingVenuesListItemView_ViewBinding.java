/*
 * ButterKnife binding for TrackingVenuesListItemView that assigns its image, name and location
 * views from source by id and clears them in unbind.
 */
package com.galrotro.android.ui.views.tracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class TrackingVenuesListItemView_ViewBinding<T extends TrackingVenuesListItemView> implements Unbinder {
  protected T target;

  @UiThread
  public TrackingVenuesListItemView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw with the quoted field name.
    target.imageVenue = Utils.findRequiredViewAsType(source, R.id.imageVenue, "field 'imageVenue'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageVenue = null;
    target.textName = null;
    target.textLocation = null;

    this.target = null;
  }
}
