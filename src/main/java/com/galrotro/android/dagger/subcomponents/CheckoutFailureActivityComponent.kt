/*
 * An activity-scoped subcomponent whose single method members-injects a CheckoutFailureActivity.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.CheckoutFailureActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface CheckoutFailureActivityComponent {
    fun inject(activity: CheckoutFailureActivity)
}
