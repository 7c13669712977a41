/*
 * Binds the required error title and body text views of a GalroTroApiFailureFullSpanView. inflate
 * puts the sg_view_network_error content straight into the parent and binds that parent, so the
 * parent must be of that view type. A missing child makes bind throw with that child's resource
 * name.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.epoxy.view.GalroTroApiFailureFullSpanView;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final GalroTroApiFailureFullSpanView rootView;

  @NonNull
  public final GalroTroTextView errorBody;

  @NonNull
  public final GalroTroTextView errorTitle;

  public SgViewNetworkErrorBinding(@NonNull GalroTroApiFailureFullSpanView rootView, @NonNull GalroTroTextView errorBody, @NonNull GalroTroTextView errorTitle) {
    this.rootView = rootView;
    this.errorBody = errorBody;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public GalroTroApiFailureFullSpanView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, which is why parent, not a returned
    // view, is passed to bind.
    inflater.inflate(R.layout.sg_view_network_error, parent);
    return bind(parent);
  }

  @NonNull
  public static SgViewNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. error_body is tried before error_title, so when both are
    // missing the message names error_body.
    missingId: {
      id = R.id.error_body;
      GalroTroTextView errorBody = ViewBindings.findChildViewById(rootView, id);
      if (errorBody == null) {
        break missingId;
      }

      id = R.id.error_title;
      GalroTroTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // Both children are found before the root is cast, so a wrong root type shows up as
      // ClassCastException rather than as a missing id.
      return new SgViewNetworkErrorBinding((GalroTroApiFailureFullSpanView) rootView, errorBody, errorTitle);
    }
    // The exception text is the fixed prefix followed by the full resource name of whichever id
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
