/*
 * Declares only inject for SplashActivity, with no modules, factory or children.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.SplashActivity

interface SplashActivityComponent {
    fun inject(activity: SplashActivity)
}
