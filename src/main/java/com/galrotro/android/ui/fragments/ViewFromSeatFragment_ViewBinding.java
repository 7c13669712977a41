/*
 * Looks up an image, a section title and a venue name, all required, using ids from the
 * com.galrotro.maps R class, and clears them in unbind. No listeners are attached, so unbind only
 * nulls the fields and target.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.maps.R;

public class ViewFromSeatFragment_ViewBinding<T extends ViewFromSeatFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ViewFromSeatFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.viewFromSeatImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'viewFromSeatImage'", ImageView.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", TextView.class);
    target.venueName = Utils.findRequiredViewAsType(source, 2131690079, "field 'venueName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewFromSeatImage = null;
    target.sectionTitle = null;
    target.venueName = null;

    this.target = null;
  }
}
