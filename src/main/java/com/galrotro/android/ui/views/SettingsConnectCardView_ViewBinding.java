/*
 * Looks up the connect list and the group title inside a source view and stores them on a
 * SettingsConnectCardView. unbind nulls both fields and drops the target, and a repeated unbind
 * throws.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public class SettingsConnectCardView_ViewBinding<T extends SettingsConnectCardView> implements Unbinder {
  protected T target;

  @UiThread
  public SettingsConnectCardView_ViewBinding(T target, View source) {
    this.target = target;

    target.connectList = Utils.findRequiredViewAsType(source, R.id.connect_list, "field 'connectList'", AdapterLinearLayout.class);
    // The title is found under the settings_group_title id rather than an id of its own. The
    // source layout must hold a GalroTroTextView there, or construction fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.settings_group_title, "field 'title'", GalroTroTextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.connectList = null;
    target.title = null;

    this.target = null;
  }
}
