/*
 * Dagger subcomponent in the MVP host scope that injects EventTicketsFragment. The parent
 * component creates it through the Builder, which takes no arguments before build.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.android.mvp.MvpHostScope

import dagger.Subcomponent

@MvpHostScope
@Subcomponent
internal interface EventTicketsFragmentComponent {

    fun inject(eventTicketsFragment: EventTicketsFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): EventTicketsFragmentComponent
    }
}
