package com.galrotro.android.sellactivitydetail.presentation.props

import java.util.Date

/**
 * expandedContent holds what the step shows when expanded, in display order.
 */
internal data class ProgressStepProps(
    val label: String,
    val date: Date?,
    val icon: TimelineIcon,
    val iconColor: SemanticColor,
    val textColor: SemanticColor,
    val lineColor: SemanticColor,
    val expandedContent: List<ExpandedContentItem>,
)
