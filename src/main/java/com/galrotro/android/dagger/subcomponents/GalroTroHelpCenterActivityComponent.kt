/*
 * Activity-scoped Dagger subcomponent for the help-center screens. It implements the injector
 * interfaces of the contact-support fragments, so one instance serves as the injector for each of
 * them. It also injects the activity's target directly. The Builder creates it and takes a
 * DelegatingSupportInfoNavigator that it binds into the graph.
 */
package com.galrotro.android.dagger.subcomponents

import androidx.compose.runtime.internal.StabilityInferred
import com.galrotro.android.support.ui.ContactSupportFragment
import com.galrotro.android.support.ui.ContactSupportSelectCategoryFragmentComponentProvider
import com.galrotro.android.support.ui.ContactSupportSelectMethodFragment
import com.galrotro.android.support.ui.ContactSupportSelectTopicFragment
import com.galrotro.android.support.ui.DelegatingSupportInfoNavigator
import com.galrotro.android.support.ui.GalroTroHelpCenterActivityInjectionTarget
import com.galrotro.dagger.scope.ActivityScope
import dagger.BindsInstance
import dagger.Subcomponent

@StabilityInferred(parameters = 0)
@ActivityScope
@Subcomponent
abstract class GalroTroHelpCenterActivityComponent :
    ContactSupportSelectMethodFragment.Injector,
    ContactSupportSelectTopicFragment.Injector,
    ContactSupportSelectCategoryFragmentComponentProvider,
    ContactSupportFragment.Injector {

    /**
     * Dagger fills the target's injectable members from this graph. Being internal keeps the
     * member out of the module's public API.
     */
    internal abstract fun inject(target: GalroTroHelpCenterActivityInjectionTarget)

    @Subcomponent.Builder
    interface Builder {
        fun build(): GalroTroHelpCenterActivityComponent

        // @BindsInstance places the given navigator in the graph, so anything in this subcomponent
        // can inject DelegatingSupportInfoNavigator. Call it before build(), because Dagger's
        // build() throws when a required bound instance was never set.
        fun delegatingSupportInfoNavigator(
            @BindsInstance navigator: DelegatingSupportInfoNavigator
        ): Builder
    }
}
