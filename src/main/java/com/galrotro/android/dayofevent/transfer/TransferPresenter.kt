/*
 * A ViewModel that declares the state types for a ticket transfer. PreTransferParams holds the
 * input: group id, quantity and price per ticket. PreTransferState describes loading the
 * pre-transfer step, and TransferState describes the transfer itself.
 */
package com.galrotro.android.dayofevent.transfer

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.transfers.Transfer

class TransferPresenter : ViewModel() {

    data class PreTransferParams(
        val ticketGroupId: String,
        val quantity: Int,
        val pricePerTicket: Double
    )

    sealed class PreTransferState {
        object Loading : PreTransferState()
        /**
         * preTransferInfo is typed Any, so readers must cast it to use it.
         */
        data class Success(
            val preTransferInfo: Any
        ) : PreTransferState()
        data class Error(val throwable: Throwable) : PreTransferState()
    }

    sealed class TransferState {
        /**
         * None is a separate case from Loading, so an idle screen is not shown as busy.
         */
        object None : TransferState()
        object Loading : TransferState()
        object Unauthorized : TransferState()
        data class Success(val transfer: Transfer) : TransferState()
        /**
         * Carries the server's error list, unlike Error, which holds only one message.
         */
        data class ApiErrors(val errors: List<ApiErrorsResponseApiError>) :
            TransferState()
        /**
         * Holds a string resource id, not text; resolve it with a Context before showing it.
         */
        data class Error(@StringRes val message: Int) : TransferState()
    }

    companion object {

    }
}
