/*
 * User actions sent into the payout-verification flow as PayoutVerifyMessage values; the sealed
 * hierarchy lets handlers match every case exhaustively in a when expression.
 */
package com.galrotro.android.payoutverify.presentation

import java.util.Date

internal sealed class Interaction : PayoutVerifyMessage {
    class OpenFormToEdit(data: VerifiableData, val selectedSection: VerifyProps.Selection) : Interaction()
    class OpenBirthdaySelectionDialog(val lastSelectedDate: Date) : Interaction()
    class UserTogglesStripeAgreement(val value: Boolean) : Interaction()
    class UpdatePersonalFormWithBirthday(val birthday: Date) : Interaction()
    /**
     * Carries no payload, so one shared instance serves every cancel.
     */
    object CancelFormEdit : Interaction()
    class VerifyAndSaveOneForm(val form: VerifiableData.Form) : Interaction()
    class SaveAllForms(val data: VerifiableData) : Interaction()

}
