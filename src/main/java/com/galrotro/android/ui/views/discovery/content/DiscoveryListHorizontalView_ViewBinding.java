/*
 * Binds the title text and the RecyclerView of a DiscoveryListHorizontalView, and forwards clicks
 * on its view-all button to onClickViewAll. The button reference is kept only in viewAllView so
 * that unbind can remove the listener. unbind then clears the target reference, and any later
 * unbind call throws IllegalStateException.
 */
package com.galrotro.android.ui.views.discovery.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;

public class DiscoveryListHorizontalView_ViewBinding<T extends DiscoveryListHorizontalView> implements Unbinder {
    protected T target;

    private View viewAllView;

    @UiThread
    public DiscoveryListHorizontalView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // textName uses the same row_list_bar_name id as the bar list pointer binding, so both
        // layouts must provide a TextView under that id.
        target.textName = Utils.findRequiredViewAsType(source, R.id.row_list_bar_name, "field 'textName'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.discovery_list_horizontal_view_view_all_button, "method 'onClickViewAll'");
        viewAllView = view;
        // The listener captures the final target parameter rather than this.target. It therefore
        // keeps calling the view after unbind clears this.target, unless unbind has detached it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClickViewAll();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.textName = null;
        target.recycler = null;

        viewAllView.setOnClickListener(null);
        viewAllView = null;

        this.target = null;
    }
}
