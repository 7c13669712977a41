/*
 * Describes a heading row for the listing screen: a TextView model whose only attribute is a
 * string resource id, with fluent setters for that id and for the Epoxy id. Epoxy compares a
 * rebuilt model with the bound one through equals and hashCode, so both cover textRes; the bind,
 * unbind and visibility hooks here do nothing.
 */
package com.galrotro.android.event

import android.widget.TextView
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

public open class `GeneralAdmissionListingController$HeaderModel_` : GeneralAdmissionListingController.HeaderModel(),
    GeneratedModel<TextView>,
    GeneralAdmissionListingController_HeaderModelBuilder {

  final override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is `GeneralAdmissionListingController$HeaderModel_`) return false
    if (!super.equals(other)) return false
    return textRes == other.textRes
  }

  final override fun handlePostBind(objectToBind: TextView, position: Int) {
  }

  final override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: TextView, position: Int) {
  }

  /**
   * Folds textRes into the parent hash with the multiply-by-31 pattern; the zero terms only scale
   * the running value.
   */
  final override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + textRes
    return result
  }

  final override fun id(id: Long): `GeneralAdmissionListingController$HeaderModel_` {
    super.id(id)
    return this
  }

  /**
   * Returns Unit rather than the model, so callers set the string id in its own statement before
   * chaining textRes.
   */
  fun stringId(stringId: String?) {
    super.id(stringId)
  }

  fun textRes(textRes: Int): `GeneralAdmissionListingController$HeaderModel_` {
    // onMutation lets Epoxy reject a change made after the model was added to a controller.
    onMutation()
    this.textRes = textRes
    return this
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
    return "GeneralAdmissionListingController\$HeaderModel_{" +
        "textRes=" + textRes +
        "}" +
        super.toString()
  }

  final override fun unbind(view: TextView) {
  }

  final override fun id(id: CharSequence?): `GeneralAdmissionListingController$HeaderModel_` {
    super.id(id)
    return this
  }

  final override fun id(
    key: CharSequence?,
    vararg otherKeys: CharSequence?
  ): `GeneralAdmissionListingController$HeaderModel_` {
    super.id(key, *otherKeys)
    return this
  }
}
