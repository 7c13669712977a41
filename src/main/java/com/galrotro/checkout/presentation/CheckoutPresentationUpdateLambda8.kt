/*
 * Opens the return policy bottom sheet, filled with the title and rich body of the return policy
 * from a ShowReturnPolicyMoreInfo message.
 */
package com.galrotro.checkout.presentation

internal class CheckoutPresentationUpdateLambda8(private val message: CheckoutMessage) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        // Any other message type makes this cast throw ClassCastException before the model is
        // copied.
        @Suppress("UNUSED_VARIABLE") val returnPolicy = (message as CheckoutMessage.ShowReturnPolicyMoreInfo).returnPolicy
        return model.copy(
            bottomSheet = Model.BottomSheet.ReturnPolicyMoreInfo(
                detailDisplayTitle = returnPolicy.detailDisplayTitle,
                richDetailDisplayBody = returnPolicy.richDetailDisplayBody,
            ),
        )
    }
}
