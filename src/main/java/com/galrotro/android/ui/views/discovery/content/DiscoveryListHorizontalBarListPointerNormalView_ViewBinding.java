/*
 * Binds a FrameLayout and a TextView from a source view into the target's layoutRipple and
 * textName fields; unbind nulls both fields and its own target reference.
 * Utils.findRequiredViewAsType throws an exception naming the field if an id is absent or has the
 * wrong type, so the layout must contain both ids.
 */
package com.galrotro.android.ui.views.discovery.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class DiscoveryListHorizontalBarListPointerNormalView_ViewBinding<T extends DiscoveryListHorizontalBarListPointerNormalView> implements Unbinder {
    protected T target;

    @UiThread
    public DiscoveryListHorizontalBarListPointerNormalView_ViewBinding(T target, View source) {
        this.target = target;

        target.layoutRipple = Utils.findRequiredViewAsType(source, R.id.discovery_list_horizontal_bar_list_pointer_normal_view_layout_ripple, "field 'layoutRipple'", FrameLayout.class);
        target.textName = Utils.findRequiredViewAsType(source, R.id.row_list_bar_name, "field 'textName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already released, so unbind can be called only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.layoutRipple = null;
        target.textName = null;

        this.target = null;
    }
}
