/*
 * Connects VenueItemView's fields to the child views of an inflated layout, in the ButterKnife
 * Unbinder style. The constructor looks up each required child of source by id and casts it to the
 * field's type. A missing or wrongly typed view makes the lookup throw, with the quoted field
 * description in the message. unbind clears every bound field and then the target itself, so a
 * second unbind fails.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class VenueItemView_ViewBinding<T extends VenueItemView> implements Unbinder {
    protected T target;

    @UiThread
    public VenueItemView_ViewBinding(T target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws instead of returning null, so after construction
        // every bound field is non-null.
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
        target.venueName = Utils.findRequiredViewAsType(source, R.id.venue_name, "field 'venueName'", TextView.class);
        target.upcomingEvents = Utils.findRequiredViewAsType(source, R.id.upcoming_events, "field 'upcomingEvents'", TextView.class);
        target.trackingHeart = Utils.findRequiredViewAsType(source, R.id.tracking_heart, "field 'trackingHeart'", TrackingHeartButton.class);
        // Looked up without a type check, so loadingIndicator is only known to be a plain View.
        target.loadingIndicator = Utils.findRequiredView(source, R.id.loading_indicator, "field 'loadingIndicator'");
        target.upcomingEventsList = Utils.findRequiredViewAsType(source, R.id.upcoming_events_list, "field 'upcomingEventsList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; calling it twice throws rather than silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.headerLayout = null;
        target.venueName = null;
        target.upcomingEvents = null;
        target.trackingHeart = null;
        target.loadingIndicator = null;
        target.upcomingEventsList = null;

        // Dropping the target reference releases the view and marks this binding as cleared for
        // the check above.
        this.target = null;
    }
}
