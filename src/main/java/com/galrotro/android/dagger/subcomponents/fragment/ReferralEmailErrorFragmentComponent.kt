/*
 * Declares one injection method for a ReferralEmailErrorFragment; ReferralEmailActivityComponent
 * creates it.
 */
package com.galrotro.android.dagger.subcomponents.fragment

import com.galrotro.android.ui.fragments.ReferralEmailErrorFragment

interface ReferralEmailErrorFragmentComponent {
    fun inject(referralEmailErrorFragment: ReferralEmailErrorFragment)
}
