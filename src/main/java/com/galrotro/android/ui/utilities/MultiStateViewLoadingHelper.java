/*
 * Holds what a deferred MultiStateView switch needs: the view, a Handler on the main Looper, and a
 * Runnable that applies pendingState when it runs.
 */
package com.galrotro.android.ui.utilities;

import android.os.Handler;
import android.os.Looper;

import com.meetme.android.multistateview.MultiStateView;

public class MultiStateViewLoadingHelper {
    public final MultiStateView multiStateView;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Read only when delayedStateChange runs, so the last value written before then wins. If
     * nothing was set, -1 is passed through unchanged.
     */
    public int pendingState = -1;

    public MultiStateViewLoadingHelper(MultiStateView multiStateView) {
        this.multiStateView = multiStateView;
    }

    public final Runnable delayedStateChange = new Runnable() {
        @Override
        public void run() {
            multiStateView.setViewForState(pendingState);
        }
    };
}
