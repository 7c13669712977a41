package com.galrotro.android.auth.view

import android.os.Bundle
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Hides the software keyboard whenever the NavHost moves to a new destination.
 */
internal class SmsAuthDestinationListener(
    private val keyboardController: SoftwareKeyboardController?,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // This runs on every destination change. A null controller, where no keyboard controller
        // was available, makes it a no-op.
        keyboardController?.hide()
    }
}
