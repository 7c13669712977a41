/*
 * Connects a header view holder to the views of an inflated header row. The constructor looks up
 * three child views by id in the source view and stores them in the holder's fields, and unbind
 * clears those fields again. The constructor must run before the holder's fields are read, and
 * unbind may run only once.
 */
package com.galrotro.android.adapters;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class GalroTroHeaderViewDelegate$HeaderViewHolder_ViewBinding implements Unbinder {
  private GalroTroHeaderViewDelegate.HeaderViewHolder target;

  @UiThread
  public GalroTroHeaderViewDelegate$HeaderViewHolder_ViewBinding(GalroTroHeaderViewDelegate.HeaderViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails when its id is absent from the source view; the quoted text names
    // the field in that error.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", GalroTroTextView.class);
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
  }

  @Override
  public void unbind() {
    GalroTroHeaderViewDelegate.HeaderViewHolder target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.topDivider = null;
    target.bottomDivider = null;
  }
}
