/*
 * An activity-scoped subcomponent shared by two deeplink activities. It declares one inject
 * overload for each activity type.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.CyneTorDeeplinkActivity
import com.galrotro.android.ui.activities.GalroTroCyneTorDeeplinkActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface CyneTorDeeplinkActivityComponent {
    /**
     * Kotlin chooses the overload from the argument's static type, so callers must pass the
     * concrete activity type.
     */
    fun inject(activity: GalroTroCyneTorDeeplinkActivity)

    fun inject(activity: CyneTorDeeplinkActivity)
}
