/*
 * Connects an EventItemView's public view fields to child views found under a source view, and
 * clears them again. The constructor looks up each id and casts it to the field's type. unbind
 * nulls every field it set and then drops the target, so a second unbind throws.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class EventItemView_ViewBinding<T extends EventItemView> implements Unbinder {
  protected T target;

  @UiThread
  public EventItemView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtVenue = Utils.findRequiredViewAsType(source, R.id.txtVenue, "field 'txtVenue'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    target.imgEvent = Utils.findRequiredViewAsType(source, R.id.imgEvent, "field 'imgEvent'", ImageView.class);
    // chkTrack must be a TrackingHeartButton, not just any view.
    target.chkTrack = Utils.findRequiredViewAsType(source, R.id.chkTrack, "field 'chkTrack'", TrackingHeartButton.class);
    // txtAnnounceDate and txtMoreEvents use optional lookups, so they stay null when the layout
    // lacks those ids, and code reading them has to check for null.
    target.txtAnnounceDate = Utils.findOptionalViewAsType(source, R.id.txtAnnounceDate, "field 'txtAnnounceDate'", TextView.class);
    // overlay is bound as a plain View, so only its presence is checked.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.txtMoreEvents = Utils.findOptionalViewAsType(source, R.id.txtMoreEvents, "field 'txtMoreEvents'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target doubles as the unbound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtTitle = null;
    target.txtVenue = null;
    target.txtDate = null;
    target.txtPrice = null;
    target.imgEvent = null;
    target.chkTrack = null;
    target.txtAnnounceDate = null;
    target.overlay = null;
    target.txtMoreEvents = null;

    // Dropping the reference releases the view and makes any later unbind fail the check above.
    this.target = null;
  }
}
