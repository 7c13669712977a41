/*
 * Activity-scoped subcomponent that injects AuthActivity and, through the inherited
 * AuthFragmentInjector methods, each auth fragment.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.AuthFragmentInjector
import com.galrotro.android.ui.activities.AuthActivity
import com.galrotro.dagger.scope.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface AuthActivityComponent : AuthFragmentInjector {
    fun inject(activity: AuthActivity)
}
