/*
 * Declares an activity-scoped Dagger subcomponent that injects AboutActivity and, through
 * AboutFragmentInjector, whatever that interface declares.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.about.AboutFragmentInjector
import com.galrotro.android.ui.activities.AboutActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
public interface AboutActivityComponent : AboutFragmentInjector {
    public fun inject(activity: AboutActivity)
}
