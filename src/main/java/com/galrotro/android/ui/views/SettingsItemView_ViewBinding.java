/*
 * Fills a SettingsItemView's title, subtitle and checkbox fields from views inside the source
 * view. unbind clears them, so the item view no longer reaches its children through these fields.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public class SettingsItemView_ViewBinding<T extends SettingsItemView> implements Unbinder {
  protected T target;

  @UiThread
  public SettingsItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.settingTitle = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'settingTitle'", GalroTroTextView.class);
    target.settingSubtitle = Utils.findRequiredViewAsType(source, R.id.setting_subtitle, "field 'settingSubtitle'", GalroTroTextView.class);
    // A missing toggle_setting view, or one that is not a CheckBox, makes the constructor throw
    // rather than leave toggle null.
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle_setting, "field 'toggle'", CheckBox.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // The first unbind cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingTitle = null;
    target.settingSubtitle = null;
    target.toggle = null;

    this.target = null;
  }
}
