/*
 * Epoxy interceptor that, after the models are built, shows the acknowledgements view only when
 * the model list is not empty. The action code picks the host: ACTION_ACKNOWLEDGEMENTS treats
 * target as TransferAcceptFragment, and any other value treats it as
 * MyTicketsBuzzfeedTransferIncomingNormalView. A target of the wrong type throws
 * ClassCastException.
 */
package com.galrotro.android.dayofevent.transfer.accept

import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedTransferIncomingNormalView

internal class TransferAcceptInterceptor(
    private val target: Any,
    private val action: Int
) : EpoxyController.Interceptor {

    override fun intercept(models: MutableList<EpoxyModel<*>>) {
        when (action) {
            ACTION_ACKNOWLEDGEMENTS -> {
                val fragment = target as TransferAcceptFragment
                val binding = fragment.binding
                // The visibility change is posted to the root view instead of being made during
                // the interception call.
                binding.rootView.post {
                    fragment.binding.acknowledgements.isVisible = models.isNotEmpty()
                }
            }
            else -> {
                val view = target as MyTicketsBuzzfeedTransferIncomingNormalView
                view.binding.rootView.post {
                    view.binding.acknowledgements.isVisible = models.isNotEmpty()
                }
            }
        }
    }

    companion object {
        const val ACTION_ACKNOWLEDGEMENTS = 0
    }
}
