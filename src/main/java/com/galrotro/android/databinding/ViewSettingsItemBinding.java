package com.galrotro.android.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.SettingsItemView;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Settings row with icon, action image, title, subtitle and a toggle.
 */
public final class ViewSettingsItemBinding implements ViewBinding {
  @NonNull
  public final ImageView action;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final GalroTroTextView settingSubtitle;

  @NonNull
  public final GalroTroTextView settingTitle;

  @NonNull
  public final GalroTroCheckBox toggle;

  /**
   * action, imageView and iconImageView are all ImageView, and the subtitle and title share a
   * type. Arguments are positional, so swapping a same-typed pair compiles yet binds the wrong
   * view.
   */
  public ViewSettingsItemBinding(@NonNull SettingsItemView rootView, @NonNull ImageView action,
      @NonNull ImageView imageView, @NonNull ImageView iconImageView,
      @NonNull GalroTroTextView settingSubtitle, @NonNull GalroTroTextView settingTitle,
      @NonNull GalroTroCheckBox toggle) {
    this.action = action;
    this.iconImageView = iconImageView;
    this.settingSubtitle = settingSubtitle;
    this.settingTitle = settingTitle;
    this.toggle = toggle;
  }
}
