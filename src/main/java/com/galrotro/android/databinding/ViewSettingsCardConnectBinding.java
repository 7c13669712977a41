package com.galrotro.android.databinding;

import androidx.annotation.NonNull;

import com.galrotro.android.ui.widgets.AdapterLinearLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewSettingsCardConnectBinding {
  @NonNull
  public final AdapterLinearLayout connectedServicesList;

  @NonNull
  public final GalroTroTextView settingsGroupTitle;

  /**
   * Takes no root view; the binding holds only the list container and the group title.
   */
  public ViewSettingsCardConnectBinding(@NonNull AdapterLinearLayout connectedServicesList,
      @NonNull GalroTroTextView settingsGroupTitle) {
    this.connectedServicesList = connectedServicesList;
    this.settingsGroupTitle = settingsGroupTitle;
  }
}
