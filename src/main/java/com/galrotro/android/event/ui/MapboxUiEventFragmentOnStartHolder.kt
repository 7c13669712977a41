/*
 * Holds only a reference to the fragment and has no behaviour of its own.
 */
package com.galrotro.android.event.ui

internal class MapboxUiEventFragmentOnStartHolder(
    val fragment: MapboxUiEventFragment,
)
