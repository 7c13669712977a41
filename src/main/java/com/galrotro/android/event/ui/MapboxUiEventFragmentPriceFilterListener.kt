package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.filters.ComposePriceFilterController

/**
 * Overrides no listener members, so the interface's defaults apply.
 */
internal class MapboxUiEventFragmentPriceFilterListener(val fragment: MapboxUiEventFragment) : ComposePriceFilterController.Listener
