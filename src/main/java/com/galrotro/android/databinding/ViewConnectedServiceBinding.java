package com.galrotro.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.galrotro.android.ui.views.ConnectedServiceView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * rootView is typed as ConnectedServiceView, so this binding fits only that custom view.
 */
public final class ViewConnectedServiceBinding {
  @NonNull
  public final ImageView serviceConnected;

  @NonNull
  public final GalroTroTextView serviceDescription;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final GalroTroTextView serviceName;

  @NonNull
  public final LinearLayout textWrap;

  /**
   * The two ImageView and the two GalroTroTextView parameters can be swapped without a compile
   * error, so keep this argument order.
   */
  public ViewConnectedServiceBinding(@NonNull ConnectedServiceView rootView,
      @NonNull ImageView serviceConnected, @NonNull GalroTroTextView serviceDescription,
      @NonNull ImageView serviceImage, @NonNull GalroTroTextView serviceName,
      @NonNull LinearLayout textWrap) {
    this.serviceConnected = serviceConnected;
    this.serviceDescription = serviceDescription;
    this.serviceImage = serviceImage;
    this.serviceName = serviceName;
    this.textWrap = textWrap;
  }
}
