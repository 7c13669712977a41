/*
 * Pairs one widget from the widgets response with an event id, which may be null.
 */
package com.galrotro.rally.view.legacy.widgets.ui.core

import com.galrotro.domain.common.model.widgets.WidgetsResponse

data class WidgetData(
  val widget: WidgetsResponse.Widget,
  val eventId: String?
)
