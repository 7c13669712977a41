/*
 * Activity-scoped Dagger subcomponent whose only job is injecting an AdaWarningActivity's members.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.AdaWarningActivity
import com.galrotro.dagger.scope.ActivityScope
import dagger.Subcomponent

@ActivityScope
@Subcomponent()
interface AdaWarningActivityComponent {
    fun inject(activity: AdaWarningActivity)
}
