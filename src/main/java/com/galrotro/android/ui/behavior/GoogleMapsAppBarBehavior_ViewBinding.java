/*
 * Assigns the four bound view fields of a GoogleMapsAppBarBehavior by id from a source view, as
 * ButterKnife.bind does, and nulls them again on unbind.
 */
package com.galrotro.android.ui.behavior;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;

public class GoogleMapsAppBarBehavior_ViewBinding<T extends GoogleMapsAppBarBehavior> implements Unbinder {
    protected T target;

    @UiThread
    public GoogleMapsAppBarBehavior_ViewBinding(T target, View source) {
        this.target = target;

        // The required-view lookups throw if an id is missing from the source; the quoted field
        // name goes into that error, and the typed variant also checks the view's class.
        target.omniSearchView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'omniSearchView'", OmniSearchView.class);
        target.statusbarBackground = Utils.findRequiredView(source, R.id.statusbar_background, "field 'statusbarBackground'");
        target.slidingBackground = Utils.findRequiredView(source, R.id.sliding_background, "field 'slidingBackground'");
        target.toolbarGradient = Utils.findRequiredView(source, R.id.gradient, "field 'toolbarGradient'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared only after the fields, so a second unbind finds it null and throws
        // instead of running again.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.omniSearchView = null;
            target.statusbarBackground = null;
            target.slidingBackground = null;
            target.toolbarGradient = null;
            this.target = null;
        }
    }
}
