/*
 * An activity-scoped subcomponent whose single method members-injects an OnboardingActivity.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.OnboardingActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface OnboardingActivityComponent {
    fun inject(activity: OnboardingActivity)
}
