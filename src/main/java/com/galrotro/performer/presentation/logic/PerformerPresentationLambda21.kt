/*
 * Turns one of seven no-argument callbacks into a PerformerMessage sent through dispatch, with the
 * id byte choosing which one. Ids 0 to 5 map to fixed messages, and any other id sends
 * VerifiedByGalroTroExplainer.
 */
package com.galrotro.performer.presentation.logic

class PerformerPresentationLambda21(
    private val dispatch: (PerformerMessage) -> Unit,
    private val id: Byte,
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0.toByte() -> dispatch(PerformerMessage.BuyerGuaranteeLearnMoreClicked)
            1.toByte() -> dispatch(PerformerMessage.BuyerGuaranteeDismissed)
            2.toByte() -> dispatch(PerformerMessage.VerifiedPerformerDismissed)
            3.toByte() -> dispatch(PerformerMessage.VerifiedByGalroTroDismissed)
            4.toByte() -> dispatch(PerformerMessage.FiltersShown)
            5.toByte() -> dispatch(PerformerMessage.FiltersDismissed)
            else -> dispatch(PerformerMessage.VerifiedByGalroTroExplainer)
        }
    }
}
