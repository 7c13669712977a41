/*
 * Declares the activity-scoped subcomponent that injects PromoCodeActivity and installs
 * PromoCodeActivityModule.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.modules.PromoCodeActivityModule
import com.galrotro.android.ui.activities.PromoCodeActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [PromoCodeActivityModule::class])
interface PromoCodeActivityComponent {
    fun inject(activity: PromoCodeActivity)

    /**
     * The parent obtains this builder, may pass a PromoCodeActivityModule instance, and calls
     * build to get the component.
     */
    @Subcomponent.Builder
    interface Builder {
        fun promoCodeActivityModule(module: PromoCodeActivityModule): Builder

        fun build(): PromoCodeActivityComponent
    }
}
