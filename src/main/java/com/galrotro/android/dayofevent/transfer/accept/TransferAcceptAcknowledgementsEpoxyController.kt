/*
 * Builds the rows for accepting a transfer from a ViewModel snapshot. An optional error row comes
 * first. Each Explicit acknowledgement then becomes a toggleable row and each Implicit one becomes
 * a plain row, with a 16dp spacer between two Implicit rows that follow each other. Unknown
 * entries add nothing. The single listener is passed to the rows as both the change listener and
 * the link launcher.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.android.epoxy.view.EpoxyErrorMessageViewModel_
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

class TransferAcceptAcknowledgementsEpoxyController(
    val listener: Listener
) : TypedEpoxyController<TransferAcceptAcknowledgementsEpoxyController.ViewModel>() {
    data class ViewModel(
        val acknowledgements: List<Acknowledgement>,
        val acknowledgementStates: Map<String, Boolean>,
        val showRequiredErrors: Boolean,
        val error: String?
    )

    interface Listener : TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener, LinkLauncher

    // Incrementing counter so that each spacer gets a unique model ID.
    private var spacerId = 0

    override fun buildModels(viewModel: ViewModel) {
        // The counter is reset on each build so spacer IDs restart at spacer-0, which keeps the
        // same IDs for the same input across rebuilds.
        spacerId = 0

        viewModel.error?.also { message ->
            EpoxyErrorMessageViewModel_()
                .id("transfer-accept-acknowledgement-error")
                .errorText(message)
                .addTo(this)
        }

        var prev: Acknowledgement? = null

        viewModel.acknowledgements.forEach { acknowledgement ->
            when (acknowledgement) {
                is Acknowledgement.Explicit -> {
                    // A stored state overrides the model's own flag. When the map has no entry for
                    // this id, for example when it is empty, isAcknowledged is used.
                    val state = viewModel.acknowledgementStates.getOrElse(acknowledgement.id) {
                        acknowledgement.isAcknowledged
                    }

                    TransferAcceptExplicitAcknowledgementViewModel_()
                        .id(acknowledgement.id)
                        .linkLauncher(listener)
                        .listener(listener)
                        .data(acknowledgement)
                        .acknowledged(state)
                        .showRequiredError(viewModel.showRequiredErrors)
                        .addTo(this)
                }
                is Acknowledgement.Implicit -> {
                    // For example, Implicit, Implicit, Explicit, Implicit gives one spacer,
                    // spacer-0, placed only between the first two.
                    if (prev is Acknowledgement.Implicit) {
                        // Add a gap between consecutive implicit acknowledgements.
                        SpaceEpoxyModel_()
                            .id("spacer-${spacerId++}")
                            .heightDp(16)
                            .addTo(this)
                    }

                    TransferAcceptImplicitAcknowledgementViewModel_()
                        .id(acknowledgement.id)
                        .linkLauncher(listener)
                        .data(acknowledgement)
                        .addTo(this)
                }
                Acknowledgement.Unknown -> Unit
            }

            // Unknown entries also become prev, so an Unknown entry between two Implicit ones
            // means no spacer is added.
            prev = acknowledgement
        }
    }
}
