/*
 * ButterKnife binding for TrackingPerformerView: the constructor copies four child views from
 * source into the target's fields by id, and unbind resets them to null, once only.
 */
package com.galrotro.android.ui.views.tracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.TrackingHeartButton;

public class TrackingPerformerView_ViewBinding<T extends TrackingPerformerView> implements Unbinder {
  protected T target;

  @UiThread
  public TrackingPerformerView_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in the message.
    target.imagePerformer = Utils.findRequiredViewAsType(source, R.id.imagePerformer, "field 'imagePerformer'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.textName, "field 'textName'", TextView.class);
    target.textEvents = Utils.findRequiredViewAsType(source, R.id.textEvents, "field 'textEvents'", TextView.class);
    target.buttonTrack = Utils.findRequiredViewAsType(source, R.id.buttonTrack, "field 'buttonTrack'", TrackingHeartButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagePerformer = null;
    target.textName = null;
    target.textEvents = null;
    target.buttonTrack = null;

    // Clearing target last lets the check above reject any later unbind call with
    // IllegalStateException.
    this.target = null;
  }
}
