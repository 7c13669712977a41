/*
 * Holds the title and the list of connected services for a settings card. inflate builds the card
 * layout and passes its root to bind, which finds both children by id and constructs the holder,
 * throwing a NullPointerException naming the first missing id. The root is not stored, so a caller
 * that needs it must attach it to a parent or keep it another way.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.AdapterLinearLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewSettingsCardConnectBinding {
  @NonNull
  public final AdapterLinearLayout connectedServicesList;

  @NonNull
  public final GalroTroTextView settingsGroupTitle;

  public ViewSettingsCardConnectBinding(@NonNull AdapterLinearLayout connectedServicesList,
      @NonNull GalroTroTextView settingsGroupTitle) {
    this.connectedServicesList = connectedServicesList;
    this.settingsGroupTitle = settingsGroupTitle;
  }

  @NonNull
  public static ViewSettingsCardConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added to parent
    // here, so parent must be non-null then.
    View root = inflater.inflate(R.layout.view_settings_card_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsCardConnectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error below names the missing one; a missing list means
    // the title is never looked up.
    missingId: {
      id = R.id.connected_services_list;
      AdapterLinearLayout connectedServicesList = ViewBindings.findChildViewById(rootView, id);
      if (connectedServicesList == null) {
        break missingId;
      }

      id = R.id.settings_group_title;
      GalroTroTextView settingsGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroupTitle == null) {
        break missingId;
      }

      // No root cast is done here, so the root can be any view type as long as both children
      // exist.
      return new ViewSettingsCardConnectBinding(connectedServicesList, settingsGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
