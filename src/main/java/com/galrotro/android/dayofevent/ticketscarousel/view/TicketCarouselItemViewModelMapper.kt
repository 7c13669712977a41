/*
 * Builds carousel field models and formats ticket meta entries as text.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import com.galrotro.domain.common.model.tickets.TicketMeta

object TicketCarouselItemViewModelMapper {

  fun getFieldViewModel(
      label: String?,
      value: String?,
  ): CarouselExtendedItemFieldView.Model? {
    // One non-null side is enough; the model keeps the other as null.
    if (label == null && value == null) {
      return null
    }

    return CarouselExtendedItemFieldView.Model(
        value = value,
        label = label,
    )
  }

  fun TicketMeta.prettyPrint(): String {
    // For example, label Row and value 12 give "Row 12".
    return "$label $value"
  }
}
