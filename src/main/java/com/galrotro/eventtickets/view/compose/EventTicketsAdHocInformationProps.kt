/*
 * Holds the text of an ad-hoc information strip; equality, hashing and toString all depend only on
 * that text.
 */
package com.galrotro.eventtickets.view.compose

class EventTicketsAdHocInformationProps(val text: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTicketsAdHocInformationProps) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "EventTicketsAdHocInformationProps(text=$text)"
    }
}
