/*
 * Sealed set of places generic content can be shown in; only Widgets carries data, its widget and
 * an optional event id.
 */
package com.galrotro.android.dayofevent.generic.content

import com.galrotro.domain.common.model.widgets.WidgetsResponse

sealed class GenericContentContext {
  /**
   * Equality is identity, so two GenericListRow instances differ; Widgets, as a data class,
   * generates field-based equals and hashCode.
   */
  override fun equals(other: Any?): Boolean = this === other

  override fun hashCode(): Int = System.identityHashCode(this)

  class GenericListRow : GenericContentContext()

  class OrderStatusHeader : GenericContentContext()

  class AdditionalInfo : GenericContentContext()

  class PickupDetails : GenericContentContext()

  class OrderStatusDetails : GenericContentContext()

  data class Widgets(
    val widget: WidgetsResponse.Widget,
    val eventId: String?
  ): GenericContentContext()
}
