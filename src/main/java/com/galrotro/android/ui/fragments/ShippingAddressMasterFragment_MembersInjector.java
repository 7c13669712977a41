/*
 * Supplies an existing ShippingAddressMasterFragment with a logger, an Rx binder, a scheduler
 * factory and a shipping address store. The four providers are fixed when the injector is built.
 * Each injectMembers call pulls one value from each and assigns it, the logger through the base
 * fragment's injector and the rest through this class's static setters.
 */
package com.galrotro.android.ui.fragments;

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
public final class ShippingAddressMasterFragment_MembersInjector implements MembersInjector<ShippingAddressMasterFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<RxBinder2> binderProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<RxShippingAddressStore> shippingAddressStoreProvider;

  /**
   * Stores the providers as given with no null checks; a null one fails only when get is called
   * during injection.
   */
  public ShippingAddressMasterFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<RxBinder2> binderProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<RxShippingAddressStore> shippingAddressStoreProvider) {
    this.loggerProvider = loggerProvider;
    this.binderProvider = binderProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.shippingAddressStoreProvider = shippingAddressStoreProvider;
  }

  public static MembersInjector<ShippingAddressMasterFragment> create(
      Provider<Logger> loggerProvider,
      Provider<RxBinder2> binderProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<RxShippingAddressStore> shippingAddressStoreProvider) {
    return new ShippingAddressMasterFragment_MembersInjector(loggerProvider, binderProvider, rxSchedulerFactoryProvider, shippingAddressStoreProvider);
  }

  /**
   * One get per provider on every call, in the listed order, so injecting a fragment twice
   * replaces its earlier values.
   */
  @Override
  public void injectMembers(ShippingAddressMasterFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    ShippingAddressMasterFragment_MembersInjector.injectBinder(instance, binderProvider.get());
    ShippingAddressMasterFragment_MembersInjector.injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    ShippingAddressMasterFragment_MembersInjector.injectShippingAddressStore(instance, shippingAddressStoreProvider.get());
  }

  /**
   * Static setters write the fields directly, so the fragment must keep them non-private; each can
   * be used alone without providers.
   */
  public static void injectBinder(ShippingAddressMasterFragment instance, RxBinder2 binder) {
    instance.binder = binder;
  }

  public static void injectRxSchedulerFactory(ShippingAddressMasterFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  /**
   * Here the store field is named shippingAddressStore, while the detail fragment's injector uses
   * addressStore for the same type.
   */
  public static void injectShippingAddressStore(ShippingAddressMasterFragment instance, RxShippingAddressStore shippingAddressStore) {
    instance.shippingAddressStore = shippingAddressStore;
  }
}
