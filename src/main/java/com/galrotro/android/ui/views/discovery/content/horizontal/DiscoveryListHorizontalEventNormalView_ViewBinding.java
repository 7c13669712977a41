/*
 * Finds the six children of the event item layout (image, overlay, price, tracking heart, title
 * and date) and stores them in the target's fields; unbind clears them all. The classes passed to
 * findRequiredViewAsType must match the layout, because a missing id or a mismatched class throws
 * an exception that names the field.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.TrackingHeartButton;

public class DiscoveryListHorizontalEventNormalView_ViewBinding<T extends DiscoveryListHorizontalEventNormalView> implements Unbinder {
    protected T target;

    @UiThread
    public DiscoveryListHorizontalEventNormalView_ViewBinding(T target, View source) {
        this.target = target;

        target.imageEvent = Utils.findRequiredViewAsType(source, R.id.discovery_list_horizontal_event_normal_view_image_event, "field 'imageEvent'", ImageView.class);
        // The overlay is fetched with the untyped findRequiredView because viewOverlay is declared
        // as a plain View.
        target.viewOverlay = Utils.findRequiredView(source, R.id.discovery_list_horizontal_event_normal_view_overlay, "field 'viewOverlay'");
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.discovery_list_horizontal_event_normal_view_text_price, "field 'textPrice'", TextView.class);
        target.buttonTrack = Utils.findRequiredViewAsType(source, R.id.view_event_button_track, "field 'buttonTrack'", TrackingHeartButton.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.discovery_list_horizontal_event_normal_view_text_title, "field 'textTitle'", TextView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.discovery_list_horizontal_event_normal_view_text_date, "field 'textDate'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind can run only once: after the first call target is null, so any repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageEvent = null;
        target.viewOverlay = null;
        target.textPrice = null;
        target.buttonTrack = null;
        target.textTitle = null;
        target.textDate = null;

        this.target = null;
    }
}
