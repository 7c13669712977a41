/*
 * Runs the payout verification screen as an Oolong loop. view turns the Model into VerifyProps
 * whose callbacks dispatch Interaction messages, and update maps each message to a new Model plus
 * an effect that may dispatch further messages. Editing goes through temporaryData: OpenFormToEdit
 * copies a section into it, and VerifyAndSaveOneForm either reopens it with errors or merges it
 * into data and clears it. SaveAllForms validates every form and either starts the remote update,
 * marking the state Pending until the result arrives, or shows a fresh overview carrying the
 * errors.
 */
package com.galrotro.android.payoutverify.presentation

import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.oolong.core.utility.commitNoChange
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import oolong.Effect
import oolong.effect.none

/**
 * view uses this to turn the edited form's type into the section passed to OpenFormToEdit.
 */
internal fun VerifiableData.Form.asSelection(): VerifyProps.Selection =
    when (this) {
        is VerifiableData.Form.Address -> VerifyProps.Selection.Address
        is VerifiableData.Form.Bank -> VerifyProps.Selection.Bank
        is VerifiableData.Form.Personal -> VerifyProps.Selection.Personal
        VerifiableData.Form.None -> VerifyProps.Selection.None
    }

internal class PayoutVerifyPresentation @Inject constructor(
    private val effects: PayoutVerifyEffects,
) : OolongPresentation<PayoutVerifyMessage, Model, VerifyProps> {

    /**
     * Startup runs no effect; the model is used as given.
     */
    override val init: (Model) -> Effect<PayoutVerifyMessage> = { none() }

    override val update: (PayoutVerifyMessage, Model) -> Pair<Model, Effect<PayoutVerifyMessage>> = { message, model ->
        when (message) {
            // Fresh Updates

            is PayoutVerifyMessage.TryToUpdateRemotePayoutEntry -> model.copy(
                successState = VerifyProps.SuccessState.Pending
            ) to effects.updateRemotePayoutEntry(message.data)
            is PayoutVerifyMessage.UpdateResult -> {
                // Right after the result is stored, this effect dispatches ResetSuccessState, so
                // Done or Error is held only until that reset is handled and success returns to
                // None.
                val resetSuccessState: suspend CoroutineScope.((PayoutVerifyMessage) -> Unit) -> Any? =
                    { dispatch -> dispatch(PayoutVerifyMessage.ResetSuccessState) }
                model.copy(successState = message.result) to resetSuccessState
            }
            PayoutVerifyMessage.ResetSuccessState ->
                commit(model) { it.copy(successState = VerifyProps.SuccessState.None) }

            // Partially Update and Show Overview

            is PayoutVerifyMessage.UpdateAndShowOverview ->
                commit(model) { it.run {
                    // The form's type decides which section of data it replaces; the other
                    // sections are left as they were.
                    val updated = when (val form = message.form) {
                        is VerifiableData.Form.Address -> data.copy(address = form)
                        is VerifiableData.Form.Bank -> data.copy(bank = form)
                        is VerifiableData.Form.Personal -> data.copy(personal = form)
                        // A None form has no section to merge into, so it throws.
                        VerifiableData.Form.None -> throw IllegalStateException()
                    }
                    // Clearing temporaryData closes the editor once its content has been merged.
                    copy(
                        data = updated,
                        temporaryData = VerifiableData.Form.None,
                    )
                } }
            is PayoutVerifyMessage.StartFormEdit ->
                commit(model) { it.copy(temporaryData = message.form) }
            // Discards the edits by clearing temporaryData; data is left untouched.
            Interaction.CancelFormEdit ->
                commit(model) { it.copy(temporaryData = VerifiableData.Form.None) }

            // Show Entire Overview

            is PayoutVerifyMessage.ShowFreshOverview ->
                Model(
                    VerifyProps.SuccessState.None,
                    message.data,
                    VerifiableData.Form.None,
                    VerifyProps.Selection.None,
                    model.onOpenBirthdayPickerDialog,
                ) to none()

            // Interactions

            is Interaction.UserTogglesStripeAgreement ->
                commit(model) { it.run {
                    // Only the flag changes here; the terms are checked when all forms are saved.
                    copy(
                        data = data.copy(
                            userAcceptsStripeTerms = message.value
                        )
                    )
                } }
            is Interaction.OpenFormToEdit -> commitNoChange(model) {
                // The editor starts from the section's current content in data; any other
                // selection opens None.
                val temporaryData = when (message.selectedSection) {
                    VerifyProps.Selection.Address -> model.data.address
                    VerifyProps.Selection.Bank -> model.data.bank
                    VerifyProps.Selection.Personal -> model.data.personal
                    else -> VerifiableData.Form.None
                }
                // temporaryData is set only when the dispatched StartFormEdit comes back through
                // update; the model is unchanged for now.
                effects.dispatch(PayoutVerifyMessage.StartFormEdit(temporaryData))
            }
            is Interaction.SaveAllForms -> commitNoChange(model) {
                with(message.data) {
                    // The casts hold because validated returns the same Form subtype it receives.
                    val validatedPersonal = PayoutVerifyEffects.validated(personal) as VerifiableData.Form.Personal
                    val validatedAddress = PayoutVerifyEffects.validated(address) as VerifiableData.Form.Address
                    val validatedBank = PayoutVerifyEffects.validated(bank) as VerifiableData.Form.Bank
                    val send =  when {
                        // The remote update starts only when all three forms are free of errors
                        // and the terms are accepted. Otherwise ShowFreshOverview replaces the
                        // model with the validated forms, so their errors appear and any open
                        // editor or success state is reset.
                        !validatedPersonal.hasErrors && !validatedAddress.hasErrors &&
                                !validatedBank.hasErrors && userAcceptsStripeTerms ->

                            PayoutVerifyMessage.TryToUpdateRemotePayoutEntry(
                                data = VerifiableData(
                                    personal = validatedPersonal,
                                    address = validatedAddress,
                                    bank = validatedBank,
                                    userAcceptsStripeTerms = true,
                                    token = token,
                                )
                            )
                        else ->
                            PayoutVerifyMessage.ShowFreshOverview(
                                data = VerifiableData(
                                    personal = validatedPersonal,
                                    address = validatedAddress,
                                    bank = validatedBank,
                                    userAcceptsStripeTerms = userAcceptsStripeTerms,
                                    token = token,
                                )
                            )
                    }
                    // Nothing changes in this pass; the chosen message applies the result when it
                    // is handled.
                    effects.dispatch(send)
                }
            }
            is Interaction.VerifyAndSaveOneForm -> {
                // Only the submitted form is validated. With errors it is reopened through
                // StartFormEdit so they are shown, and without errors it is merged through
                // UpdateAndShowOverview.
                val form = PayoutVerifyEffects.validated(message.form)
                val command = when {
                    form.hasErrors -> PayoutVerifyMessage.StartFormEdit(form)
                    else -> PayoutVerifyMessage.UpdateAndShowOverview(form)
                }
                // The model is returned unchanged; the change happens when the dispatched command
                // is handled.
                model to effects.dispatch(command)
            }
            is Interaction.OpenBirthdaySelectionDialog ->
                // The picker is opened when the effect runs, not while updating
                commitNoChange(model) { { model.onOpenBirthdayPickerDialog(message.lastSelectedDate) } }
            is Interaction.UpdatePersonalFormWithBirthday -> commit(model) { it.run {
                val itemToUpdate = temporaryData
                // A birthday only applies while the personal form is open for editing; otherwise
                // the model is returned unchanged.
                if (itemToUpdate is VerifiableData.Form.Personal) {
                    // The new date replaces the input without validation; it is checked when the
                    // form is saved.
                    val newBirthDay = itemToUpdate.dateOfBirth.copy(
                        input = message.birthday
                    )
                    copy(temporaryData = itemToUpdate.copy(dateOfBirth = newBirthDay))
                } else {
                    this
                } }
            }
        }
    }

    /**
     * Each callback wraps its argument in an Interaction and sends it through the dispatcher given
     * to view, so every user action comes back into update.
     */
    override val view: (Model, (PayoutVerifyMessage) -> Unit) -> VerifyProps = { model, dispatch ->
        VerifyProps(
            dispatch = dispatch,
            successState = model.successState,
            verifiableData = model.data,
            temporaryData = model.temporaryData,
            onCancelFromEdit = { dispatch(Interaction.CancelFormEdit) },
            onOpenFormToEdit = { data, section -> dispatch(Interaction.OpenFormToEdit(data, section.asSelection())) },
            onSaveAllForms = { dispatch(Interaction.SaveAllForms(it)) },
            attemptToVerifyAndSaveOneForm = { dispatch(Interaction.VerifyAndSaveOneForm(it)) },
            onUserTogglesStripeAgreement = { dispatch(Interaction.UserTogglesStripeAgreement(it)) },
            onOpenBirthdayPickerDialog = { dispatch(Interaction.OpenBirthdaySelectionDialog(it)) },
            onNewBirthdaySelected = { dispatch(Interaction.UpdatePersonalFormWithBirthday(it)) },
        )
    }
}
