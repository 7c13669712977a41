package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.subcomponents.fragment.ExploreEventFragmentComponent
import com.galrotro.android.ui.activities.ExploreEventActivity

interface ExploreEventActivityInstanceComponent {

    fun inject(view: ExploreEventActivity)

    /**
     * The fragment component is created from this one, so it is reachable only through an instance
     * component.
     */
    fun newExploreEventFragmentComponent(): ExploreEventFragmentComponent

    /**
     * Declares no methods here, so it offers no configuration through this interface.
     */
    interface Builder
}
