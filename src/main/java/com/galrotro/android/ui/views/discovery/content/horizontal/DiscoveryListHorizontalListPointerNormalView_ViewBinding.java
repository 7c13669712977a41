/*
 * Binds an image, an overlay and a title text into a DiscoveryListHorizontalListPointerNormalView;
 * unbind nulls them and the target reference. The overlay and title are found by the same ids the
 * event item layout uses, so this layout must reuse those ids for its own overlay and title.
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

public class DiscoveryListHorizontalListPointerNormalView_ViewBinding<T extends DiscoveryListHorizontalListPointerNormalView> implements Unbinder {
    protected T target;

    @UiThread
    public DiscoveryListHorizontalListPointerNormalView_ViewBinding(T target, View source) {
        this.target = target;

        target.imageListPointer = Utils.findRequiredViewAsType(source, R.id.discovery_list_horizontal_list_pointer_normal_view_image_list_pointer, "field 'imageListPointer'", ImageView.class);
        // The untyped findRequiredView is enough here because the overlay is stored as a View.
        target.viewOverlay = Utils.findRequiredView(source, R.id.discovery_list_horizontal_event_normal_view_overlay, "field 'viewOverlay'");
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.discovery_list_horizontal_event_normal_view_text_title, "field 'textTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageListPointer = null;
        target.viewOverlay = null;
        target.textTitle = null;

        this.target = null;
    }
}
