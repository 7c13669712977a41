/*
 * The only entry point is inject for SearchActivity; no modules, factory or child components are
 * declared.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.SearchActivity

interface SearchActivityComponent {
    fun inject(activity: SearchActivity)
}
