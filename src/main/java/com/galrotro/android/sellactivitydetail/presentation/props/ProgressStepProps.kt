package com.galrotro.android.sellactivitydetail.presentation.props

import java.util.Date

/**
 * Star projection lets expandedContent mix content props of different type arguments.
 */
internal data class ProgressStepProps(
    val label: String,
    val date: Date?,
    val icon: TimelineIcon,
    val iconColor: SemanticColor,
    val textColor: SemanticColor,
    val lineColor: SemanticColor,
    val expandedContent: List<ProgressStepContentProps<*>>,
)
