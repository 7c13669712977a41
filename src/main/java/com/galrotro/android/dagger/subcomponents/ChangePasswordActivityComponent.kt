/*
 * An activity-scoped Dagger subcomponent whose only entry point members-injects a
 * ChangePasswordActivity.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.ChangePasswordActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface ChangePasswordActivityComponent {
    fun inject(activity: ChangePasswordActivity)
}
