/*
 * Declares a PriceMarkerIconProvider implementation that has no members of its own.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.PriceMarkerIconProvider

class `EventComposablesKt$$ExternalSyntheticLambda5` : PriceMarkerIconProvider
