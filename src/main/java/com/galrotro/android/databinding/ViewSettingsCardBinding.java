/*
 * Binds a settings card whose root is a plain LinearLayout, exposing the group title text and an
 * AdapterLinearLayout items list as public final fields. It offers only bind, so the caller passes
 * an already inflated root. bind requires both children and throws, naming the first missing ID.
 */
package com.galrotro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewSettingsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalroTroTextView settingsGroupTitle;

  @NonNull
  public final AdapterLinearLayout settingsItemsList;

  /**
   * Unlike the field order, the constructor takes settingsItemsList before settingsGroupTitle, and
   * bind calls it in that order; callers using it directly must keep the same positions.
   */
  public ViewSettingsCardBinding(@NonNull LinearLayout rootView,
      @NonNull AdapterLinearLayout settingsItemsList,
      @NonNull GalroTroTextView settingsGroupTitle) {
    this.rootView = rootView;
    this.settingsGroupTitle = settingsGroupTitle;
    this.settingsItemsList = settingsItemsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsCardBinding bind(@NonNull View rootView) {
    int id;
    // settings_items_list is looked up before settings_group_title, so when both are missing the
    // message names the items list.
    missingId: {
      id = R.id.settings_items_list;
      AdapterLinearLayout settingsItemsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemsList == null) {
        break missingId;
      }

      id = R.id.settings_group_title;
      GalroTroTextView settingsGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a root of any other type throws after both
      // children are found.
      return new ViewSettingsCardBinding((LinearLayout) rootView, settingsItemsList, settingsGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
