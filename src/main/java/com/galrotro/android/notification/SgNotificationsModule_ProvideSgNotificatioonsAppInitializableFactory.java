/*
 * Exposes the SgNotifications binding under the AppInitializable type. get() returns the
 * provider's value with no cast, which compiles only because SgNotifications is assignable to
 * AppInitializable. The result is whatever object the SgNotifications provider yields, with no new
 * instance made here.
 */
package com.galrotro.android.notification;

import com.galrotro.android.app.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SgNotificationsModule_ProvideSgNotificatioonsAppInitializableFactory implements Factory<AppInitializable> {
  private final SgNotificationsModule module;
  private final Provider<SgNotifications> sgNotificationsProvider;

  private SgNotificationsModule_ProvideSgNotificatioonsAppInitializableFactory(
      SgNotificationsModule module, Provider<SgNotifications> sgNotificationsProvider) {  
    // Both checks apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert sgNotificationsProvider != null;
    this.sgNotificationsProvider = sgNotificationsProvider;
  }

  @Override
  public AppInitializable get() {  
    // Unlike the constructor-based factories, this value comes from another provider, so the null
    // check can actually trigger if that provider returns null.
    return Preconditions.checkNotNull(
        sgNotificationsProvider.get(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory through the private constructor with the same arguments.
   */
  public static Factory<AppInitializable> create(
      SgNotificationsModule module, Provider<SgNotifications> sgNotificationsProvider) {  
    return new SgNotificationsModule_ProvideSgNotificatioonsAppInitializableFactory(module, sgNotificationsProvider);
  }
}
