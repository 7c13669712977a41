/*
 * Builds a barcode message source for tickets and exposes its output as UI state. The init block
 * fills an HMAC builder and a flow builder with defaults, lets the message builder's config
 * lambdas adjust them, and wraps the result in a refresh-on-expire code flow. Setting ticketFlow
 * to a ticket starts messages for that ticket's barcode, and replacing the ticket switches to the
 * new one.
 */
package com.dalrira.ballpark.tickets.ui

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dalrira.ballpark.tickets.domain.Ticket
import com.dalrira.ballpark.tickets.totp.external.barcode.DefaultConfigAction
import com.dalrira.ballpark.tickets.totp.external.barcode.GetTotpBarcodeMessageBuilder
import com.dalrira.ballpark.tickets.totp.internal.HashAlgorithm
import com.dalrira.ballpark.tickets.totp.internal.HmacTotpProviderBuilder
import com.dalrira.ballpark.tickets.totp.internal.TotpFlowBuilder
import com.dalrira.ballpark.tickets.totp.internal.barcode.GetTotpBarcodeMessageImpl
import com.dalrira.ballpark.tickets.totp.internal.impl.HmacTotpProvider
import com.dalrira.ballpark.tickets.totp.internal.impl.RefreshOnExpireTotpFlowProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class BarcodeMessageViewModel(ticketId: String) : ViewModel() {
    internal val messageSource: GetTotpBarcodeMessageImpl

    init {
        val messageBuilder = GetTotpBarcodeMessageBuilder()
        DefaultConfigAction(messageBuilder)
        val hmacConfig = messageBuilder.hmacSha512Config
        val hmacBuilder = HmacTotpProviderBuilder()
        // These defaults are set first, so hmacConfig overrides only the values it changes.
        hmacBuilder.hashAlgorithm = HashAlgorithm.SHA512
        hmacBuilder.digits = 8
        hmacBuilder.periodSeconds = 30
        hmacConfig(hmacBuilder)
        // The !! throws if the config leaves the algorithm null.
        val hmacProvider = HmacTotpProvider(
            hmacBuilder.hashAlgorithm!!,
            hmacBuilder.digits.toInt(),
            hmacBuilder.periodSeconds.toInt(),
        )
        val flowConfig = messageBuilder.totpFlowConfig
        val flowBuilder = TotpFlowBuilder()
        flowConfig(flowBuilder)
        messageSource = GetTotpBarcodeMessageImpl(
            RefreshOnExpireTotpFlowProvider(hmacProvider, flowBuilder.maxDelaySeconds)
        )
    }

    /**
     * Starts as null until a ticket is set, and filterNotNull stops null from reaching the message
     * source.
     */
    val ticketFlow = MutableStateFlow<Ticket?>(null)

    /**
     * flatMapLatest cancels the previous ticket's stream whenever a new ticket arrives. The
     * upstream runs only while collected, and the state starts as an empty string.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val barcodeMessages = ticketFlow
        .filterNotNull()
        .flatMapLatest { message ->
            messageSource(message.barcode.message, message.barcode.secret)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            "",
        )

    companion object {

        val FACTORY = viewModelFactory {
            initializer {
                // A missing arguments bundle or ticketId key gives an empty id.
                BarcodeMessageViewModel(
                    this[DEFAULT_ARGS_KEY]?.getString("ticketId") ?: "",
                )
            }
        }
    }
}
