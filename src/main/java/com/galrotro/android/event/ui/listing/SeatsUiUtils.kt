package com.galrotro.android.event.ui.listing

import android.content.Context
import com.galrotro.android.R

class SeatsUiUtils {
    companion object {
        /**
         * The listing's seats as one line, e.g. "Seats 5, 6, 7"; null when there are none.
         */
        @JvmStatic
        fun mapSeatsToText(context: Context, seats: List<String>?): String? {
            if (seats.isNullOrEmpty()) {
                return null
            }
            return context.resources.getQuantityString(R.plurals.listing_seats_text, seats.size, seats.joinToString(", "))
        }
    }
}
