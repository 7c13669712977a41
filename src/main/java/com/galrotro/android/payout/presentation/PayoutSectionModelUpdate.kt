/*
 * Changes only the current input section, taking the section order from the navigator built for
 * the constructor's model while copying the model given to invoke.
 */
package com.galrotro.android.payout.presentation

/**
 * Moves the current input section: back (0), to the first section (1) or to the next one (else).
 */
internal class PayoutSectionModelUpdate(
    val presentation: PayoutPresentation,
    val model: PayoutModel,
    val kind: Byte,
) : (PayoutModel) -> PayoutModel {

    override fun invoke(current: PayoutModel): PayoutModel =
        when (kind.toInt()) {
            0 -> {
                val navigator = presentation.payoutNavigator(model)
                val currentInputSection = model.currentInputSection
                val sections = navigator.sections
                // The current section must be in the list past index 0; otherwise the computed
                // index is negative and the lookup throws.
                current.copy(currentInputSection = sections[sections.indexOf(currentInputSection) - 1])
            }
            1 -> current.copy(currentInputSection = presentation.payoutNavigator(model).sections[0])
            else -> current.copy(
                currentInputSection = presentation.payoutNavigator(model).next(model.currentInputSection),
            )
        }
}
