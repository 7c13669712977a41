/*
 * Binds the sg_msv_error_network layout, whose root must be a LinearLayout, together with its
 * required tap_to_retry button. Both inflate overloads build the tree and hand it to bind, which
 * throws if the button is absent.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgMsvErrorNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GalroTroButton tapToRetry;

  public SgMsvErrorNetworkBinding(@NonNull LinearLayout rootView, @NonNull GalroTroButton tapToRetry) {
    this.rootView = rootView;
    this.tapToRetry = tapToRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout params are not resolved against any container, and the
   * view is left unattached.
   */
  @NonNull
  public static SgMsvErrorNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgMsvErrorNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation. addView follows only when requested and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.sg_msv_error_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgMsvErrorNetworkBinding bind(@NonNull View rootView) {
    int id;
    // On a missing button the block is left with id still equal to R.id.tap_to_retry, and the
    // thrown message carries that id's full resource name.
    missingId: {
      id = R.id.tap_to_retry;
      GalroTroButton tapToRetry = ViewBindings.findChildViewById(rootView, id);
      if (tapToRetry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the button is found, so a wrong root type
      // shows up as ClassCastException.
      return new SgMsvErrorNetworkBinding((LinearLayout) rootView, tapToRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
