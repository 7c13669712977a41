/*
 * Dagger module built with three LegacyCheckoutFragment navigation callbacks, which it stores
 * unchanged and exposes as read-only properties.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.legacy.checkout.view.LegacyCheckoutFragment
import dagger.Module

@Module
class CheckoutActivityNavigationModule(
    val endCheckoutScreen: LegacyCheckoutFragment.Navigation.EndCheckoutScreen,
    val restartCheckoutScreen: LegacyCheckoutFragment.Navigation.RestartCheckoutScreen,
    val backButtonPressed: LegacyCheckoutFragment.Navigation.BackButtonPressed,
)
