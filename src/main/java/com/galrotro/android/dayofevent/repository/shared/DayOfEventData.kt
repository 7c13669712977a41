/*
 * Models a loaded value as loading, content or error.
 */
package com.galrotro.android.dayofevent.repository.shared

sealed class DayOfEventData<out T> {

    /**
     * Returns the Content response; Loading and Error both give null.
     */
    operator fun invoke(): Any? {
        return when (this) {
            is Content -> response
            is Error   -> null
            Loading    -> null
        }
    }

    data object Loading : DayOfEventData<Nothing>()

    data class Content<T>(val response: Any?) : DayOfEventData<T>()

    data class Error(val throwable: Throwable) : DayOfEventData<Nothing>()
}
