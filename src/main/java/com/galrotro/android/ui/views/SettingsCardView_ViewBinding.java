/*
 * Binds a SettingsCardView's group title and item list to child views found by id in the given
 * source view, and clears them again on unbind. The constructor does every lookup up front, and
 * unbind may run only once, after which the binding no longer holds the card.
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

public class SettingsCardView_ViewBinding<T extends SettingsCardView> implements Unbinder {
  protected T target;

  @UiThread
  public SettingsCardView_ViewBinding(T target, View source) {
    this.target = target;

    target.settingsGroupTitle = Utils.findRequiredViewAsType(source, R.id.settings_group_title, "field 'settingsGroupTitle'", GalroTroTextView.class);
    target.settingsItemsList = Utils.findRequiredViewAsType(source, R.id.settings_items_list, "field 'settingsItemsList'", AdapterLinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingsGroupTitle = null;
    target.settingsItemsList = null;

    this.target = null;
  }
}
