/*
 * Injects a ReferralEmailActivity and hands out the ReferralEmailErrorFragmentComponent, so the
 * error fragment's injection is reached through this activity component.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.subcomponents.fragment.ReferralEmailErrorFragmentComponent
import com.galrotro.android.ui.activities.ReferralEmailActivity

interface ReferralEmailActivityComponent {
    fun inject(activity: ReferralEmailActivity)
    fun referralEmailErrorFragmentComponent(): ReferralEmailErrorFragmentComponent
}
