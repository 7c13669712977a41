/*
 * Declares an activity-scoped Dagger subcomponent that injects EventInfoWindowActivity and, by
 * inheriting InformationWindowFragmentInjector, InformationWindowFragment from one graph.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.InformationWindowFragmentInjector
import com.galrotro.android.ui.activities.EventInfoWindowActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface EventInfoWindowActivityComponent : InformationWindowFragmentInjector {
    fun inject(activity: EventInfoWindowActivity)
}
