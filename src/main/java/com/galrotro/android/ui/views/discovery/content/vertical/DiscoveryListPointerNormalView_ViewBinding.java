/*
 * Binds the list pointer card's image, overlay and title views by id onto the target's fields, and
 * clears those three fields on unbind. It must be built on an inflated layout, and unbind may run
 * only once.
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

public class DiscoveryListPointerNormalView_ViewBinding<T extends DiscoveryListPointerNormalView> implements Unbinder {
  protected T target;

  @UiThread
  public DiscoveryListPointerNormalView_ViewBinding(T target, View source) {
    this.target = target;

    // The image must be an ImageView and every id must be present in source, or the lookup throws
    // with the field name in its message.
    target.imageListPointer = Utils.findRequiredViewAsType(source, R.id.image_list_pointer, "field 'imageListPointer'", ImageView.class);
    target.viewOverlay = Utils.findRequiredView(source, R.id.view_overlay, "field 'viewOverlay'");
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageListPointer = null;
    target.viewOverlay = null;
    target.textTitle = null;

    this.target = null;
  }
}
