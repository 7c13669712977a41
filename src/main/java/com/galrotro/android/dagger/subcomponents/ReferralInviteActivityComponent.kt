/*
 * Declares a single injection method for a ReferralInviteActivity.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.ReferralInviteActivity

interface ReferralInviteActivityComponent {
    fun inject(activity: ReferralInviteActivity)
}
