package com.galrotro.ticketsale.presentation

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.SharedDestination
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.ticketsale.core.repository.TicketSaleRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the latest prelist refresh job so that a newer request can cancel an older one.
 */
internal class TicketSaleEffects(
    val navigator: Navigator,
    val repository: TicketSaleRepository,
    val updateNotifier: DayOfEventUpdateNotifier,
) {
    private var debouncedJob: Job? = null

    /**
     * Any earlier refresh is cancelled before the new one starts, so only the newest selection can
     * dispatch a result. The job is launched on the IO dispatcher in the caller's scope, so it is
     * cancelled with that scope, and this returns before loading finishes.
     */
    fun loadUpdatedPrelistInfo(model: TicketSaleModel): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit =
        { dispatch ->
            dispatch(TicketSaleMessage.PrelistInfoUpdateStarted)
            debouncedJob?.cancel()
            debouncedJob = launch(Dispatchers.IO) {
                val result = repository.getPrelistInfo(
                    model.args.ticketGroupId,
                    model.selectedQuantity,
                    model.priceModel.selectedPrice,
                    model.selectedPayout?.id,
                )

                val message: TicketSaleMessage? = result.fold(
                    { failure ->
                        // walk nested failures down to the underlying unknown failure, if any
                        var cause: DomainFailure? = failure
                        // Stops at the first unknown-domain failure, or becomes null once a
                        // failure has no nested failure.
                        while (cause != null && cause !is UnknownDomain.Failure) {
                            cause = (cause as? FailureDomain<*>)?.failure
                        }
                        // don't dispatch cancellation, just means this effect is superseded by a new one
                        if ((cause as UnknownDomain.Failure?)?.cause is CancellationException) null
                        else TicketSaleMessage.PrelistInfoFailedToLoad(failure)
                    },
                    { data ->
                        TicketSaleMessage.PrelistInfoUpdated(data.prelistInfo!!)
                    },
                )

                // A null message means the request was cancelled and a newer refresh now owns the
                // state.
                if (message != null) {
                    dispatch(message)
                }
            }
        }

    /**
     * Navigation always runs on the main dispatcher, whatever dispatcher the caller uses.
     */
    fun navigate(destination: SharedDestination): suspend CoroutineScope.((TicketSaleMessage) -> Unit) -> Unit = {
        withContext(Dispatchers.Main) {
            navigator.navigate(destination)
        }
    }
}
