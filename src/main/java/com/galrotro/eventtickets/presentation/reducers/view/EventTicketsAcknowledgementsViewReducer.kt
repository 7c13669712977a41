/*
 * Builds the ticket acknowledgement banner and drawer props from the presentation model. Nothing
 * is built unless the model's acknowledgement state is Gated. When it is, the banner is always
 * present, and the drawer is present only while the model reports it showing. Drawer rows come
 * from every scope's acknowledgements, keyed by scope index and id, with explicit rows sorted
 * ahead of implicit ones by AcknowledgementRowComparator. Every callback only forwards a message
 * to dispatch, so changes come back as a new model and a new call here.
 */
package com.galrotro.eventtickets.presentation.reducers.view

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.eventtickets.core.model.TicketAcknowledgementKey
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.TicketAcknowledgementsState

interface EventTicketsAcknowledgementsViewReducer {
    /**
     * The banner while the tickets are gated, and the drawer while it is showing; null when no
     * gate applies.
     */
    operator fun invoke(
        model: EventTicketsPresentation.Model,
        dispatch: (EventTicketsPresentation.Message) -> Unit,
    ): EventTicketsPresentation.Props.TicketAcknowledgementsProps?

    /**
     * Impl declares no members of its own beyond the reducer's invoke.
     */
    class Impl : EventTicketsAcknowledgementsViewReducer {
        // Impl has no fields and reads only the model it is given, so each call builds fresh props
        // from that one snapshot.
        override operator fun invoke(
            model: EventTicketsPresentation.Model,
            dispatch: (EventTicketsPresentation.Message) -> Unit,
        ): EventTicketsPresentation.Props.TicketAcknowledgementsProps? {
            // Any acknowledgement state other than Gated yields null, so there is neither a banner
            // nor a drawer.
            val gated = model.ticketAcknowledgementsState as? TicketAcknowledgementsState.Gated ?: return null
            val acknowledgements = gated.acknowledgements

            val banner = EventTicketsPresentation.Props.TicketAcknowledgementsProps.BannerProps(
                title = acknowledgements.bannerTitle,
                body = acknowledgements.bannerBody,
                onReviewTermsClicked = { dispatch(EventTicketsPresentation.TicketAcknowledgementsMessage.OnReviewTermsClicked) },
            )

            // With the drawer hidden, only the banner is returned and no rows or submit checks are
            // computed.
            val drawer = if (model.isTicketAcknowledgementsDrawerShowing()) {
                // An in-flight submission disables every explicit row below and turns off the
                // submit button.
                val isSubmitInFlight = gated.submission == TicketAcknowledgementsState.Gated.Submission.InFlight
                // Rows keep their scope's index in the key, so the same acknowledgement in two
                // scopes stays two rows.
                val rows = acknowledgements.scopes.flatMapIndexed { index, scope ->
                    // Acknowledgements of an unknown type have no text to show.
                    scope.acknowledgements.mapNotNull { acknowledgement ->
                        when (acknowledgement) {
                            is Acknowledgement.Explicit -> {
                                // Example: acknowledgement "a" in the third scope gets the key (2,
                                // "a") and the row id "2:a". The implicit branch builds the same
                                // id format from the index directly.
                                val key = TicketAcknowledgementKey(index, acknowledgement.id)
                                EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps.Explicit(
                                id = "${key.scopeIndex}:${key.acknowledgementId}",
                                richText = acknowledgement.richText,
                                isChecked = key in gated.checkedKeys,
                                isEnabled = !isSubmitInFlight,
                                onToggled = { checked ->
                                    // Only a change is sent; the message toggles the key.
                                    if (checked != (key in gated.checkedKeys)) {
                                        // The lambda reads checkedKeys from the Gated snapshot of
                                        // this call, so it compares against the state the row was
                                        // drawn with, not a later one.
                                        dispatch(EventTicketsPresentation.TicketAcknowledgementsMessage.OnAcknowledgementToggled(key))
                                    }
                                },
                            )
                            }

                            is Acknowledgement.Implicit -> EventTicketsPresentation.Props.TicketAcknowledgementsProps.AcknowledgementRowProps.Implicit(
                                id = "$index:${acknowledgement.id}",
                                richText = acknowledgement.richText,
                            )

                            Acknowledgement.Unknown -> null
                        }
                    }
                }.sortedWith(AcknowledgementRowComparator())

                // Submitting needs every required explicit acknowledgement checked.
                val allRequiredChecked = acknowledgements.scopes.withIndex().all { (index, scope) ->
                    scope.acknowledgements.all { acknowledgement ->
                        acknowledgement !is Acknowledgement.Explicit ||
                            !acknowledgement.required ||
                            TicketAcknowledgementKey(index, acknowledgement.id) in gated.checkedKeys
                    }
                }

                // Submit is enabled only when every required explicit key is checked and nothing
                // is in flight. Optional, implicit and unknown acknowledgements never block it,
                // and with no scopes the check is trivially true. hasFailed is true only for the
                // Failed submission state.
                EventTicketsPresentation.Props.TicketAcknowledgementsProps.DrawerProps(
                    title = acknowledgements.modalTitle,
                    body = acknowledgements.modalBody,
                    rows = rows,
                    isSubmitEnabled = allRequiredChecked && !isSubmitInFlight,
                    isSubmitInFlight = isSubmitInFlight,
                    hasFailed = gated.submission == TicketAcknowledgementsState.Gated.Submission.Failed,
                    onDismissed = { dispatch(EventTicketsPresentation.TicketAcknowledgementsMessage.OnDrawerDismissed) },
                    onSubmitClicked = { dispatch(EventTicketsPresentation.TicketAcknowledgementsMessage.OnSubmitClicked) },
                )
            } else {
                null
            }

            return EventTicketsPresentation.Props.TicketAcknowledgementsProps(banner = banner, drawer = drawer)
        }
    }
}
