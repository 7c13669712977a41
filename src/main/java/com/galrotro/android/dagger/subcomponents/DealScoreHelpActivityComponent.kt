/*
 * Activity-scoped Dagger subcomponent that injects the deal score help activity and, through the
 * inherited injector, its fragment.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.DealScoreHelpFragmentInjector
import com.galrotro.android.ui.activities.DealScoreHelpActivity
import com.galrotro.dagger.scope.ActivityScope
import dagger.Subcomponent

/**
 * Dagger component for [DealScoreHelpActivity].
 */
@Subcomponent
@ActivityScope
interface DealScoreHelpActivityComponent : DealScoreHelpFragmentInjector {
    fun inject(activity: DealScoreHelpActivity)
}
