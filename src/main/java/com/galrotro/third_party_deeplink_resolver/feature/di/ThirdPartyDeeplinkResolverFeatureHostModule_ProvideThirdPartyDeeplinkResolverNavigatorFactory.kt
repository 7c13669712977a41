/*
 * Dagger factory for the deeplink resolver navigator binding. Its companion function forwards both
 * dependencies unchanged to the module's provider method. The instance get() never produces a
 * value.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.NavigatorFactory
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.navigation.utils.GlobalContextPoolLifecycleAwareScheduler
import dagger.internal.Factory

public class ThirdPartyDeeplinkResolverFeatureHostModule_ProvideThirdPartyDeeplinkResolverNavigatorFactory : Factory<Navigator> {
  /**
   * get() always throws NullPointerException, so a navigator can only be obtained through the
   * companion function.
   */
  override fun get(): Navigator = throw NullPointerException()

  public companion object {
    // This adds no logic of its own, so the result matches a direct call to the module method with
    // the same arguments.
    public fun provideThirdPartyDeeplinkResolverNavigator(
      globalContextPoolLifecycleAwareScheduler: GlobalContextPoolLifecycleAwareScheduler,
      navigatorFactory: NavigatorFactory,
    ): ActivitySafeNavigator = ThirdPartyDeeplinkResolverFeatureHostModule.provideThirdPartyDeeplinkResolverNavigator(globalContextPoolLifecycleAwareScheduler,
        navigatorFactory)
  }
}
