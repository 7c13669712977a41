/*
 * Contract for an item view exposing its shown item as a writable data property.
 */
package com.galrotro.android.ui.adapter.recycler.holder

interface AdapterItemView<ItemType> {
    var data: ItemType
}
