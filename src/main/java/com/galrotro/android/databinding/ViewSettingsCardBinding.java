package com.galrotro.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.AdapterLinearLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewSettingsCardBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView settingsGroupTitle;

  @NonNull
  public final AdapterLinearLayout settingsItemsList;

  /**
   * The items list comes before the group title here, the reverse of the field order. Their
   * different types make a swap fail to compile.
   */
  public ViewSettingsCardBinding(@NonNull LinearLayout rootView,
      @NonNull AdapterLinearLayout settingsItemsList,
      @NonNull GalroTroTextView settingsGroupTitle) {
    this.settingsGroupTitle = settingsGroupTitle;
    this.settingsItemsList = settingsItemsList;
  }
}
