/*
 * Supplies a ShippingCheckoutCardInnerView with its address store, auth controller, logger, binder
 * and analytics objects, each taken from its own Provider. create passes the five providers to the
 * private constructor, which keeps them. injectMembers then calls get on each provider and writes
 * the result to the matching field of the given view.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.checkout.shipping.RxShippingAddressStore;
import com.galrotro.android.data.RxBinder;
import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippingCheckoutCardInnerView_MembersInjector implements MembersInjector<ShippingCheckoutCardInnerView> {
  private final Provider<RxShippingAddressStore> storeProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<RxBinder> binderProvider;

  private final Provider<Analytics> analyticsProvider;

  @Override
  public final void injectMembers(ShippingCheckoutCardInnerView instance) {
    if (instance == null) {
      // A null view is rejected up front with a NullPointerException that carries this message,
      // rather than failing at the first field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in this order. If one get throws, the fields before it stay set and the
    // later ones keep their earlier values.
    instance.store = storeProvider.get();
    instance.authController = authControllerProvider.get();
    instance.logger = loggerProvider.get();
    instance.binder = binderProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  private ShippingCheckoutCardInnerView_MembersInjector(Provider<RxShippingAddressStore> storeProvider, Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider, Provider<RxBinder> binderProvider, Provider<Analytics> analyticsProvider) {  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert binderProvider != null;
    this.binderProvider = binderProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ShippingCheckoutCardInnerView> create(Provider<RxShippingAddressStore> storeProvider, Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider, Provider<RxBinder> binderProvider, Provider<Analytics> analyticsProvider) {  
      return new ShippingCheckoutCardInnerView_MembersInjector(storeProvider, authControllerProvider, loggerProvider, binderProvider, analyticsProvider);
  }
}
