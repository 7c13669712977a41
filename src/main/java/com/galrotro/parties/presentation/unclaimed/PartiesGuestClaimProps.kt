/*
 * Carries what the guest claim screen renders, the async event and footer data, plus the callbacks
 * the view invokes for dismissal, claiming with acknowledgements, acknowledgement dialog events
 * and error dismissal.
 */
package com.galrotro.parties.presentation.unclaimed

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.presentation.props.AsyncProps

data class PartiesGuestClaimProps(
    val partyEventProps: AsyncProps<PartyEventProps, *>,
    val footerProps: AsyncProps<*, *>,
    val onDismiss: () -> Unit,
    val onClaimTickets: (acknowledgements: List<Acknowledgement>) -> Unit,
    val claimError: ClaimError?,
    val onAcknowledgementsShown: () -> Unit,
    val onAcknowledgementsDismissed: () -> Unit,
    val onAcknowledgementsAccepted: (String) -> Unit,
    val onClaimErrorDismissed: () -> Unit,
)
