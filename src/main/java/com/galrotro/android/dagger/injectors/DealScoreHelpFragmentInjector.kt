package com.galrotro.android.dagger.injectors

import com.galrotro.android.ui.fragments.DealScoreHelpFragment

/**
 * Injects from the activity graph to the [DealScoreHelpFragment]
 *
 * @see com.galrotro.android.dagger.subcomponents.DealScoreHelpActivityComponent
 */
interface DealScoreHelpFragmentInjector {

    /**
     * Inherited by DealScoreHelpActivityComponent, which provides this injection.
     */
    fun inject(fragment: DealScoreHelpFragment)
}
