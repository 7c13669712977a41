package com.galrotro.android.dagger.modules;

import com.galrotro.android.data.RxBinder;

public class RxBinderModule {
  private static final String TAG = RxBinderModule.class.getSimpleName();

  /**
   * Always returns the same RxBinder.BinderTracker.NOOP constant and takes no dependencies.
   */
  public static RxBinder.BinderTracker provideBinderTracker() {
    // Edit here if you want introspection into the Rx Binders
    return RxBinder.BinderTracker.NOOP;
  }
}
