/*
 * Binds the performer image, overlay, title and event-count views of a
 * DiscoveryListHorizontalFeaturedPerformerFeaturedView from the inflated source into the target's
 * fields. unbind nulls the same four fields and then drops the target. The binding is therefore
 * single-use, and a second unbind throws.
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

public class DiscoveryListHorizontalFeaturedPerformerFeaturedView_ViewBinding<T extends DiscoveryListHorizontalFeaturedPerformerFeaturedView> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoveryListHorizontalFeaturedPerformerFeaturedView_ViewBinding(T target, View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing or the view has another class, naming the
    // field in the message. The overlay uses the untyped lookup because its field is a plain View.
    target.imagePerformer = Utils.findRequiredViewAsType(source, R.id.image_performer, "field 'imagePerformer'", ImageView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textEvents = Utils.findRequiredViewAsType(source, R.id.text_events, "field 'textEvents'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagePerformer = null;
    target.viewOverlay = null;
    target.textTitle = null;
    target.textEvents = null;

    this.target = null;
  }
}
