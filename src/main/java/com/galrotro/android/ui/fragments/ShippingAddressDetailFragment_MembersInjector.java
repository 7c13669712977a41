/*
 * Equips an existing ShippingAddressDetailFragment with a logger, a scheduler factory, a shipping
 * address store, an auth controller and an Rx binder. Each injectMembers call draws one value from
 * every stored provider and assigns it, the logger via the base fragment's injector and the other
 * four via this class's static setters. The providers themselves are fixed at creation.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.shippingaddress.core.RxShippingAddressStore;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ShippingAddressDetailFragment_MembersInjector implements MembersInjector<ShippingAddressDetailFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<RxShippingAddressStore> addressStoreProvider;

  private final Provider<AuthController> authControllerProvider;

  /**
   * The Rx binder is held under the name binder here, so its setter is injectBinder.
   */
  private final Provider<RxBinder2> binderProvider;

  /**
   * Values are stored without checks; the five provider types all differ, so arguments out of
   * order would fail to compile.
   */
  public ShippingAddressDetailFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<RxShippingAddressStore> addressStoreProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxBinder2> binderProvider) {
    this.loggerProvider = loggerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.addressStoreProvider = addressStoreProvider;
    this.authControllerProvider = authControllerProvider;
    this.binderProvider = binderProvider;
  }

  public static MembersInjector<ShippingAddressDetailFragment> create(
      Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<RxShippingAddressStore> addressStoreProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxBinder2> binderProvider) {
    // Same as calling the constructor directly.
    return new ShippingAddressDetailFragment_MembersInjector(loggerProvider, rxSchedulerFactoryProvider, addressStoreProvider, authControllerProvider, binderProvider);
  }

  /**
   * Fetches in declaration order, one get per provider per call; a repeated call overwrites the
   * fields with newly fetched values.
   */
  @Override
  public void injectMembers(ShippingAddressDetailFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    ShippingAddressDetailFragment_MembersInjector.injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    ShippingAddressDetailFragment_MembersInjector.injectAddressStore(instance, addressStoreProvider.get());
    ShippingAddressDetailFragment_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    ShippingAddressDetailFragment_MembersInjector.injectBinder(instance, binderProvider.get());
  }

  /**
   * These setters assign straight to the fragment, which needs the fields non-private and visible
   * to this package; a null value is stored unchanged.
   */
  public static void injectRxSchedulerFactory(ShippingAddressDetailFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectAddressStore(ShippingAddressDetailFragment instance, RxShippingAddressStore addressStore) {
    instance.addressStore = addressStore;
  }

  public static void injectAuthController(ShippingAddressDetailFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectBinder(ShippingAddressDetailFragment instance, RxBinder2 binder) {
    instance.binder = binder;
  }
}
