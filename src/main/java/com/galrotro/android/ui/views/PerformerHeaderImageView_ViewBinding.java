/*
 * Looks up the four child views PerformerHeaderImageView uses and writes them into its fields;
 * unbind nulls them again. Only performerImage is cast to ImageView, and the other three are
 * stored as plain Views. Any id missing from the layout makes the constructor throw. A second
 * unbind throws because the first one clears target.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class PerformerHeaderImageView_ViewBinding<T extends PerformerHeaderImageView> implements Unbinder {
  protected T target;

  @UiThread
  public PerformerHeaderImageView_ViewBinding(T target, View source) {
    this.target = target;

    target.performerImage = Utils.findRequiredViewAsType(source, R.id.performer_image, "field 'performerImage'", ImageView.class);
    target.performerOverlay = Utils.findRequiredView(source, R.id.performer_overlay, "field 'performerOverlay'");
    target.omniSearchTopGradient = Utils.findRequiredView(source, R.id.top_gradient, "field 'omniSearchTopGradient'");
    target.omniSearchPerformerImageTopOverlayGradient = Utils.findRequiredView(source, R.id.top_overlay_linear_gradient, "field 'omniSearchPerformerImageTopOverlayGradient'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.performerImage = null;
    target.performerOverlay = null;
    target.omniSearchTopGradient = null;
    target.omniSearchPerformerImageTopOverlayGradient = null;

    this.target = null;
  }
}
