/*
 * Declares the field-injection entry points for the auth fragments; a Dagger component extending
 * this interface fills their injected members.
 */
package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.auth.AuthContinueAsFragment
import com.galrotro.android.ui.fragments.auth.AuthLandingFragment
import com.galrotro.android.ui.fragments.auth.AuthLoginFragment
import com.galrotro.android.ui.fragments.auth.AuthResetPasswordFragment
import com.galrotro.android.ui.fragments.auth.AuthSignupFragment
import com.galrotro.android.ui.fragments.auth.AuthTwoFABackupCodeFragment
import com.galrotro.android.ui.fragments.auth.AuthTwoFAFragment

/**
 * Overloads are chosen by the fragment's static type, so each new auth fragment needs its own
 * overload here before it can be injected.
 */
interface AuthFragmentInjector {
    fun inject(fragment: AuthLoginFragment)
    fun inject(fragment: AuthSignupFragment)
    fun inject(authTwoFAFragment: AuthTwoFAFragment)
    fun inject(fragment: AuthResetPasswordFragment)
    fun inject(fragment: AuthTwoFABackupCodeFragment)
    fun inject(fragment: AuthContinueAsFragment)
    fun inject(fragment: AuthLandingFragment)
}
