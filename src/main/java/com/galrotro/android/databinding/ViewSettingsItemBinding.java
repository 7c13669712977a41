/*
 * Binds a settings item row: it fills a SettingsItemView from its layout and exposes an action
 * image, an icon image, title and subtitle texts and a GalroTroCheckBox toggle as public final
 * fields. inflate attaches the layout to the given parent and binds that parent as the root. bind
 * looks up six children, including image_view, in a fixed order. It builds the binding only when
 * every one is found and otherwise throws, naming the first missing ID.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.SettingsItemView;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewSettingsItemBinding implements ViewBinding {
  @NonNull
  private final SettingsItemView rootView;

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
   * Parameters follow the same order bind passes them in: action, image_view, icon_image_view,
   * subtitle, title, toggle; a direct caller must keep this order, because several parameters
   * share a type and a swap would still compile.
   */
  public ViewSettingsItemBinding(@NonNull SettingsItemView rootView, @NonNull ImageView action,
      @NonNull ImageView imageView, @NonNull ImageView iconImageView,
      @NonNull GalroTroTextView settingSubtitle, @NonNull GalroTroTextView settingTitle,
      @NonNull GalroTroCheckBox toggle) {
    this.rootView = rootView;
    this.action = action;
    this.iconImageView = iconImageView;
    this.settingSubtitle = settingSubtitle;
    this.settingTitle = settingTitle;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public SettingsItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before the layout is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go straight under parent, which bind then treats as the root and casts to
    // SettingsItemView.
    inflater.inflate(R.layout.view_settings_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup in the order action, image_view, icon_image_view,
    // setting_subtitle, setting_title, toggle; if the first three are found but setting_subtitle
    // is not, id stays R.id.setting_subtitle and the last two lookups never run.
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.setting_subtitle;
      GalroTroTextView settingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSubtitle == null) {
        break missingId;
      }

      id = R.id.setting_title;
      GalroTroTextView settingTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTitle == null) {
        break missingId;
      }

      id = R.id.toggle;
      GalroTroCheckBox toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Reached only after all six children are found, so each value passed here is non-null.
      return new ViewSettingsItemBinding((SettingsItemView) rootView, action, imageView, iconImageView, settingSubtitle, settingTitle, toggle);
    }
    // Turns the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
