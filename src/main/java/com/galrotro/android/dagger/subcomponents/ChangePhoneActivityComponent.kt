/*
 * An activity-scoped subcomponent that members-injects ChangePhoneActivity. By extending
 * PhoneVerificationFragment.Injector, the same component instance also serves the phone
 * verification fragment's injection contract.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.phoneverification.PhoneVerificationFragment
import com.galrotro.android.ui.activities.ChangePhoneActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface ChangePhoneActivityComponent : PhoneVerificationFragment.Injector {
    fun inject(activity: ChangePhoneActivity)


}
