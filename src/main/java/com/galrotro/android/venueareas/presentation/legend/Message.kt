package com.galrotro.android.venueareas.presentation.legend

import kotlinx.collections.immutable.ImmutableSet

/**
 * Value-class messages are boxed when passed as Message, because the interface type needs an
 * object.
 */
internal sealed interface Message {
    /** A batch of listing section codes was observed. */
    @JvmInline
    value class ListingSectionsObserved(val sections: ImmutableSet<String>) : Message

    @JvmInline
    value class AreaClicked(val areaId: Long) : Message

    data object AllClicked : Message
    data object ExpandToggled : Message

    /** The areas-filter selection changed. */
    @JvmInline
    value class SelectionObserved(val areaId: Long?) : Message
}
