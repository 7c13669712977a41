/*
 * Click listener that sends the user to the auth destination through an ActivitySafeNavigator each
 * time the view is tapped.
 */
package com.galrotro.android.auth

import android.view.View
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.navigation.utils.ActivitySafeNavigator

class AuthNavigationClickListener(
    private val navigator: ActivitySafeNavigator,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The clicked view is ignored, so one listener can be shared by several views. Each click
        // builds a fresh destination whose Custom origin gets null for all three arguments.
        navigator.navigate(AuthNavDestination.newInstance(AuthNavDestination.Origin.Custom(null, null, null)))
    }
}
