/*
 * Connects a ViewPager and a PagerIndicator from the source view to the target's pagerContent and
 * viewIndicator fields. The constructor binds both immediately and throws if either id is missing.
 * unbind clears both fields and then the target reference; calling it again throws
 * IllegalStateException.
 */
package com.galrotro.android.ui.views.discovery.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.PagerIndicator;

public class DiscoveryListHorizontalFeaturedView_ViewBinding<T extends DiscoveryListHorizontalFeaturedView> implements Unbinder {
    protected T target;

    @UiThread
    public DiscoveryListHorizontalFeaturedView_ViewBinding(T target, View source) {
        this.target = target;

        target.pagerContent = Utils.findRequiredViewAsType(source, R.id.discovery_list_horizontal_featured_view_pager, "field 'pagerContent'", ViewPager.class);
        target.viewIndicator = Utils.findRequiredViewAsType(source, R.id.discovery_list_horizontal_featured_view_indicator, "field 'viewIndicator'", PagerIndicator.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields lets the target drop its references to the inflated children once
        // it is unbound.
        target.pagerContent = null;
        target.viewIndicator = null;

        this.target = null;
    }
}
