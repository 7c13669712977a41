/*
 * Dagger factory that builds a TrackingSynchronizerInitializer from two injected providers. The
 * component passes a lifecycle callback registrar provider and a sync controller provider through
 * create() or the constructor, and the factory keeps both. Each get() call pulls one value from
 * each provider and passes both to the initializer's constructor. Nothing is cached here, so every
 * get() builds a new initializer.
 */
package com.galrotro.android.tracking.initializer;

import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar;
import com.galrotro.android.tracking.TrackingSyncController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackingSynchronizerInitializer_Factory implements Factory<TrackingSynchronizerInitializer> {
  private final Provider<ActivityLifecycleCallbackRegistrar> activityLifecycleCallbackRegistrarProvider;

  private final Provider<TrackingSyncController> trackingSyncControllerProvider;

  public TrackingSynchronizerInitializer_Factory(Provider<ActivityLifecycleCallbackRegistrar> activityLifecycleCallbackRegistrarProvider,
      Provider<TrackingSyncController> trackingSyncControllerProvider) {
    this.activityLifecycleCallbackRegistrarProvider = activityLifecycleCallbackRegistrarProvider;
    this.trackingSyncControllerProvider = trackingSyncControllerProvider;
  }

  @Override
  public TrackingSynchronizerInitializer get() {
    // Both values are resolved at call time, registrar first and then controller, in the order the
    // initializer's constructor expects them; whether those values are shared is up to each
    // provider.
    return new TrackingSynchronizerInitializer(activityLifecycleCallbackRegistrarProvider.get(), trackingSyncControllerProvider.get());
  }

  public static TrackingSynchronizerInitializer_Factory create(Provider<ActivityLifecycleCallbackRegistrar> activityLifecycleCallbackRegistrarProvider,
      Provider<TrackingSyncController> trackingSyncControllerProvider) {
    return new TrackingSynchronizerInitializer_Factory(activityLifecycleCallbackRegistrarProvider, trackingSyncControllerProvider);
  }
}
