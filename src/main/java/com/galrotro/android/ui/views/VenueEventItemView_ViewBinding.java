/*
 * ButterKnife binding for VenueEventItemView: the constructor looks up the image, the overlay and
 * three text views in source by id and assigns them to the target's fields, and unbind nulls those
 * same fields and drops the target. A second unbind throws, because the first one clears target.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.maps.R;

public class VenueEventItemView_ViewBinding<T extends VenueEventItemView> implements Unbinder {
  protected T target;

  @UiThread
  public VenueEventItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the quoted
    // field in the error; the event image must be a RoundedCornerImageView.
    target.eventImage = Utils.findRequiredViewAsType(source, R.id.seatMapEventImage, "field 'eventImage'", RoundedCornerImageView.class);
    target.overlayImage = Utils.findRequiredViewAsType(source, R.id.seatMapEventImageOverlay, "field 'overlayImage'", ImageView.class);
    target.eventPrice = Utils.findRequiredViewAsType(source, R.id.seatMapEventPriceNew, "field 'eventPrice'", GalroTroTextView.class);
    target.eventName = Utils.findRequiredViewAsType(source, R.id.seatMapEventTitle, "field 'eventName'", GalroTroTextView.class);
    target.eventDateTime = Utils.findRequiredViewAsType(source, R.id.seatMapEventTime, "field 'eventDateTime'", GalroTroTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eventImage = null;
    target.overlayImage = null;
    target.eventPrice = null;
    target.eventName = null;
    target.eventDateTime = null;

    this.target = null;
  }
}
