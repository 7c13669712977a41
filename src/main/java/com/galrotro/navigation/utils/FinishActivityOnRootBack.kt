package com.galrotro.navigation.utils

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment

/**
 * Makes Back finish the hosting activity while the nav controller is at the activity's root
 * destination (see [isAtActivityRoot]); elsewhere Back pops the nav back stack as usual.
 */
fun NavHostFragment.finishActivityOnRootBack() {
    val callback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            requireActivity().finish()
        }
    }
    requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    // Enables the callback only while at the activity root; removed again when this fragment is
    // destroyed.
    val listener = DestinationChangedListener(0, callback)
    navController.addOnDestinationChangedListener(listener)
    lifecycle.addObserver(FinishActivityOnRootBackObserver(this, listener))
}
