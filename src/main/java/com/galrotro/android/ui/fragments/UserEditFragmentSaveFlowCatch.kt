/*
 * Handles an error caught from the save flow by testing it against one sentinel exception. On a
 * match, it leaves the edit screen and opens two-factor verification aimed at the name change.
 */
package com.galrotro.android.ui.fragments

import androidx.lifecycle.lifecycleScope
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Sends the user to two-factor verification when no verification code is available for the name change. */
internal class UserEditFragmentSaveFlowCatch(
    private val fragment: UserEditFragment
) {
    suspend fun invoke(collector: FlowCollector<*>, e: Throwable) {
        // The test is equality with the shared object, and any other error falls through with no
        // action.
        if (e == UserEditFragment.VerificationCodeNotAvailableException) {
            // Navigation runs in a new coroutine on the fragment's lifecycle scope rather than
            // inside the flow's catch block, going back first and then to verification.
            fragment.lifecycleScope.launch {
                fragment.navigator.navigate(GoBackNavDestination)
                fragment.navigator.navigate(
                    TwoFactorVerificationNavDestination(
                    TwoFactorVerificationNavDestination.Args(TwoFactorVerificationNavDestination.TargetDestination.ChangeName))
                )
            }
        }
    }
}
