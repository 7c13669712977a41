package com.galrotro.android.databinding;

import com.galrotro.android.ui.widgets.AdapterLinearLayout;

public final class ConnectedServicesListBinding {
  public final AdapterLinearLayout connectedServicesList;

  /**
   * Holds only the list; no root view is passed in.
   */
  public ConnectedServicesListBinding(AdapterLinearLayout connectedServicesList) {
    this.connectedServicesList = connectedServicesList;
  }
}
