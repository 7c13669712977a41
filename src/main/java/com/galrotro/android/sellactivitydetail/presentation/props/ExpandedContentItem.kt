package com.galrotro.android.sellactivitydetail.presentation.props

/**
 * Sealed interface representing any item that can appear in the expanded content section:
 * - Simple text messages
 * - Action buttons (single or multiple side-by-side)
 * - Action field groups (label: value rows with optional actions)
 * - Help sections
 */
sealed interface ExpandedContentItem {

    /**
     * A simple text message.
     */
    data class Message(val text: String) : ExpandedContentItem

    /**
     * A single action button.
     */
    data class ActionButton(val button: ButtonProps) : ExpandedContentItem

    /**
     * A row of one or more action buttons displayed side-by-side.
     */
    data class ActionButtonRow(val buttons: List<ButtonProps>) : ExpandedContentItem

    /**
     * A group of label:value rows with optional interactive actions.
     */
    data class ActionFieldsGroup(val rows: List<ActionFieldRowProps>) : ExpandedContentItem

    /**
     * A help section with optional video and FAQ text.
     */
    data class HelpSection(val props: HelpSectionProps) : ExpandedContentItem
}
