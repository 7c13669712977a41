/*
 * Declares the activity-scoped subcomponent that installs no modules and whose only method injects
 * VerificationCodeReentryActivity.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.VerificationCodeReentryActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface VerificationCodeReentryActivityComponent {
    fun inject(activity: VerificationCodeReentryActivity)
}
