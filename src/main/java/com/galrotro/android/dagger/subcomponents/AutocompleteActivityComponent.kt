/*
 * Defines an activity-scoped Dagger subcomponent that injects AutocompleteActivity and, through
 * the inherited injector interface, AutocompleteFragment. Both targets share the same scoped
 * instances.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.AutocompleteFragmentInjector
import com.galrotro.android.ui.activities.AutocompleteActivity
import com.galrotro.dagger.scope.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface AutocompleteActivityComponent : AutocompleteFragmentInjector {

    fun inject(activity: AutocompleteActivity)
}
