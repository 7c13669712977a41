/*
 * Lets one object inject both the connected services activity and, through the inherited
 * ConnectedServicesFragmentInjector, its fragment.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dagger.injectors.ConnectedServicesFragmentInjector
import com.galrotro.android.ui.activities.ConnectedServicesActivity

interface ConnectedServicesActivityComponent : ConnectedServicesFragmentInjector {
    fun inject(activity: ConnectedServicesActivity)
}
