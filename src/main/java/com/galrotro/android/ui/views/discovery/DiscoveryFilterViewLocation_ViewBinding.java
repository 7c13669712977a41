/*
 * Finds the location image, the location text and the location button inside a source view. It
 * stores the first two in the target's fields and routes button clicks to the target's
 * onClickLocation. The constructor does all the binding at once. unbind undoes it and can run only
 * once, because it clears target and a second call throws IllegalStateException.
 */
package com.galrotro.android.ui.views.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class DiscoveryFilterViewLocation_ViewBinding<T extends DiscoveryFilterViewLocation> implements Unbinder {
    protected T target;

    private View view2131690318;

    @UiThread
    public DiscoveryFilterViewLocation_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.imageLocation = Utils.findRequiredViewAsType(source, R.id.discovery_filter_view_pin_image, "field 'imageLocation'", ImageView.class);
        target.textLocation = Utils.findRequiredViewAsType(source, R.id.discovery_filter_view_location_text, "field 'textLocation'", TextView.class);
        // The button is kept in a field only so that unbind can detach its listener; the target
        // itself has no field for it.
        view = Utils.findRequiredView(source, R.id.discovery_filter_view_location_button, "method 'onClickLocation'");
        view2131690318 = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
        // burst of taps reaches onClickLocation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClickLocation();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageLocation = null;
        target.textLocation = null;

        // Removing the listener drops the anonymous listener, which holds a reference to target.
        view2131690318.setOnClickListener(null);
        view2131690318 = null;

        this.target = null;
    }
}
