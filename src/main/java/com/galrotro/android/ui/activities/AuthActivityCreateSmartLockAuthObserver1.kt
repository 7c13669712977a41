/*
 * Shows one fixed error string resource through AuthActivity.showError.
 */
package com.galrotro.android.ui.activities

class AuthActivityCreateSmartLockAuthObserver1(private val authActivity: AuthActivity) : Function0<Unit> {
    override fun invoke() {
        authActivity.showError(2131952118)
    }
}
