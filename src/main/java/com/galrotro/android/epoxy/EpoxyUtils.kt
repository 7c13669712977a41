/*
 * Adds an extension that appends the receiving Epoxy model to a mutable model list.
 */
package com.galrotro.android.epoxy

import com.airbnb.epoxy.EpoxyModel

fun EpoxyModel<*>.addTo(collection: MutableList<EpoxyModel<*>>) {
  collection.add(this)
}
