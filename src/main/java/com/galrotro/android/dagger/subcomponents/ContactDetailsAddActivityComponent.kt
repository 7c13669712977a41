/*
 * An activity-scoped subcomponent whose single method members-injects a ContactDetailsAddActivity
 * using the parent graph's bindings.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.ContactDetailsAddActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface ContactDetailsAddActivityComponent {
    fun inject(activity: ContactDetailsAddActivity)
}
