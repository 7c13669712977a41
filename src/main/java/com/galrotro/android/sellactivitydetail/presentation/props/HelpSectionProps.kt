package com.galrotro.android.sellactivitydetail.presentation.props

/**
 * Props for help section in expanded content.
 */
data class HelpSectionProps(
    val dropdownLabel: String,
    val videoUrl: String?,
    val faqText: String?,
)
