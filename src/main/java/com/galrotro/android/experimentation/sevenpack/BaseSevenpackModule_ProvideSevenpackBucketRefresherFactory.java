/*
 * Builds a SevenpackBucketsRefreshInitializer for the Dagger graph from an activity lifecycle
 * callback registrar and a SevenpackClient. The constructor, or create, stores the two providers.
 * Each get call then resolves both providers and constructs a new initializer, so this binding
 * itself caches nothing.
 */
package com.galrotro.android.experimentation.sevenpack;

import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseSevenpackModule_ProvideSevenpackBucketRefresherFactory implements Factory<SevenpackBucketsRefreshInitializer> {
  /**
   * Held as providers rather than instances, so the dependencies are resolved only when get runs.
   */
  private final Provider<ActivityLifecycleCallbackRegistrar> activityLifecycleCallbackRegistrarProvider;

  private final Provider<SevenpackClient> sevenpackClientProvider;

  public BaseSevenpackModule_ProvideSevenpackBucketRefresherFactory(
      Provider<ActivityLifecycleCallbackRegistrar> activityLifecycleCallbackRegistrarProvider,
      Provider<SevenpackClient> sevenpackClientProvider) {
    this.activityLifecycleCallbackRegistrarProvider = activityLifecycleCallbackRegistrarProvider;
    this.sevenpackClientProvider = sevenpackClientProvider;
  }

  /**
   * Resolves the registrar before the client, matching the initializer's constructor argument
   * order.
   */
  @Override
  public SevenpackBucketsRefreshInitializer get() {
    return new SevenpackBucketsRefreshInitializer(activityLifecycleCallbackRegistrarProvider.get(),
        sevenpackClientProvider.get());
  }

  /**
   * Equivalent to the constructor; it takes the same two providers in the same order.
   */
  public static BaseSevenpackModule_ProvideSevenpackBucketRefresherFactory create(
      Provider<ActivityLifecycleCallbackRegistrar> activityLifecycleCallbackRegistrarProvider,
      Provider<SevenpackClient> sevenpackClientProvider) {
    return new BaseSevenpackModule_ProvideSevenpackBucketRefresherFactory(activityLifecycleCallbackRegistrarProvider,
        sevenpackClientProvider);
  }
}
