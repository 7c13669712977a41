/*
 * Looks up the nine views of the regular event layout by id inside the source view and writes them
 * to the card's fields, and unbind nulls those same nine fields. It must be built after the layout
 * is inflated, and unbind works only once.
 */
package com.galrotro.android.ui.views.discovery.content.vertical;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.TrackingHeartButton;

public class DiscoveryEventNormalView_ViewBinding<T extends DiscoveryEventNormalView> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoveryEventNormalView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, and the message names the field that
    // could not be bound.
    target.imageEvent = Utils.findRequiredViewAsType(source, R.id.image_event, "field 'imageEvent'", ImageView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.textNew = Utils.findRequiredViewAsType(source, R.id.text_new, "field 'textNew'", TextView.class);
    target.textAnnounceDate = Utils.findRequiredViewAsType(source, R.id.text_announce_date, "field 'textAnnounceDate'", TextView.class);
    // The heart view is cast to TrackingHeartButton, so the layout must use that class at
    // button_track or binding fails here.
    target.buttonTrack = Utils.findRequiredViewAsType(source, R.id.button_track, "field 'buttonTrack'", TrackingHeartButton.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageEvent = null;
    target.viewOverlay = null;
    target.textNew = null;
    target.textAnnounceDate = null;
    target.buttonTrack = null;
    target.textPrice = null;
    target.textTitle = null;
    target.textDate = null;
    target.textLocation = null;

    // Dropping target also ends this binding's reference to the card.
    this.target = null;
  }
}
