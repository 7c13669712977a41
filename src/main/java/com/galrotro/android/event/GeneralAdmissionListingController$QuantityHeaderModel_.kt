/*
 * Describes the quantity picker header: a model bound to a QuantityHeaderViewHolder that carries a
 * Listener and the selected quantity index. Fluent setters fill both attributes. createNewHolder
 * supplies an empty holder whose views are attached later in bindView. Equals and hashCode decide
 * when Epoxy must rebind after a rebuild, and the visibility, pre-bind, post-bind and unbind hooks
 * are empty.
 */
package com.galrotro.android.event

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

public open class `GeneralAdmissionListingController$QuantityHeaderModel_` : GeneralAdmissionListingController.QuantityHeaderModel(),
    GeneratedModel<GeneralAdmissionListingController.QuantityHeaderViewHolder>,
    GeneralAdmissionListingController_QuantityHeaderModelBuilder {

  public final override fun createNewHolder(parent: ViewParent): GeneralAdmissionListingController.QuantityHeaderViewHolder {
    return GeneralAdmissionListingController.QuantityHeaderViewHolder()
  }

  final override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is `GeneralAdmissionListingController$QuantityHeaderModel_`)
        return false
    if (!super.equals(other)) return false
    // The listener counts only by whether it is set, so giving an otherwise equal model a new
    // listener instance does not trigger a rebind, while a changed selection such as 2 to 3 does.
    if ((listener == null) != (other.listener == null)) {
      return false
    }
    return selection == other.selection
  }

  final override fun handlePostBind(
    objectToBind: GeneralAdmissionListingController.QuantityHeaderViewHolder,
    position: Int
  ) {
  }

  final override fun handlePreBind(
    holder: EpoxyViewHolder,
    objectToBind: GeneralAdmissionListingController.QuantityHeaderViewHolder,
    position: Int
  ) {
  }

  final override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    // Adds 1 or 0 for listener presence, matching the nullness check in equals so equal models
    // hash alike.
    result = 31 * result + (if (listener != null) 1 else 0)
    result = 31 * result + selection
    return result
  }

  final override fun id(id: Long): `GeneralAdmissionListingController$QuantityHeaderModel_` {
    super.id(id)
    return this
  }

  /**
   * Fixed id: the controller adds one quantity header per build, and the same id each time lets
   * Epoxy match it across rebuilds.
   */
  fun useQuantityHeaderId() {
    super.id("header-quantity")
  }

  fun listener(listener: GeneralAdmissionListingController.Listener): `GeneralAdmissionListingController$QuantityHeaderModel_` {
    // onMutation lets Epoxy reject a change made after the model was added to a controller.
    onMutation()
    this.listener = listener
    return this
  }

  fun selection(selection: Int): `GeneralAdmissionListingController$QuantityHeaderModel_` {
    onMutation()
    this.selection = selection
    return this
  }

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    holder: GeneralAdmissionListingController.QuantityHeaderViewHolder
  ) {
  }

  final override fun onVisibilityStateChanged(
    visibilityState: Int,
    holder: GeneralAdmissionListingController.QuantityHeaderViewHolder
  ) {
  }

  final override fun toString(): String {
    return "GeneralAdmissionListingController\$QuantityHeaderModel_{" +
        "listener=" + listener +
        ", selection=" + selection +
        "}" +
        super.toString()
  }

  final override fun unbind(holder: GeneralAdmissionListingController.QuantityHeaderViewHolder) {
  }

  final override fun id(id: CharSequence?): `GeneralAdmissionListingController$QuantityHeaderModel_` {
    super.id(id)
    return this
  }

  final override fun id(
    key: CharSequence?,
    vararg otherKeys: CharSequence?
  ): `GeneralAdmissionListingController$QuantityHeaderModel_` {
    super.id(key, *otherKeys)
    return this
  }
}
