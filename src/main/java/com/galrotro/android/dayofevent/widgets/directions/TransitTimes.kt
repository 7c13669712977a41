/*
 * Holds the travel duration for car, public transit and walking. Each mode is either absent, an
 * Error tagged with its type, or Content with a duration.
 */
package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.Option

data class TransitTimes(
    val car: Option<Data>,
    val publicTrans: Option<Data>,
    val walking: Option<Data>
) {
    sealed class Data {
        abstract val transitType: TransitType

        /**
         * Declaring these abstract forces each subclass to supply equals and hashCode, which the
         * data classes generate.
         */
        abstract override fun equals(other: Any?): Boolean

        abstract override fun hashCode(): Int

        data class Content(
            override val transitType: TransitType,
            val duration: Long
        ) : Data()

        data class Error(
            override val transitType: TransitType
        ) : Data()
    }
}
