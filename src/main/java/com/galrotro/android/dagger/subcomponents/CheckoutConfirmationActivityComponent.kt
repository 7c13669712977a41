/*
 * An activity-scoped subcomponent whose single method members-injects a
 * CheckoutConfirmationActivity from the parent graph's bindings.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.CheckoutConfirmationActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface CheckoutConfirmationActivityComponent {
    fun inject(activity: CheckoutConfirmationActivity)
}
