/*
 * Backs the AnalyticsModule companion provider for SessionTracker by building a
 * DefaultSessionTracker with its no-argument constructor each time get() is called. The empty
 * scope metadata means Dagger keeps no cached instance for this binding.
 */
package com.galrotro.android.analytics;

import com.galrotro.android.tracker.DefaultSessionTracker;
import com.galrotro.android.tracker.SessionTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AnalyticsModule_Companion_ProvideSessionTrackerFactory implements Factory<SessionTracker> {
  /**
   * The covariant return type lets code that holds this factory directly receive the concrete
   * DefaultSessionTracker, while the Factory type stays SessionTracker.
   */
  @Override
  public DefaultSessionTracker get() {
    // Builds a new object on every call, so two get() calls yield two separate trackers; nothing
    // here shares state between them.
    return new DefaultSessionTracker();
  }

  public static final class InstanceHolder {
  }
}
