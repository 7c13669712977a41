/*
 * Looks up the five child views of a DiscoveryListHorizontalPerformerNormalView inside a source
 * view, stores them in the target's package-visible fields, and clears those fields again on
 * unbind. The constructor expects the layout to be inflated already and runs on the UI thread.
 * Unbind works once per binding.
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

public class DiscoveryListHorizontalPerformerNormalView_ViewBinding<T extends DiscoveryListHorizontalPerformerNormalView> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoveryListHorizontalPerformerNormalView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted field name goes into that error message.
    target.imagePerformer = Utils.findRequiredViewAsType(source, R.id.image_performer, "field 'imagePerformer'", ImageView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.buttonTrack = Utils.findRequiredViewAsType(source, R.id.button_track, "field 'buttonTrack'", TrackingHeartButton.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textEvents = Utils.findRequiredViewAsType(source, R.id.text_events, "field 'textEvents'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the target reference is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagePerformer = null;
    target.viewOverlay = null;
    target.buttonTrack = null;
    target.textTitle = null;
    target.textEvents = null;

    this.target = null;
  }
}
