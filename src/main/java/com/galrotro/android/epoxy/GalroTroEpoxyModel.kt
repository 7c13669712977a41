package com.galrotro.android.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel

abstract class GalroTroEpoxyModel<V : View> : EpoxyModel<V>() {
  override fun bind(view: V) {
    throw NullPointerException()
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
    super.hashCode()
    throw NullPointerException()
  }
}
