/*
 * ButterKnife binding for TrackingEventView: the constructor finds seven child views in the source
 * view by id and assigns them to the target's fields, and unbind clears those fields and the
 * target reference. Unbinding can happen only once.
 */
package com.galrotro.android.ui.views.tracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.TrackingHeartButton;

public class TrackingEventView_ViewBinding<T extends TrackingEventView> implements Unbinder {
  protected T target;

  @UiThread
  public TrackingEventView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the requested class, so any layout change must keep these ids and types.
    target.imageEvent = Utils.findRequiredViewAsType(source, R.id.imageEvent, "field 'imageEvent'", ImageView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'layoutPrice'", ViewGroup.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.textLocation, "field 'textLocation'", TextView.class);
    target.buttonTrack = Utils.findRequiredViewAsType(source, R.id.buttonTrack, "field 'buttonTrack'", TrackingHeartButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageEvent = null;
    target.layoutPrice = null;
    target.textPrice = null;
    target.textTitle = null;
    target.textDate = null;
    target.textLocation = null;
    target.buttonTrack = null;

    this.target = null;
  }
}
