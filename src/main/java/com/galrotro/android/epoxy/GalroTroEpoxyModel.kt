package com.galrotro.android.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel

abstract class GalroTroEpoxyModel<V : View> : EpoxyModel<V>() {
  override fun bind(view: V) {
    super.bind(view)
  }

  /**
   * Requires the exact same runtime class, so a subclass never equals its parent; then defers to
   * EpoxyModel.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    if (!super.equals(other)) return false

    other as GalroTroEpoxyModel<*>

    return true
  }

  override fun hashCode(): Int {
    // No fields of its own, like equals: the hash is EpoxyModel's.
    return super.hashCode()
  }
}
