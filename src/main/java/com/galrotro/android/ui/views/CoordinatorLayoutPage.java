/*
 * Base class for pages built on CoordinatorLayout. It keeps the navigator passed to setNavigator
 * for subclasses to use, and its onPageActive does nothing unless a subclass overrides it.
 */
package com.galrotro.android.ui.views;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;

import com.galrotro.android.ui.interfaces.Page;
import com.galrotro.android.ui.interfaces.PaginatedNavigator;

public abstract class CoordinatorLayoutPage extends CoordinatorLayout implements Page {
    protected PaginatedNavigator navigator;

    public CoordinatorLayoutPage(Context context) {
        super(context, null, 0);
    }

    @Override public void setNavigator(PaginatedNavigator navigator) {
        this.navigator = navigator;
    }

    @Override public void onPageActive() {}
}
