/*
 * An Epoxy controller that adds one row for each acknowledgement. Explicit ones get a model whose
 * listener forwards link taps to the link launcher and accept changes to the registered listener.
 * Implicit ones get a model that receives the link launcher directly, and unknown ones add
 * nothing. Both lateinit fields must be set before use; setLinkLauncher must come before building
 * data that holds any implicit acknowledgement.
 */
package com.galrotro.legacy.checkout.view

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.legacy.checkout.presentation.PurchaseAcknowledgementUiModel

class CheckoutAcknowledgementsController : TypedEpoxyController<List<PurchaseAcknowledgementUiModel>>() {

    private lateinit var linkLauncher: LinkLauncher
    private lateinit var listener: ((Acknowledgement.Explicit, Boolean) -> Unit)

    public override fun buildModels(data: List<PurchaseAcknowledgementUiModel>) {
        data.forEach {
            when (val ack = it.purchaseAcknowledgement) {
                is Acknowledgement.Explicit -> {
                    // Epoxy diffs rows by this id, so acknowledgement ids identify rows across
                    // rebuilds.
                    CheckoutAcknowledgementsExplicitModelViewModel_()
                        .id(ack.id)
                        .data(ack)
                        .listener(object : CheckoutAcknowledgementsExplicitModelView.OnChangeListener {
                            override fun launchLink(url: String) {
                                linkLauncher.launchLink(url)
                            }
                            override fun onChange(purchaseAcknowledgement: Acknowledgement.Explicit, wasAccepted: Boolean) {
                                listener(purchaseAcknowledgement, wasAccepted)
                            }
                        }
                        )
                        .addTo(this)
                }

                is Acknowledgement.Implicit -> CheckoutAcknowledgementsImplicitModelViewModel_()
                    .id(ack.id)
                    .data(ack)
                    .linkLauncher(linkLauncher)
                    .addTo(this)

                // Unknown acknowledgements produce no row.
                Acknowledgement.Unknown -> Unit
            }
        }
    }

    fun setLinkLauncher(linkLauncher: LinkLauncher) {
        this.linkLauncher = linkLauncher
    }

    fun setOnExplicitAcknowledgementChangeListener(listener: (Acknowledgement.Explicit, Boolean) -> Unit) {
        this.listener = listener
    }
}
