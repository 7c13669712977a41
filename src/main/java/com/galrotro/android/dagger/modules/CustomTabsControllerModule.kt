/*
 * Holds the given activity and the shouldWarmUpAtStart flag as read-only properties.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.ui.activities.BaseFragmentActivity

class CustomTabsControllerModule(
    val activity: BaseFragmentActivity<*, *>,
    val shouldWarmUpAtStart: Boolean,
)
