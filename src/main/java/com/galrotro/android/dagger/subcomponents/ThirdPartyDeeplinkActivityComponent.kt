/*
 * Declares a single injection method for a ThirdPartyDeeplinkActivity.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.ThirdPartyDeeplinkActivity

interface ThirdPartyDeeplinkActivityComponent {
    fun inject(activity: ThirdPartyDeeplinkActivity)
}
