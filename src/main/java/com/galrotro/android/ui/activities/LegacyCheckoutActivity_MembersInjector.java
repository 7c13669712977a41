/*
 * Sets navigation and checkoutInteractor on a LegacyCheckoutActivity. The constructor is private,
 * so create() is the only way to build this injector. injectMembers then asks each Provider once
 * and passes the value to the matching static setter.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.legacy.checkout.presentation.CheckoutInteractor;
import com.galrotro.legacy.checkout.view.LegacyCheckoutFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger members injector type for LegacyCheckoutActivity: fills its navigation and
 * checkoutInteractor fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class LegacyCheckoutActivity_MembersInjector implements MembersInjector<LegacyCheckoutActivity> {
  private final Provider<LegacyCheckoutFragment.Navigation> navigationProvider;

  private final Provider<CheckoutInteractor> checkoutInteractorProvider;

  /**
   * Private, so outside code must call create(). It only stores the two Providers.
   */
  private LegacyCheckoutActivity_MembersInjector(
      Provider<LegacyCheckoutFragment.Navigation> navigationProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider) {
    this.navigationProvider = navigationProvider;
    this.checkoutInteractorProvider = checkoutInteractorProvider;
  }

  @Override
  public void injectMembers(LegacyCheckoutActivity instance) {
    // Navigation is set before checkoutInteractor. If the first get() throws, neither field is
    // written.
    injectNavigation(instance, navigationProvider.get());
    injectCheckoutInteractor(instance, checkoutInteractorProvider.get());
  }

  public static MembersInjector<LegacyCheckoutActivity> create(
      Provider<LegacyCheckoutFragment.Navigation> navigationProvider,
      Provider<CheckoutInteractor> checkoutInteractorProvider) {
    return new LegacyCheckoutActivity_MembersInjector(navigationProvider, checkoutInteractorProvider);
  }

  /**
   * Both setters are public and static, so either field can be set alone. They assign directly, so
   * the fields cannot be private on the activity.
   */
  public static void injectNavigation(LegacyCheckoutActivity instance,
      LegacyCheckoutFragment.Navigation navigation) {
    instance.navigation = navigation;
  }

  public static void injectCheckoutInteractor(LegacyCheckoutActivity instance,
      CheckoutInteractor checkoutInteractor) {
    instance.checkoutInteractor = checkoutInteractor;
  }
}
