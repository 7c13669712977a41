/*
 * Turns a list of acknowledgement UI models into Epoxy rows. Explicit acknowledgements become
 * checkbox rows, and their callbacks send link taps to the link launcher and checkbox changes to
 * the registered listener. Implicit ones become text-only rows that are handed the link launcher
 * directly. Unknown ones produce no row. Both setters should be called before data arrives,
 * because the lateinit fields throw if they are read unset.
 */
package com.galrotro.android.checkout.acknowledgements

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

class CheckoutAcknowledgementsController : TypedEpoxyController<List<PurchaseAcknowledgementUiModel>>() {

    /**
     * Receives the explicit acknowledgement together with the checkbox state it was just switched
     * to.
     */
    private lateinit var listener: (Acknowledgement.Explicit, Boolean) -> Unit
    private lateinit var linkLauncher: LinkLauncher

    fun setLinkLauncher(linkLauncher: LinkLauncher) {
        this.linkLauncher = linkLauncher
    }

    fun setOnExplicitAcknowledgementChangeListener(listener: (Acknowledgement.Explicit, Boolean) -> Unit) {
        this.listener = listener
    }

    /**
     * Each row takes its id from the acknowledgement's id, so Epoxy can match rows for the same
     * acknowledgement across rebuilds.
     */
    override fun buildModels(data: List<PurchaseAcknowledgementUiModel>) {
        data.forEach {
            when (val acknowledgement = it.purchaseAcknowledgement) {
                is Acknowledgement.Explicit -> {
                    add(
                        CheckoutAcknowledgementsExplicitModelViewModel_()
                            .id(acknowledgement.id)
                            .data(acknowledgement)
                            .listener(object : CheckoutAcknowledgementsExplicitModelView.OnChangeListener {
                                // The link launcher is looked up when a link is opened, not when the model is built
                                override fun launchLink(url: String) {
                                    linkLauncher.launchLink(url)
                                }

                                override fun onChange(explicit: Acknowledgement.Explicit, acknowledged: Boolean) {
                                    // The listener field is also read at change time, so a
                                    // listener set after building still receives the changes.
                                    listener(explicit, acknowledged)
                                }
                            })
                    )
                }
                is Acknowledgement.Implicit -> {
                    add(
                        CheckoutAcknowledgementsImplicitModelViewModel_()
                            .id(acknowledgement.id)
                            .data(acknowledgement)
                            .linkLauncher(linkLauncher)
                    )
                }
                // return@forEach only skips this item, and the loop goes on with the rest of the
                // list.
                Acknowledgement.Unknown -> return@forEach
            }
        }
    }
}
