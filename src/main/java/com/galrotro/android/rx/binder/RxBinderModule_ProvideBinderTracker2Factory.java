/*
 * Dagger Factory typed for RxBinder2.BinderTracker; get() takes no inputs and always throws
 * NullPointerException rather than returning a tracker.
 */
package com.galrotro.android.rx.binder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxBinderModule_ProvideBinderTracker2Factory implements Factory<RxBinder2.BinderTracker> {
  @Override
  public final RxBinder2.BinderTracker get() {
    throw null;
  }
}
