/*
 * Delays MultiStateView state changes on the main thread. Each newly requested state replaces any
 * pending one and is applied 500 ms later, so a burst of quick switches shows only the last state
 * requested.
 */
package com.galrotro.android.ui;

import android.os.Handler;
import android.os.Looper;

import com.meetme.android.multistateview.MultiStateView;

public class MultiStateViewLoadingHelper {

  public int pendingState = -1;
  public final Handler handler = new Handler(Looper.getMainLooper());

  public final Runnable delayedStateChange = () -> {
    this.multiStateView.setViewState(pendingState);
  };

  public MultiStateView multiStateView;

  public MultiStateViewLoadingHelper(MultiStateView multiStateView) {
    this.multiStateView = multiStateView;
  }

  public void showState(int viewState) {
    // A request for the state already pending (or last applied) is ignored, so repeating it does
    // not push its delay further back.
    if (pendingState != viewState) {
      pendingState = viewState;
      handler.removeCallbacks(delayedStateChange);
      handler.postDelayed(delayedStateChange, 500);
    }
  }
}
