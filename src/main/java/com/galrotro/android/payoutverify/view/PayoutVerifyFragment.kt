/*
 * Runs a payout verification screen whose state is driven by an OolongRuntimeHelper. onCreate
 * registers the fragment as observer with save, restore and render callbacks, and render copies
 * each Model into the Compose-observed verifyProps that onCreateView draws from. The first Model
 * comes either from saved state or from the payout details in the navigation arguments. onResume
 * starts observing and registers the back callback, onPause removes it again, and onDestroy
 * releases the observer.
 */
package com.galrotro.android.payoutverify.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.payoutverify.presentation.AccountNumberField
import com.galrotro.android.payoutverify.presentation.BirthDayField
import com.galrotro.android.payoutverify.presentation.Model
import com.galrotro.android.payoutverify.presentation.PayoutVerifyMessage
import com.galrotro.android.payoutverify.presentation.VerifiableData
import com.galrotro.android.payoutverify.presentation.VerifyProps
import com.galrotro.android.payoutverify.presentation.asSelection
import com.galrotro.android.payoutverify.presentation.toField
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.api.model.sales.PayoutMethodFunding
import com.galrotro.oolong.android.OolongRuntimeHelper
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

internal class PayoutVerifyFragment @Inject constructor(
    graph: FeatureDependencyGraphProvider<Dependencies>
) : Fragment() {

    internal class Dependencies @Inject constructor(
        val runtimeHelper: OolongRuntimeHelper<PayoutVerifyMessage, Model, VerifyProps, Parcelable>
    )

    /**
     * Resolved from the injected graph on first access.
     */
    private val dependencies by featureDependencies(graph)
    private val runtimeHelper by lazy { dependencies.runtimeHelper }

    /**
     * One instance is created lazily and reused, so the callback removed in onPause and
     * doOnBackPress is the same one added again in each onResume.
     */
    private val onBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                doOnBackPress()
            }
        }
    }

    private val navArgs by navArgs<PayoutVerifyFragmentArgs>()
    /**
     * Compose state, so the content in onCreateView recomposes on every assignment from render;
     * while null, nothing is drawn.
     */
    private var verifyProps by mutableStateOf<VerifyProps?>(null)

    /**
     * With no form open, the callback is removed before calling onBackPressed so the activity
     * handles the press instead of this callback again. With a form open, the edit is cancelled
     * instead. A null verifyProps goes to the else branch, where the safe calls do nothing.
     */
    private fun doOnBackPress() {
        when (verifyProps?.temporaryData) {
            is VerifiableData.Form.None -> {
                onBackPressedCallback.remove()
                requireActivity().onBackPressed()
            }

            else -> verifyProps?.onCancelFromEdit?.invoke()
        }
    }

    /**
     * rawOffset leaves out daylight-saving time, and the same value is added when the selection
     * is set and subtracted when the picked timestamp is read back.
     */
    private fun startBirthdayPickingDialog(selection: Date) {

        // Offset between local dates and the picker's UTC millis
        val rawOffset = Calendar.getInstance().timeZone.rawOffset

        // DateValidatorPointBackward.now() disables future dates. Example: at UTC-5, rawOffset is
        // -18,000,000 ms, so the selection is shifted back five hours.
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(R.string.selfauth_input_hint_date_of_birth)
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointBackward.now())
                    .build()
            )
            .setSelection(selection.time + rawOffset)
            .build()
        // Subtracting the same rawOffset undoes the shift, e.g. adding back 18,000,000 ms at
        // UTC-5.
        datePicker.addOnPositiveButtonClickListener { timestamp ->
            verifyProps?.onNewBirthdaySelected?.invoke(Date(timestamp - rawOffset))
        }
        // Shown on the child fragment manager under the tag "dob".
        datePicker.show(childFragmentManager, "dob")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // saveState maps the last Model into a VerifySavedState stored under the given key, and
        // initialModel rebuilds a Model from it or from the navigation arguments when none was
        // saved.
        runtimeHelper.configureViewAsObserver(
            owner = this,
            saveState = { lastModel ->
                VerifySavedState(
                    verifiableData = lastModel.data,
                    tempData = lastModel.temporaryData,
                    selection = lastModel.temporaryData.asSelection(),
                    successState = lastModel.successState,
                )
            },
            initialModel = { savedState ->
                savedState?.let {
                    // Expects the Parcelable produced by saveState above.
                    val state = it as VerifySavedState
                    // The picker lambda is not part of the saved state, so it is attached again
                    // here. A null date opens no dialog.
                    Model(
                        successState = state.successState,
                        data = state.verifiableData,
                        temporaryData = state.tempData,
                        selection = state.selection,
                        onOpenBirthdayPickerDialog = { it?.let(this::startBirthdayPickingDialog) },
                    )
                } ?: run {
                    val payoutDetails = navArgs.payoutDetails

                    // Requires Bank funding; any other funding kind makes this cast throw
                    // ClassCastException.
                    val bank = (navArgs.payoutDetails.funding as PayoutMethodFunding.Bank).data
                    // SSN starts empty, the account number holds only the known last four digits
                    // with no user input, and the Stripe terms start unaccepted.
                    val verifiableData = VerifiableData(
                        personal = VerifiableData.Form.Personal(
                            firstName = payoutDetails.firstName.toField(),
                            secondName = payoutDetails.lastName.toField(),
                            ssn = "".toField(),
                            dateOfBirth = BirthDayField(payoutDetails.dateOfBirth, null),
                            email = payoutDetails.email.toField(),
                        ),
                        address = VerifiableData.Form.Address(
                            streetAddress = payoutDetails.address?.address1.toField(),
                            secondaryAddress = payoutDetails.address?.address2.toField(),
                            city = payoutDetails.address?.city.toField(),
                            state = payoutDetails.address?.state.toField(),
                            postalCode = payoutDetails.address?.postalCode.toField(),
                        ),
                        bank = VerifiableData.Form.Bank(
                            routingNumber = bank.accountRoutingNumber.toField(),
                            accountNumber = AccountNumberField(
                                lastFourDigits = bank.accountLastFour,
                                error = null,
                                userInput = null,
                            )
                        ),
                        userAcceptsStripeTerms = false,
                        token = payoutDetails.token,
                    )

                    // A fresh screen starts with no success state, no open form and no selection.
                    Model(
                        successState = VerifyProps.SuccessState.None,
                        data = verifiableData,
                        temporaryData = VerifiableData.Form.None,
                        selection = VerifyProps.Selection.None,
                        onOpenBirthdayPickerDialog = { it?.let(this::startBirthdayPickingDialog) },
                    )
                }

            },
            render = {
                when (val successState = it.successState) {
                    is VerifyProps.SuccessState.Done -> {
                        // Leaves the screen the same way a back press with no form open does.
                        onBackPressedCallback.remove()
                        requireActivity().onBackPressed()
                    }

                    is VerifyProps.SuccessState.Error -> {
                        // Falls back to a generic message when the error has none. verifyProps is
                        // still updated below.
                        FragmentUtils.showError(this, successState.msg ?: getString(R.string.sg_error_unknown))
                    }

                    else -> {}
                }

                verifyProps = it
            },
            key = "RuntimeHelperSavedStateBundle",
        )
    }

    /**
     * Draws nothing until render has delivered the first props.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = setContent(runtimeHelper) {
        verifyProps?.let { props ->
            VerifyYourDetailsScreen(
                props = props,
                onBackPress = {
                    doOnBackPress()
                }
            )
        }
    }


    /**
     * Releases the observer before the fragment is torn down.
     */
    override fun onDestroy() {
        runtimeHelper.releaseObserver()
        super.onDestroy()
    }

    override fun onPause() {
        // The renderProxy may be null, so the flag is set only when a proxy exists.
        runtimeHelper.renderProxy?.shouldDropProps = true

        // Removed on every pause because onResume adds it again.
        onBackPressedCallback.remove()
        super.onPause()
    }

    override fun onResume() {
        // Restarts prop delivery that onPause marked to drop.
        runtimeHelper.observeProps()

        // Tied to the view lifecycle, so the dispatcher also drops the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            /* owner = */ viewLifecycleOwner,
            /* onBackPressedCallback = */ onBackPressedCallback
        )

        super.onResume()
    }
}
