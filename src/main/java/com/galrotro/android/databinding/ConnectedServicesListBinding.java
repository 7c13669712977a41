/*
 * Wraps a single AdapterLinearLayout found from the given view. The class does not implement
 * ViewBinding and keeps no root reference. bind throws a NullPointerException naming
 * connected_services_list when the lookup fails.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;

public final class ConnectedServicesListBinding {
  public final AdapterLinearLayout connectedServicesList;

  public ConnectedServicesListBinding(AdapterLinearLayout connectedServicesList) {
    this.connectedServicesList = connectedServicesList;
  }

  @NonNull
  public static ConnectedServicesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connected_services_list;
      // FragmentConnectedServicesBinding.bind passes in the view it found under this same id, so
      // this is a second search starting from that view.
      AdapterLinearLayout connectedServicesList = ViewBindings.findChildViewById(rootView, id);
      if (connectedServicesList == null) {
        break missingId;
      }

      return new ConnectedServicesListBinding(connectedServicesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
