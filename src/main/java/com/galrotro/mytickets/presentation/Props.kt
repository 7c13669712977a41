/*
 * Models the tickets screen as one of three states: awaiting authorization, signed out, or signed
 * in, each carrying the callbacks it needs; being sealed, a `when` over Props can cover every
 * state exhaustively.
 */
package com.galrotro.mytickets.presentation

import com.galrotro.domain.common.model.MlbAccountLinking
import com.galrotro.domain.common.model.MlbUserIntentType

public sealed interface Props {

    /**
     * Carries no data or callbacks, so one shared instance serves.
     */
    public data object PendingAuthorization : Props

    public data class LoggedOutProps(
        public val onSignInClicked: () -> Unit,
    ) : Props

    /**
     * The add-tickets dialog's visibility arrives as a flag, and the dismiss callback lets whoever
     * supplies these props clear it.
     */
    public data class SignedInProps(
        public val onBuyTicketsClicked: () -> Unit,
        public val onAddTicketsClicked: () -> Unit,
        public val onSellTicketsClicked: () -> Unit,
        public val isAddTicketsDialogVisible: Boolean,
        public val mlbAccountLinking: MlbAccountLinking,
        public val onAddTicketsDialogDismissed: () -> Unit,
        public val onNflBarcodeSelected: () -> Unit,
        public val onMlbAccountLinkingSelected: (url: String, intentType: MlbUserIntentType, buttonText: String) -> Unit,
    ) : Props
}
