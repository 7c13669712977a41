/*
 * A Dagger Factory that supplies a GalroTroUserAutocomplete on request. It is built only through
 * the static create method and keeps the module plus providers for the API, the auth controller,
 * the network status service and the scheduler factory. On each call, get first asks each of the
 * four providers for a value, in that order, and then returns a newly constructed autocomplete
 * object.
 */
package com.galrotro.android.social;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.network.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvideGalroTroAutocompleteFactory implements Factory<GalroTroUserAutocomplete> {
  private final SocialModule module;

  private final Provider<GalroTroApiV2> apiProvider;

  private final Provider<AuthController> controllerProvider;

  private final Provider<NetworkStatusService> statusProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  /**
   * The asserts take effect only when assertions are enabled; otherwise null providers are stored
   * without complaint.
   */
  private SocialModule_ProvideGalroTroAutocompleteFactory(
      SocialModule module,
      Provider<GalroTroApiV2> apiProvider,
      Provider<AuthController> controllerProvider,
      Provider<NetworkStatusService> statusProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert statusProvider != null;
    this.statusProvider = statusProvider;
    assert schedProvider != null;
    this.schedProvider = schedProvider;
  }

  @Override
  public GalroTroUserAutocomplete get() {
    // Each get call asks every provider again. Whether that yields a fresh object or a shared one
    // depends on how each binding is scoped.
    GalroTroApiV2 api = apiProvider.get();
    AuthController controller = controllerProvider.get();
    NetworkStatusService status = statusProvider.get();
    RxSchedulerFactory sched = schedProvider.get();
    // checkNotNull throws NullPointerException carrying this message for a null value, so a
    // successful call never returns null.
    return Preconditions.checkNotNull(
        new GalroTroUserAutocomplete(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the sole public way to obtain the factory; arguments go straight to the private
   * constructor.
   */
  public static Factory<GalroTroUserAutocomplete> create(
      SocialModule module,
      Provider<GalroTroApiV2> apiProvider,
      Provider<AuthController> controllerProvider,
      Provider<NetworkStatusService> statusProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    return new SocialModule_ProvideGalroTroAutocompleteFactory(
        module, apiProvider, controllerProvider, statusProvider, schedProvider);
  }
}
