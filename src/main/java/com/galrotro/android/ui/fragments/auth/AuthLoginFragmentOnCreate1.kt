/*
 * Tracks a login-screen-shown event tagged with the UI origin from the fragment state; the cast
 * throws if the state is of any other type.
 */
package com.galrotro.android.ui.fragments.auth

import com.galrotro.android.ui.fragments.auth.AuthLoginFragment.AuthLoginFragmentState
import com.galrotro.java.tracker.TsmUserLoginShow

internal class AuthLoginFragmentOnCreate1(private val fragment: AuthLoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.analytics.track(
            TsmUserLoginShow().apply {
                ui_origin = (fragment.fragmentState as AuthLoginFragmentState).tsmEnumUserLoginUiOrigin
            }
        )
    }
}
