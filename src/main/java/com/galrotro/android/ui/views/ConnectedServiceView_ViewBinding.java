/*
 * Binds the image, name, connected-state image, description and text wrapper views of a
 * ConnectedServiceView to its fields by id, and clears them on unbind.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class ConnectedServiceView_ViewBinding<T extends ConnectedServiceView> implements Unbinder {
  protected T target;

  @UiThread
  public ConnectedServiceView_ViewBinding(T target, View source) {
    this.target = target;

    // serviceImage and serviceConnected must be ImageViews and textWrapper any ViewGroup; a
    // missing or mismatched view throws here, with the field name in the message.
    target.serviceImage = Utils.findRequiredViewAsType(source, R.id.service_image, "field 'serviceImage'", ImageView.class);
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.serviceConnected = Utils.findRequiredViewAsType(source, R.id.service_connected, "field 'serviceConnected'", ImageView.class);
    target.serviceDescription = Utils.findRequiredViewAsType(source, R.id.service_description, "field 'serviceDescription'", TextView.class);
    target.textWrapper = Utils.findRequiredViewAsType(source, R.id.text_wrapper, "field 'textWrapper'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException, because target is cleared at the end of
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbinding, code that reads these fields gets null.
    target.serviceImage = null;
    target.serviceName = null;
    target.serviceConnected = null;
    target.serviceDescription = null;
    target.textWrapper = null;

    this.target = null;
  }
}
