/*
 * Looks up the five child views of a DiscoveryPerformerNormalView in a source view and stores them
 * in the view's fields, then clears them again on unbind. Every lookup is required, so a layout
 * that lacks any of these ids fails right away in the constructor and not later at use.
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

public class DiscoveryPerformerNormalView_ViewBinding<T extends DiscoveryPerformerNormalView> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoveryPerformerNormalView_ViewBinding(T target, View source) {
    this.target = target;

    target.imagePerformer = Utils.findRequiredViewAsType(source, R.id.image_performer, "field 'imagePerformer'", ImageView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_discover_overlay, "field 'viewOverlay'");
    target.buttonTrack = Utils.findRequiredViewAsType(source, R.id.button_track, "field 'buttonTrack'", TrackingHeartButton.class);
    target.textTitle = Utils.findRequiredViewAsType(source, 2131689746, "field 'textTitle'", TextView.class);
    target.textEvents = Utils.findRequiredViewAsType(source, R.id.text_events_subtitle, "field 'textEvents'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagePerformer = null;
    target.viewOverlay = null;
    target.buttonTrack = null;
    target.textTitle = null;
    target.textEvents = null;

    // Dropping the target also marks this binding as cleared for the check above.
    this.target = null;
  }
}
