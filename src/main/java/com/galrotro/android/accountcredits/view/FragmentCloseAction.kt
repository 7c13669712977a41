/*
 * Each call navigates to GoBackOrSettingsNavDestination through the fragment's navigator, which it
 * reads at call time.
 */
package com.galrotro.android.accountcredits.view

import com.galrotro.contract.navigation.destination.GoBackOrSettingsNavDestination

internal class FragmentCloseAction(
    private val fragment: AccountCreditsFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.dependencies.navigator.navigate(GoBackOrSettingsNavDestination)
    }
}
