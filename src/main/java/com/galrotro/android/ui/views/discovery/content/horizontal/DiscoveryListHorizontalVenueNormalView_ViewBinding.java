/*
 * Finds the image, overlay, tracking heart, title and event-count views of a
 * DiscoveryListHorizontalVenueNormalView in the inflated source and assigns them to the target's
 * fields. unbind nulls the same five fields and then drops the target. The binding is single-use:
 * after one unbind, another call throws.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.TrackingHeartButton;

public class DiscoveryListHorizontalVenueNormalView_ViewBinding<T extends DiscoveryListHorizontalVenueNormalView> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoveryListHorizontalVenueNormalView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of an unexpected class makes this lookup throw, naming the field in
    // the message; the overlay uses the untyped lookup because its field is a plain View.
    target.imageVenue = Utils.findRequiredViewAsType(source, R.id.image_venue, "field 'imageVenue'", ImageView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.buttonTrack = Utils.findRequiredViewAsType(source, R.id.button_track, "field 'buttonTrack'", TrackingHeartButton.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textEvents = Utils.findRequiredViewAsType(source, R.id.text_events, "field 'textEvents'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target signals a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageVenue = null;
    target.viewOverlay = null;
    target.buttonTrack = null;
    target.textTitle = null;
    target.textEvents = null;

    this.target = null;
  }
}
