/*
 * Holds the title, body and button text of a ghost ticket cover and its button click handler, with
 * hand-written equality, hashing and printing over all four fields.
 */
package com.galrotro.eventtickets.presentation.props

internal class GhostTicketCoverProps(
    val titleText: String,
    val bodyText: String,
    val buttonText: String,
    val onButtonClick: () -> Unit,
) {

    /**
     * The handler is compared with ==, which for a lambda is identity, so props built with a
     * freshly created lambda never equal earlier props even when every text matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GhostTicketCoverProps) return false
        return titleText == other.titleText &&
            bodyText == other.bodyText &&
            buttonText == other.buttonText &&
            onButtonClick == other.onButtonClick
    }

    override fun hashCode(): Int {
        var result = titleText.hashCode()
        result = 31 * result + bodyText.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + onButtonClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "GhostTicketCoverProps(titleText=$titleText, bodyText=$bodyText, buttonText=$buttonText, onButtonClick=$onButtonClick)"
    }

}
