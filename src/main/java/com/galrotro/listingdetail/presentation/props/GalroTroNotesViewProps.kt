/*
 * Represents notes display as either absent or holding one notes string.
 */
package com.galrotro.listingdetail.presentation.props

public sealed class GalroTroNotesViewProps {
    public object NoNotes : GalroTroNotesViewProps()
    public data class WithNotes(val notes: String) : GalroTroNotesViewProps()

    public companion object
}
