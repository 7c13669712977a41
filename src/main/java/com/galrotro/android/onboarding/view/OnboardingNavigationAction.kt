/*
 * Adapts a navigation choice into a no-argument callback for the onboarding screen. Each invoke
 * reads the navigator from the fragment's dependencies at call time and then navigates either back
 * or to the auth destination tagged with the onboarding login origin.
 */
package com.galrotro.android.onboarding.view

import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.contract.navigation.destination.GoBackNavDestination

// classId 0 navigates back, any other value opens the login flow.
internal class OnboardingNavigationAction(
    private val fragment: OnboardingFragment,
    private val classId: Byte
) : () -> Unit {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> fragment.dependencies.navigator.navigate(GoBackNavDestination)
            else -> fragment.dependencies.navigator.navigate(
                AuthNavDestination(AuthNavDestination.Args(tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.ONBOARDING)),
            )
        }
    }
}
