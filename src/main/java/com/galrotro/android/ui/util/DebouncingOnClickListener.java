/*
 * Drops any click within 300 ms of the last accepted one, and subclasses handle accepted clicks in
 * doClick. The timestamp is taken after doClick returns.
 */
package com.galrotro.android.ui.util;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private long previousClickTime;

    @Override
    public final void onClick(View v) {
        // Ignore clicks within 300 ms of the previous one
        if ((System.currentTimeMillis() - 300L) > previousClickTime) {
            doClick(v);
            previousClickTime = System.currentTimeMillis();
        }
    }

    public abstract void doClick(View v);
}
