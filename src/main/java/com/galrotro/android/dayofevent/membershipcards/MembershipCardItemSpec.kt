/*
 * Defines the kinds of items a membership card list can show: header, error, loading and
 * additional notes. Each kind has a fixed key string and hand-written value equality over its
 * single property. Two specs of the same kind with equal contents therefore compare equal and hash
 * alike.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import kotlinx.collections.immutable.ImmutableList

internal sealed interface MembershipCardItemSpec {

    /**
     * The key is constant per subtype, not per instance, so two items of the same subtype always
     * share a key.
     */
    val key: String

    class Header(val uiModel: MembershipCardHeaderUiModel) : MembershipCardItemSpec {
        override val key: String
            get() = "header"

        /**
         * Equality delegates to the header model's data-class equals, so any changed field, such
         * as a color or barcode, makes two headers unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Header) return false

            if (uiModel != other.uiModel) return false

            return true
        }

        override fun hashCode(): Int {
            return uiModel.hashCode()
        }

        override fun toString(): String {
            return "Header(uiModel=$uiModel)"
        }
    }

    /**
     * Two Error specs with different fillHeight are unequal even though their key is the same.
     */
    class Error(val fillHeight: Boolean) : MembershipCardItemSpec {
        override val key: String
            get() = "error"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (fillHeight != other.fillHeight) return false

            return true
        }

        override fun hashCode(): Int {
            return fillHeight.hashCode()
        }

        override fun toString(): String {
            return "Error(fillHeight=$fillHeight)"
        }
    }

    /**
     * Like Error, Loading equality and hashing depend only on fillHeight.
     */
    class Loading(val fillHeight: Boolean) : MembershipCardItemSpec {
        override val key: String
            get() = "loading"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loading) return false

            if (fillHeight != other.fillHeight) return false

            return true
        }

        override fun hashCode(): Int {
            return fillHeight.hashCode()
        }

        override fun toString(): String {
            return "Loading(fillHeight=$fillHeight)"
        }
    }

    class AdditionalNotes(val notes: ImmutableList<GenericContentProps>) : MembershipCardItemSpec {
        override val key: String
            get() = "additional_notes"

        /**
         * Notes compare by list equality, which is element by element and in order, so reordered
         * notes count as a change.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdditionalNotes) return false

            if (notes != other.notes) return false

            return true
        }

        override fun hashCode(): Int {
            return notes.hashCode()
        }

        override fun toString(): String {
            return "AdditionalNotes(notes=$notes)"
        }
    }
}
