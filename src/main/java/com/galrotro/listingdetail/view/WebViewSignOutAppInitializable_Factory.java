/*
 * Builds WebViewSignOutAppInitializable for Dagger from five providers: the auth controller, the
 * production API environment, the main and parallel computation dispatchers, and a logger. The
 * constructor only stores the providers and resolves nothing; all work happens in get, which pulls
 * one value from each provider and passes them on in a fixed order.
 */
package com.galrotro.listingdetail.view;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.coroutines.core.MainDispatcher;
import com.galrotro.coroutines.core.ParallelComputationDispatcher;
import com.galrotro.networking.di.environment.ApiEnvironment;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebViewSignOutAppInitializable_Factory implements Factory<WebViewSignOutAppInitializable> {
  private final Provider<AuthController> authControllerProvider;

  /**
   * Typed to ApiEnvironment.Prod, so only a binding for the production environment can satisfy
   * this dependency.
   */
  private final Provider<ApiEnvironment.Prod> apiEnvironmentProvider;

  private final Provider<MainDispatcher> mainDispatcherProvider;

  private final Provider<ParallelComputationDispatcher> parallelComputationDispatcherProvider;

  private final Provider<Logger> loggerProvider;

  public WebViewSignOutAppInitializable_Factory(Provider<AuthController> authControllerProvider,
      Provider<ApiEnvironment.Prod> apiEnvironmentProvider, Provider<MainDispatcher> mainDispatcherProvider,
      Provider<ParallelComputationDispatcher> parallelComputationDispatcherProvider, Provider<Logger> loggerProvider) {
    this.authControllerProvider = authControllerProvider;
    this.apiEnvironmentProvider = apiEnvironmentProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.parallelComputationDispatcherProvider = parallelComputationDispatcherProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public WebViewSignOutAppInitializable get() {
    // Every provider is called on each invocation and a new instance is returned; whether the
    // arguments themselves are shared depends on how their providers are scoped. The argument
    // order must match the constructor's parameter order.
    return new WebViewSignOutAppInitializable(authControllerProvider.get(), apiEnvironmentProvider.get(),
        mainDispatcherProvider.get(), parallelComputationDispatcherProvider.get(), loggerProvider.get());
  }
}
