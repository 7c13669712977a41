/*
 * Declares an activity-scoped Dagger subcomponent that injects UserEditActivity and, through
 * UserEditFragmentInjector, UserEditFragment.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.UserEditFragmentInjector
import com.galrotro.android.ui.activities.UserEditActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface UserEditActivityComponent : UserEditFragmentInjector {
    fun inject(activity: UserEditActivity)
}
