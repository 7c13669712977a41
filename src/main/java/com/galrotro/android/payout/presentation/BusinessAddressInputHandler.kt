package com.galrotro.android.payout.presentation

/**
 * Hands business address line updates to [dispatch]: line 2 (0) or line 1 (else).
 */
class BusinessAddressInputHandler(
    val dispatch: (PayoutMessage) -> Unit,
    val kind: Byte,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val s = value as String
        when (kind.toInt()) {
            0 -> dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedAddress2(s))
            else -> dispatch(PayoutMessage.FieldUpdateMessage.BusinessInformation.UserUpdatedAddress1(s))
        }
    }
}
