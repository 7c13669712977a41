/*
 * Maps timeline data onto presentation styles: a raw button style string becomes a ButtonStyle,
 * and a TimelineColorType becomes a SemanticColor.
 */
package com.galrotro.android.sellactivitydetail.presentation.viewreducers

import com.galrotro.android.sellactivitydetail.presentation.props.ButtonStyle
import com.galrotro.android.sellactivitydetail.presentation.props.SemanticColor
import com.galrotro.domain.common.model.sales.timeline.TimelineColorType

/**
 * Matching is exact and case-sensitive, so null, an empty string or an unrecognised value such as
 * "Primary" falls back to SECONDARY.
 */
fun String?.toButtonStyle(): ButtonStyle = when (this) {
    "primary" -> ButtonStyle.PRIMARY
    "critical" -> ButtonStyle.CRITICAL
    "altCritical" -> ButtonStyle.ALT_CRITICAL
    else -> ButtonStyle.SECONDARY
}

/**
 * The when lists every case without an else, so a new TimelineColorType entry fails to compile
 * until it is mapped here. UNKNOWN maps to TERTIARY.
 */
fun TimelineColorType.toSemanticColor(): SemanticColor = when (this) {
    TimelineColorType.PRIMARY -> SemanticColor.PRIMARY
    TimelineColorType.TERTIARY -> SemanticColor.TERTIARY
    TimelineColorType.SUCCESS -> SemanticColor.SUCCESS
    TimelineColorType.WARNING -> SemanticColor.WARNING
    TimelineColorType.CRITICAL -> SemanticColor.CRITICAL
    TimelineColorType.INFO -> SemanticColor.INFO
    TimelineColorType.PENDING -> SemanticColor.PENDING
    TimelineColorType.UNKNOWN -> SemanticColor.TERTIARY
}
