/*
 * Declares only the inject entry point for the config activity, with no modules or children.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.config.ConfigActivity

interface ConfigActivityComponent {
    fun inject(activity: ConfigActivity)
}
