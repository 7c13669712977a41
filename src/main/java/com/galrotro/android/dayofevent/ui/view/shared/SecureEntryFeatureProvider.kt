/*
 * Contract for a secure-entry ticket feature: it reports whether secure entry is handled and
 * prepares or reattaches a ticket. It publishes the toggle image through a BehaviorRelay, which
 * replays the latest value to new subscribers.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import androidx.annotation.LayoutRes
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.domain.common.model.tickets.EventTicket

interface SecureEntryFeatureProvider {

    fun getCanHandleSecureEntry(): Boolean

    val toggleImageChanged: BehaviorRelay<out ToggleImage>

    fun onToggleClicked()

    @get:LayoutRes
    val layoutRes: Int

    fun prep(ticket: EventTicketMsv, dataProvider: () -> Data, onPrepared: () -> Unit)

    fun reattach(ticket: EventTicketMsv)

    enum class ToggleImage {
        PDF_417, QR, HIDE;

        companion object {
            /**
             * True gives PDF_417 and false gives QR; HIDE is never returned here.
             */
            fun fromState(isSecureEntryEnabled: Boolean): ToggleImage =
                if (isSecureEntryEnabled) PDF_417 else QR
        }
    }

    data class Data(
        val ticket: EventTicket?,
        val fullScreen: Boolean,
        val brightnessModeEnabled: Boolean,
    )
}
