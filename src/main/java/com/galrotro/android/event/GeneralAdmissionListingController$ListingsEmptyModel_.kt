/*
 * Describes the row shown when there are no listings: a TextView model with no attributes of its
 * own. It offers one fixed id helper plus the usual fluent id setters, and its bind, unbind and
 * visibility hooks are empty.
 */
package com.galrotro.android.event

import android.widget.TextView
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

public open class `GeneralAdmissionListingController$ListingsEmptyModel_` : GeneralAdmissionListingController.ListingsEmptyModel(),
    GeneratedModel<TextView>, GeneralAdmissionListingController_ListingsEmptyModelBuilder {

  /**
   * With no attributes to compare, two instances differ only where the parent's comparison finds a
   * difference, so a rebuilt empty row with the same id and layout counts as unchanged.
   */
  final override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is `GeneralAdmissionListingController$ListingsEmptyModel_`)
        return false
    if (!super.equals(other)) return false
    return true
  }

  final override fun handlePostBind(objectToBind: TextView, position: Int) {
  }

  final override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: TextView, position: Int) {
  }

  /**
   * The zero terms add nothing but scale the parent hash, so instances that pass equals still hash
   * alike.
   */
  final override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    return result
  }

  final override fun id(id: Long): `GeneralAdmissionListingController$ListingsEmptyModel_` {
    super.id(id)
    return this
  }

  /**
   * Gives every empty-state row the same fixed string id, so Epoxy matches it to the previous one
   * on each rebuild.
   */
  fun useEmptyListingsId() {
    super.id("listings-empty")
  }

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: TextView
  ) {
  }

  final override fun onVisibilityStateChanged(visibilityState: Int, view: TextView) {
  }

  final override fun toString(): String {
    return "GeneralAdmissionListingController\$ListingsEmptyModel_{}" +
        super.toString()
  }

  final override fun unbind(view: TextView) {
  }

  final override fun id(id: CharSequence?): `GeneralAdmissionListingController$ListingsEmptyModel_` {
    super.id(id)
    return this
  }

  final override fun id(
    key: CharSequence?,
    vararg otherKeys: CharSequence?
  ): `GeneralAdmissionListingController$ListingsEmptyModel_` {
    super.id(key, *otherKeys)
    return this
  }
}
