/*
 * Holds and updates the state of a payment-method selection screen, driven by a payment method
 * store and a confirmation workflow. The store's list is turned into PaymentOption rows. The
 * select, edit and delete handlers rewrite that list, and confirmation sends the selected row's id
 * to the workflow, writing any returned failure back onto that row. Listing, deleting and
 * confirming each keep their own Disposable, which is disposed before that operation restarts and
 * again in onCleared. The select, edit and delete handlers throw unless paymentOptions is Success,
 * so refreshPaymentOptions must succeed before they are used.
 */
package com.galrotro.android.payment.application.selection

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.application.di.PaymentSelectionComponent
import com.galrotro.android.payment.application.di.PaymentSelectionComponentProvider
import com.galrotro.android.payment.domain.workflow.PaymentSelectionConfirmationWorkflow
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.ValidatePaymentReadyForUseDomain
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The initial state is supplied through the assisted factory, and the other dependencies are
 * injected.
 */
class PaymentSelectionViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val paymentSelectionConfirmationWorkflow: PaymentSelectionConfirmationWorkflow,
    private val paymentMethodStore: RxPaymentMethodsStore,
    private val galroTroApiFailureMapper: GalroTroApiFailureMapper,
    private val crashReporter: CrashReporter
) : SgMvRxViewModel<PaymentSelectionViewModel.State, Unit>(initialState) {

    /**
     * confirmationEnabled gates the confirm action. paymentOptionToDelete holds a row id only
     * while its deletion is running. paymentOptionToEdit is set when editing starts and cleared by
     * an edit result, a navigation cancel or a navigation failure.
     */
    data class State(
        val confirmationEnabled: Boolean,
        val confirmationTask: Async<Unit>,
        val paymentOptions: Async<List<PaymentOption>>,
        val paymentOptionToDelete: String?,
        val paymentOptionToEdit: PaymentOption?
    ) : MvRxState {
        /**
         * Returns a fixed string, so printing a state never includes card digits or holder names.
         */
        override fun toString() = "REDACTED"

        /**
         * One selectable card row. errorState carries a failure shown for this row alone, and
         * paymentMethod keeps the store's object for later edits.
         */
        data class PaymentOption(
            val id: String,
            val lastFour: String,
            val firstName: String,
            val lastName: String,
            val selected: Boolean,

            val cardType: PaymentMethodCardType,
            val expirationMonth: Int,
            val expirationYear: Int,

            val errorState: GalroTroApiFailureDomain.Failure?,

            val paymentMethod: PaymentMethod
        ) {
            override fun toString() = "REDACTED"

            companion object {
                /**
                 * Each `?: return null` inside the argument list abandons construction. So any
                 * missing token, last four, card type, name or expiry makes the result null, and
                 * refreshPaymentOptions then drops that method. New rows start unselected and
                 * without an error.
                 */
                fun fromPaymentMethod(paymentMethod: PaymentMethod): PaymentOption? {
                    return PaymentOption(
                        id = paymentMethod.token ?: return null,
                        lastFour = paymentMethod.lastFourDigits ?: return null,
                        cardType = paymentMethod.cardType ?: return null,
                        selected = false,
                        firstName = paymentMethod.firstName ?: return null,
                        lastName = paymentMethod.lastName ?: return null,
                        errorState = null,
                        paymentMethod = paymentMethod,
                        expirationMonth = paymentMethod.expirationMonth ?: return null,
                        expirationYear = paymentMethod.expirationYear ?: return null
                    )
                }
            }
        }
    }

    /**
     * The injector comes from the hosting activity. If that activity does not implement
     * PaymentSelectionComponentProvider, a RuntimeException is thrown at creation.
     */
    companion object :
        SgMvRxViewModelFactory<State, Unit, PaymentSelectionViewModel, PaymentSelectionComponent, Factory>(
            injectorProvider = {
                val activity = it.activity
                val provider = activity as? PaymentSelectionComponentProvider
                    ?: throw RuntimeException("$activity is required to conform to com.galrotro.android.payment.di.PaymentSelectionComponentProvider")
                provider.providePaymentSelectionComponent()
            }
        ) {
        // Nothing is loaded and confirm is disabled. The init block only acts on Loading values,
        // so with this state it starts no work, and refreshPaymentOptions must be called to load
        // the list.
        override fun initialState(viewModelContext: ViewModelContext, injector: PaymentSelectionComponent): State {
            return State(
                confirmationEnabled = false,
                confirmationTask = Uninitialized,
                paymentOptions = Uninitialized,
                paymentOptionToDelete = null,
                paymentOptionToEdit = null
            )
        }
    }

    @AssistedFactory
    interface Factory : SgMvRxViewModel.Factory<State, Unit, PaymentSelectionViewModel>

    /**
     * Each field holds the latest subscription of one operation. Disposing it before a restart
     * stops an older run's reducer from writing into state after a newer one began.
     */
    private var paymentOptionsDisposable: Disposable? = null
    private var paymentOptionDeletionTaskDisposable: Disposable? = null
    private var paymentOptionConfirmationTaskDisposable: Disposable? = null

    /**
     * Resumes work when the initial state already has a Loading value. The when checks
     * paymentOptions first, so if both values are Loading only the list is refreshed.
     */
    init {
        withState { state ->
            when {
                state.paymentOptions is Loading<*> -> {
                    refreshPaymentOptions()
                }
                state.confirmationTask is Loading<*> -> {
                    onPaymentOptionConfirmed()
                }
            }
        }
    }

    /**
     * Returns Uninitialized for every state.
     */
    override fun buildUiModel(state: MvRxState): Async<*> = Uninitialized

    override fun onCleared() {
        super.onCleared()

        // Disposing here stops any pending execute reducers from running after the view model is
        // cleared.
        paymentOptionsDisposable?.dispose()
        paymentOptionConfirmationTaskDisposable?.dispose()
        paymentOptionDeletionTaskDisposable?.dispose()
    }

    /**
     * Clears only the edit target and leaves the options list untouched.
     */
    fun onNavigationCancelled() {
        setState {
            copy(
                paymentOptionToEdit = null
            )
        }
    }

    /**
     * Reports the failure to crashReporter, then clears the edit target in the same way as
     * onNavigationCancelled.
     */
    fun onNavigationFailed() {
        crashReporter.failsafe(RuntimeException("Navigation failed."))

        setState {
            copy(
                paymentOptionToEdit = null
            )
        }
    }

    /**
     * Does nothing unless options are Success and a row is selected. Only the first selected row's
     * id is sent to the workflow. A Success result carries an optional failure, which is inspected
     * by fold below.
     */
    fun onPaymentOptionConfirmed() {
        withState { state ->
            val paymentOptions = state.paymentOptions() ?: return@withState
            val selectedPaymentOption = paymentOptions.firstOrNull { it.selected }
                ?: return@withState

            // Dropping the previous confirmation keeps two runs from interleaving their state
            // updates.
            paymentOptionConfirmationTaskDisposable?.dispose()
            paymentOptionConfirmationTaskDisposable = paymentSelectionConfirmationWorkflow.confirm(selectedPaymentOption.id)
                .execute { stateAsync ->
                    when {
                        // While running, confirm is disabled and every row's error is cleared.
                        // This uses the list captured when confirmation began.
                        stateAsync is Uninitialized || stateAsync is Loading -> {
                            copy(
                                confirmationEnabled = false,
                                confirmationTask = Loading(),
                                paymentOptions = paymentOptions.map { it.copy(errorState = null) }.let(::Success)
                            )
                        }
                        stateAsync is Success -> {
                            // An empty value leaves the task Uninitialized with no row error. An
                            // API failure found anywhere in the wrapper chain becomes the selected
                            // row's error, and the task stays Uninitialized. A payment-readiness
                            // failure is reported and becomes Fail, and anything else also becomes
                            // Fail.
                            val (confirmationTask, errorState) = stateAsync().fold(
                                ifEmpty = { Uninitialized to null },
                                ifSome = {
                                    val galroTroApiFailureDomainFailure = tracePossibleCause<GalroTroApiFailureDomain.Failure>(it)
                                    if (galroTroApiFailureDomainFailure != null) {
                                        // API failures are shown inline on the row rather than as
                                        // a failed task.
                                        return@fold Uninitialized to galroTroApiFailureDomainFailure
                                    }

                                    val validatePaymentReadyForUseDomainFailure = tracePossibleCause<ValidatePaymentReadyForUseDomain.Failure>(it)
                                    if (validatePaymentReadyForUseDomainFailure != null) {
                                        // Only this failure kind is reported before being
                                        // surfaced.
                                        crashReporter.failsafe(validatePaymentReadyForUseDomainFailure)

                                        return@fold Fail<Unit>(validatePaymentReadyForUseDomainFailure) to null
                                    }

                                    // If we reach here, we're in some inexplicably bad state :S
                                    Fail<Unit>(it) to null
                                }
                            )

                            // The error state is applied to the current options, not to the
                            // values read when confirmation began.
                            copy(
                                confirmationEnabled = true,
                                confirmationTask = confirmationTask,
                                paymentOptions = this.paymentOptions()
                                    ?.map { if (it.id == selectedPaymentOption.id) it.copy(errorState = errorState) else it }
                                    ?.let(::Success)
                                    ?: this.paymentOptions
                            )
                        }
                        // Stream errors, unlike failures carried inside Success, are reported and
                        // stored as Fail. Confirm is re-enabled, and the rows keep the errors
                        // cleared during Loading.
                        stateAsync is Fail -> {
                            crashReporter.failsafe(stateAsync.error)

                            copy(
                                confirmationEnabled = true,
                                confirmationTask = Fail(stateAsync.error)
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
        }
    }

    /**
     * Finds the store's method whose token matches, deletes it, then emits that method. If the
     * token is missing, the map throws and the execute reducer receives Fail. The reducer itself
     * throws if paymentOptions is not Success.
     */
    fun onPaymentOptionDeleted(deletedOptionId: String) {
        paymentOptionDeletionTaskDisposable?.dispose()
        paymentOptionDeletionTaskDisposable =
            paymentMethodStore
                .list()
                .map { list ->
                    list.firstOrNull { it.token == deletedOptionId }
                        ?: error("PaymentMethodStore did not contain the expected payment method.")
                }
                .flatMap { paymentMethod ->
                    paymentMethodStore
                        .delete(paymentMethod)
                        .andThen(Single.just(paymentMethod))
                }
                .execute { stateAsync ->
                    val paymentOptions = paymentOptions()
                        ?: error("Payment methods must be in a successful state to be deleted.")

                    // While deletion runs, confirm is disabled, all row errors are cleared, and
                    // the row id is recorded in paymentOptionToDelete.
                    when {
                        stateAsync is Uninitialized || stateAsync is Loading -> {
                            copy(
                                confirmationEnabled = false,
                                paymentOptions = paymentOptions.map { it.copy(errorState = null) }.let(::Success),
                                paymentOptionToDelete = deletedOptionId
                            )
                        }
                        stateAsync is Fail -> {
                            // On failure, confirm is re-enabled when any row is still selected.
                            // Only the row being deleted gets the mapped error, and the other rows
                            // are cleared.
                            val hasSelectedOption = paymentOptions.any { it.selected }

                            copy(
                                confirmationEnabled = hasSelectedOption,
                                paymentOptions = paymentOptions.map {
                                    if (it.id == deletedOptionId) {
                                        it.copy(errorState = galroTroApiFailureMapper.mapFromThrowable(stateAsync.error))
                                    } else {
                                        it.copy(errorState = null)
                                    }
                                }.let(::Success),
                                paymentOptionToDelete = null
                            )
                        }
                        stateAsync is Success -> {
                            // Confirm stays enabled only if a selected row survives the deletion.
                            // For example, with A selected, deleting A gives false while deleting
                            // B gives true. The filter uses the emitted method's token, which
                            // equals deletedOptionId because the lookup matched on it.
                            val newlySelectedOption = paymentOptions.firstOrNull { it.selected }
                            val confirmationEnabled = newlySelectedOption != null && newlySelectedOption.id != deletedOptionId

                            copy(
                                confirmationEnabled = confirmationEnabled,
                                paymentOptions = paymentOptions
                                    .filter { it.id != stateAsync()!!.token }
                                    .let(::Success),
                                paymentOptionToDelete = null
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
    }

    /**
     * Replaces the row with the same id with the edited copy and clears the edit target. The other
     * rows keep their errorState.
     */
    fun onPaymentOptionEdited(editedPaymentOption: State.PaymentOption) {
        setState {
            val paymentOptions = paymentOptions()
                ?: error("Expected payment options to exist.")

            copy(
                paymentOptions = paymentOptions
                    .copyWithUpdatedItem(editedPaymentOption) { it.id == editedPaymentOption.id }
                    .let(::Success),
                paymentOptionToEdit = null
            )
        }
    }

    /**
     * Clears all row errors and sets the edit target to the first row with this id. If no row has
     * that id, first throws NoSuchElementException.
     */
    fun onPaymentOptionEditingStart(paymentOption: String) {
        setState {
            val paymentOptions = paymentOptions()
                ?: error("Expected payment options to exist.")

            copy(
                paymentOptions = paymentOptions
                    .map { it.copy(errorState = null) }
                    .let(::Success),
                paymentOptionToEdit = paymentOptions.first { it.id == paymentOption }
            )
        }
    }

    /**
     * Marks exactly the rows matching the id as selected and clears all errors. For example, with
     * rows A and B, selecting C leaves nothing selected and sets confirmationEnabled to false.
     */
    fun onPaymentOptionSelected(selectedOptionId: String) {
        setState {
            val paymentOptions = paymentOptions()
                ?: error("Expected payment options to exist for selection")

            val confirmationEnabled = paymentOptions
                .any { it.id == selectedOptionId }

            val updatedPaymentOptions = paymentOptions
                .map { paymentOption ->
                    paymentOption.copy(
                        selected = paymentOption.id == selectedOptionId,
                        errorState = null
                    )
                }
                .let(::Success)

            copy(
                confirmationEnabled = confirmationEnabled,
                paymentOptions = updatedPaymentOptions
            )
        }
    }

    /**
     * Each Async phase of the store list maps one-to-one onto paymentOptions. On Success,
     * incomplete methods are dropped by fromPaymentMethod, and every remaining row starts
     * unselected.
     */
    fun refreshPaymentOptions() {
        paymentOptionsDisposable?.dispose()
        paymentOptionsDisposable = paymentMethodStore
            .list()
            .execute { stateAsync ->
                when {
                    stateAsync is Uninitialized -> {
                        copy(paymentOptions = Uninitialized)
                    }
                    stateAsync is Loading -> {
                        copy(paymentOptions = Loading())
                    }
                    stateAsync is Success -> {
                        val paymentOptions = stateAsync()
                            .mapNotNull { State.PaymentOption.fromPaymentMethod(it) }
                            .let(::Success)

                        copy(paymentOptions = paymentOptions)
                    }
                    stateAsync is Fail -> {
                        copy(paymentOptions = Fail(stateAsync.error))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
    }
}

// Follows the chain of wrapped failures until one of type T is found, or returns null.
private inline fun <reified T> tracePossibleCause(failure: DomainFailure?): T? {
    var cause: DomainFailure? = failure
    // Each step unwraps one FailureDomain layer, and a failure that is neither T nor a
    // FailureDomain ends the walk with null. For example, a FailureDomain wrapping a FailureDomain
    // wrapping a T reaches the T after two steps.
    while (cause != null && cause !is T) {
        cause = if (cause is FailureDomain<*>) cause.failure else null
    }
    // The loop ends only at null or at a T, so the cast returns one of those.
    return cause as T?
}
