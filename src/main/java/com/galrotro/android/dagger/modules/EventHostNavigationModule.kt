/*
 * Holds the given fragment navigation object as a read-only navigation property.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.event.ui.MapboxUiEventFragment

class EventHostNavigationModule(
    val navigation: MapboxUiEventFragment.Navigation,
)
