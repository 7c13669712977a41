/*
 * Declares the activity-scoped subcomponent that injects VenueActivity. It can also create
 * VenueFragmentComponent children, which see its bindings, including the VenueExtraHandler.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.VenueActivityExtraHandlerModule
import com.galrotro.android.dagger.subcomponents.fragment.VenueFragmentComponent
import com.galrotro.android.ui.activities.VenueActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [VenueActivityExtraHandlerModule::class])
interface VenueActivityComponent {
    fun inject(activity: VenueActivity)

    fun newVenueFragmentComponent(): VenueFragmentComponent

    /**
     * A VenueActivityExtraHandlerModule must be passed in, because its constructor needs an Intent
     * that Dagger cannot make; without it, build throws.
     */
    @Subcomponent.Builder
    interface Builder {
        fun venueActivityExtraHandlerModule(module: VenueActivityExtraHandlerModule): Builder

        fun build(): VenueActivityComponent
    }
}
