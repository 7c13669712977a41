/*
 * Declares a single injection method for a ReferralApplyActivity.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.ReferralApplyActivity

interface ReferralApplyActivityComponent {
    fun inject(activity: ReferralApplyActivity)
}
