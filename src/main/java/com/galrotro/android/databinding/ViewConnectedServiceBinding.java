/*
 * Holds the views of one connected-service row: the service image, name, description, connected
 * indicator and the text container. Only bind creates it: it finds the five children in a fixed
 * order, throws a NullPointerException naming the first missing id, and then passes the views and
 * the root cast to the row view type to the constructor. There is no inflate here, so the row must
 * already be inflated.
 */
package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.ConnectedServiceView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewConnectedServiceBinding {
  @NonNull
  public final ImageView serviceConnected;

  @NonNull
  public final GalroTroTextView serviceDescription;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final GalroTroTextView serviceName;

  /**
   * The container around the name and description; it is a separate child, so both text views are
   * found independently of it.
   */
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

  @NonNull
  public static ViewConnectedServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so that the error after the block can name the view that
    // was not found; later lookups are skipped.
    missingId: {
      id = R.id.service_connected;
      ImageView serviceConnected = ViewBindings.findChildViewById(rootView, id);
      if (serviceConnected == null) {
        break missingId;
      }

      id = R.id.service_description;
      GalroTroTextView serviceDescription = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescription == null) {
        break missingId;
      }

      id = R.id.service_image;
      // A view with this id that is not an image view fails here with ClassCastException.
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.service_name;
      GalroTroTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.text_wrap;
      LinearLayout textWrap = ViewBindings.findChildViewById(rootView, id);
      if (textWrap == null) {
        break missingId;
      }

      // The root is cast to the row view type after all five lookups succeed, so a root of another
      // type throws ClassCastException at this point.
      return new ViewConnectedServiceBinding((ConnectedServiceView) rootView, serviceConnected, serviceDescription, serviceImage, serviceName, textWrap);
    }
    // The exception carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
