package com.galrotro.android.design.abi.theme

import androidx.compose.foundation.shape.CornerBasedShape

/**
 * The shapes group describes how the UI elements would look like based on the shape type.
 *
 * @param alert The shape applied to alert/callout surfaces.
 * @param badge The shape used for badges.
 * @param buttonSmall The shape used for the [Default] [ButtonSize.Small] button.
 * @param buttonMedium The shape used for the [Default] [ButtonSize.Medium] button.
 * @param buttonLarge The shape used for the [Default] [ButtonSize.Large] button.
 * @param buttonPill The shape used for the [Pill] [ButtonType] button.
 * @param card The shape applied to card surfaces.
 * @param checkbox The shape applied to checkboxes.
 * @param digitInput The shape applied to digit inputs.
 * @param iconButtonSmall The shape used for the [ButtonType.Default] [ButtonSize.Small] icon button.
 * @param iconButtonMedium The shape used for the [ButtonType.Default] [ButtonSize.Medium] icon button.
 * @param iconButtonLarge The shape used for the [ButtonType.Default] [ButtonSize.Large] icon button.
 * @param listItem The shape used for list items.
 * @param eventTicketsWidget The shape used for the EventTicketsWidget
 * @param segmentedControl The shape used for [SegmentedControl].
 * @param ticket The shape used for tickets.
 * @param toast The shape used for toasts.
 * @param tooltip The shape used for tooltips.
 */
@ConsistentCopyVisibility
data class DesignSystemShapes internal constructor(
  val alert: CornerBasedShape,
  val badge: CornerBasedShape,
  val buttonSmall: CornerBasedShape,
  val buttonMedium: CornerBasedShape,
  val buttonLarge: CornerBasedShape,
  val buttonPill: CornerBasedShape,
  val card: CornerBasedShape,
  val checkbox: CornerBasedShape,
  val digitInput: CornerBasedShape,
  val iconButtonSmall: CornerBasedShape,
  val iconButtonMedium: CornerBasedShape,
  val iconButtonLarge: CornerBasedShape,
  val listItem: CornerBasedShape,
  val segmentedControl: CornerBasedShape,
  val ticket: CornerBasedShape,
  val toast: CornerBasedShape,
  val tooltip: CornerBasedShape,
  val eventTicketsWidget: CornerBasedShape,
)
