/*
 * Injects an ExploreEventActivity and creates the component that injects its ExploreEventFragment;
 * instances come from the nested Builder, which ExploreEventActivityComponent hands out.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.subcomponents.fragment.ExploreEventFragmentComponent
import com.galrotro.android.ui.activities.ExploreEventActivity

interface ExploreEventActivityInstanceComponent {

    fun inject(view: ExploreEventActivity)

    fun newExploreEventFragmentComponent(): ExploreEventFragmentComponent

    /**
     * Offers no configuration; it only builds the instance component.
     */
    interface Builder {
        fun build(): ExploreEventActivityInstanceComponent
    }
}
