/*
 * Declares the activity-scoped subcomponent that injects ViewFromSeatActivity. By inheriting
 * ViewFromSeatFragmentInjector, it can also inject ViewFromSeatFragment.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.ViewFromSeatFragmentInjector
import com.galrotro.android.ui.activities.ViewFromSeatActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface ViewFromSeatActivityComponent : ViewFromSeatFragmentInjector {
    fun inject(activity: ViewFromSeatActivity)
}
