/*
 * A click handler that does nothing, passed to the filters-empty preview.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

internal val FiltersHasNoListingsAction: () -> Unit = {}
