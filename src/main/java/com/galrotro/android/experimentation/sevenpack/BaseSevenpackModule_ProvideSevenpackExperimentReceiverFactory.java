/*
 * Constructs a SevenpackConfigInitializer for Dagger from three providers: an activity lifecycle
 * callback registrar, a Logger and a SevenpackClient. The providers are stored at construction,
 * either directly or through create. Each get call pulls one value from each provider and builds a
 * fresh initializer.
 */
package com.galrotro.android.experimentation.sevenpack;

import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar;
import com.galrotro.android.contract.Logger;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseSevenpackModule_ProvideSevenpackExperimentReceiverFactory implements Factory<SevenpackConfigInitializer> {
  /**
   * The three providers are read only inside get, so none of these dependencies is created until
   * an initializer is requested.
   */
  private final Provider<ActivityLifecycleCallbackRegistrar> activityLifecycleCallbackRegistrarProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SevenpackClient> sevenpackClientProvider;

  public BaseSevenpackModule_ProvideSevenpackExperimentReceiverFactory(
      Provider<ActivityLifecycleCallbackRegistrar> activityLifecycleCallbackRegistrarProvider,
      Provider<Logger> loggerProvider, Provider<SevenpackClient> sevenpackClientProvider) {
    this.activityLifecycleCallbackRegistrarProvider = activityLifecycleCallbackRegistrarProvider;
    this.loggerProvider = loggerProvider;
    this.sevenpackClientProvider = sevenpackClientProvider;
  }

  /**
   * Arguments are passed as registrar, logger, then client, the same order as the fields and the
   * constructor parameters.
   */
  @Override
  public SevenpackConfigInitializer get() {
    return new SevenpackConfigInitializer(activityLifecycleCallbackRegistrarProvider.get(), loggerProvider.get(),
        sevenpackClientProvider.get());
  }

  /**
   * Same as the constructor, taking the providers in the same order.
   */
  public static BaseSevenpackModule_ProvideSevenpackExperimentReceiverFactory create(
      Provider<ActivityLifecycleCallbackRegistrar> activityLifecycleCallbackRegistrarProvider,
      Provider<Logger> loggerProvider, Provider<SevenpackClient> sevenpackClientProvider) {
    return new BaseSevenpackModule_ProvideSevenpackExperimentReceiverFactory(activityLifecycleCallbackRegistrarProvider,
        loggerProvider, sevenpackClientProvider);
  }
}
