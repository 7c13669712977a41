/*
 * An activity-scoped subcomponent whose single method members-injects a FacebookAuthActivity.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ingestion.facebook.FacebookAuthActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface FacebookAuthActivityComponent {
    fun inject(activity: FacebookAuthActivity)
}
