/*
 * Pairs a carousel text style with its string, with equality and hashing over both.
 */
package com.galrotro.eventtickets.presentation.props

internal class TicketsCarouselItemTextProps(
    val style: TicketsCarouselItemTextStyle,
    val text: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketsCarouselItemTextProps) return false
        return style == other.style && text == other.text
    }

    /**
     * Uses the usual 31-multiplier combination, so equal style and text give equal hashes.
     */
    override fun hashCode(): Int {
        var result = style.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketsCarouselItemTextProps(style=$style, text=$text)"
    }

}
