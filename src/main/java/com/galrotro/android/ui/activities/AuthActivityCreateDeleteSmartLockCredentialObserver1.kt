/*
 * Runs when a stored Smart Lock credential has been deleted. It copies the credential id into
 * state as the prefilled email, then pushes a login fragment onto the landing container, where the
 * back stack can pop it again.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.R
import com.galrotro.android.ui.fragments.auth.AuthLoginFragment

class AuthActivityCreateDeleteSmartLockCredentialObserver1(private val authActivity: AuthActivity) : Function0<Unit> {
    override fun invoke() {
        // Throws if smartLockCredential was cleared before this callback runs.
        authActivity.state.prefilledEmail = authActivity.state.smartLockCredential!!.id
        val loginFragment = AuthLoginFragment.newInstance(authActivity.state.prefilledEmail, authActivity.state.tsmEnumUserAuthUiOrigin, authActivity.state.tsmEnumUserLoginUiOrigin)
        authActivity.showLandingFragment()
        val ft = authActivity.supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(2130772025, 2130772026,
                2130772025, 2130772026)
        ft.replace(R.id.landing_container, loginFragment)
        ft.addToBackStack(null)
        ft.commit()
    }
}
