/*
 * Removes a destination-changed listener from the nav host's controller when the observed
 * lifecycle is destroyed, so the listener stops receiving changes after teardown.
 */
package com.galrotro.navigation.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.NavHostFragment

internal class FinishActivityOnRootBackObserver(
    private val fragment: NavHostFragment,
    private val listener: DestinationChangedListener
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        fragment.navController.removeOnDestinationChangedListener(listener)
    }
}
