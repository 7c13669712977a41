/*
 * Runs a callback once, on the next global layout pass of a view's tree, through a listener that
 * unregisters itself.
 */
package com.galrotro.android.ui.util;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnGlobalLayoutHelper {

    private OnGlobalLayoutHelper() {
        throw new IllegalAccessError("No instances.");
    }

    public static void doOnce(final View contextView, final OnGlobalLayout callback) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Removing the listener before the callback runs stops a layout triggered inside
                // the callback from calling it again.
                contextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.onFirstGlobalLayout();
            }
        };

        ViewTreeObserver observer = contextView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(layoutListener);
    }

    public static interface OnGlobalLayout {
        void onFirstGlobalLayout();
    }
}
