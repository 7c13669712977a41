/*
 * Drives three Compose modal bottom sheets for entering an event access code: a presale list, a
 * single presale's details and a confirmation of the applied code. All screen data lives in one
 * Props snapshot held in Compose state, so any write to props, from a sheet callback or from
 * outside code, recomposes Content. Visibility is synced both ways: one effect animates each sheet
 * to match its flags, and others clear a flag once its sheet reaches Hidden. init must run first
 * to store the event, and dependencies must be assigned before a code is validated or cleared,
 * since those paths dereference it with !!.
 */
package com.galrotro.android.event.ui.hybrid

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.api.listings.model.ApiPresale
import com.galrotro.android.api.listings.model.ApiRemediation
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.mapbox.hybrid.HybridListingsPackagesController
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.CancellationException
import javax.inject.Inject

class ComposeAccessCodeController(val context: Context) {

    @Composable
    fun Content(
        props: Props,
    ) {
        // Each sheet starts hidden and skips the half-expanded stop, so it is either fully open or
        // closed.
        val presaleListBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        val individualPresaleBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        val accessCodeConfirmationBottomSheet = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // SyncPropsWithBottomSheetStates writes dismissals back into props, and
        // SyncBottomSheetStatesWithProps pushes the props flags into the sheets.
        SyncPropsWithBottomSheetStates(
            presaleListBottomSheetState = presaleListBottomSheetState,
            individualPresaleBottomSheetState = individualPresaleBottomSheetState,
            accessCodeConfirmationBottomSheetState = accessCodeConfirmationBottomSheet,
        )
        SyncBottomSheetStatesWithProps(
            isPresaleListVisible = props.isPresaleListVisible,
            presaleListBottomSheetState = presaleListBottomSheetState,
            isIndividualPresaleVisible = props.isIndividualPresaleVisible,
            individualPresaleBottomSheetState = individualPresaleBottomSheetState,
            shouldShowAccessCodeConfirmation = props.shouldShowAccessCodeConfirmation,
            isAccessCodeConfirmationVisible = props.isAccessCodeConfirmationVisible,
            accessCodeConfirmationBottomSheetState = accessCodeConfirmationBottomSheet
        )

        // No sheet is composed until init has stored an event, so the callbacks below can rely on
        // this snapshot's event being non-null.
        props.event?.let { event ->
            ComposePresaleAccessCodeBottomSheet.PresaleAccessCodeBottomSheet(
                props = ComposePresaleAccessCodeBottomSheet.Props.PresaleListProps(
                    eventId = event.id,
                    bottomSheetTitle = props.bottomSheetTitle.orEmpty(),
                    imageUrl = props.imageUrl,
                    title = props.title.orEmpty(),
                    applyAction = this::validateAccessCode,
                    errorText = props.errorText,
                    clearErrorAction = this::clearError,
                    body = props.body.orEmpty(),
                    presalesListTitle = props.presalesListTitle,
                    presales = props.presales,
                    presaleClickAction = { clickedPresale ->
                        when {
                            // A presale marked auto-apply with a non-blank code skips the detail
                            // sheet: the list closes and the code goes straight to the provider.
                            // shouldShowAccessCodeConfirmation is not set here, so on a fresh
                            // controller, where it is still false, the confirmation sheet stays
                            // hidden even after the consumer reports the applied code.
                            clickedPresale.isAutoApplyAccessCode == true && clickedPresale.accessCode.isNotNullOrBlank() -> {
                                // Inside this lambda props is the Content parameter captured at
                                // composition, so the copy starts from that snapshot and replaces
                                // the controller's state.
                                this.props = props.copy(isPresaleListVisible = false)
                                dependencies!!.accessCodeProvider.validateAccessCode(
                                    eventId = requireNotNull(props.event).id,
                                    accessCode = clickedPresale.accessCode.orEmpty(),
                                )
                            }
                            else -> {
                                // Any other presale, including one flagged auto-apply whose code
                                // is blank, opens the detail sheet for it.
                                this.props = props.copy(
                                    selectedPresale = clickedPresale,
                                    isIndividualPresaleVisible = true,
                                )
                            }
                        }
                    }
                ),
                modalBottomSheetState = presaleListBottomSheetState,
                appliedCode = props.appliedCode
            )
            // The detail sheet is composed even before a presale is selected; until then its image
            // is null and its texts are empty strings.
            ComposePresaleAccessCodeBottomSheet.PresaleAccessCodeBottomSheet(
                props = ComposePresaleAccessCodeBottomSheet.Props.IndividualPresaleProps(
                    eventId = requireNotNull(props.event).id,
                    bottomSheetTitle = props.bottomSheetTitle.orEmpty(),
                    imageUrl = props.selectedPresale?.imageUrl,
                    title = props.selectedPresale?.title.orEmpty(),
                    detailText = props.selectedPresale?.body.orEmpty(),
                    applyAction = this::validateAccessCode,
                    errorText = props.errorText,
                    clearErrorAction = this::clearError
                ),
                modalBottomSheetState = individualPresaleBottomSheetState,
                appliedCode = props.appliedCode
            )
            // Closing only hides the confirmation, while clearing also drops the applied code
            // locally before asking the provider to clear it.
            ComposeAccessCodeConfirmationBottomSheet.AccessCodeConfirmationBottomSheet(
                appliedCode = props.appliedCode,
                modalBottomSheetState = accessCodeConfirmationBottomSheet,
                isInSingleBundleMode = props.isInSingleBundleMode,
                closeBottomSheetAction = {
                    this.props = props.copy(isAccessCodeConfirmationVisible = false)
                },
                clearCodeAction = {
                    this.props = props.copy(
                        isAccessCodeConfirmationVisible = false,
                        appliedCode = null
                    )
                    dependencies!!.accessCodeProvider.clearAccessCode()
                }
            )
        }
    }

    // Shows or hides each sheet to match the props; snaps to the target state if the animation is cancelled.
    @Composable
    private fun SyncBottomSheetStatesWithProps(
        isPresaleListVisible: Boolean,
        presaleListBottomSheetState: ModalBottomSheetState,
        isIndividualPresaleVisible: Boolean,
        individualPresaleBottomSheetState: ModalBottomSheetState,
        shouldShowAccessCodeConfirmation: Boolean,
        isAccessCodeConfirmationVisible: Boolean,
        accessCodeConfirmationBottomSheetState: ModalBottomSheetState,
    ) {
        // The parameters only act as keys that restart the effect when any of them changes; the
        // body reads the controller's current props.
        LaunchedEffect(
            isPresaleListVisible,
            presaleListBottomSheetState,
            isIndividualPresaleVisible,
            individualPresaleBottomSheetState,
            shouldShowAccessCodeConfirmation,
            isAccessCodeConfirmationVisible,
            accessCodeConfirmationBottomSheetState,
        ) {
            // Each suspending show or hide finishes before the next sheet is handled, so the
            // detail sheet settles before the list sheet moves.
            if (props.isIndividualPresaleVisible) {
                try {
                    individualPresaleBottomSheetState.show()
                } catch (e: CancellationException) {
                    individualPresaleBottomSheetState.show()
                }
            } else {
                try {
                    individualPresaleBottomSheetState.hide()
                } catch (e: CancellationException) {
                    individualPresaleBottomSheetState.hide()
                }
            }

            if (props.isPresaleListVisible) {
                try {
                    presaleListBottomSheetState.show()
                } catch (e: CancellationException) {
                    presaleListBottomSheetState.show()
                }
            } else {
                try {
                    presaleListBottomSheetState.hide()
                } catch (e: CancellationException) {
                    presaleListBottomSheetState.hide()
                }
            }

            // The confirmation opens only when a code went through validateAccessCode and the
            // consumer has marked the confirmation visible; either flag being false hides it.
            if (props.shouldShowAccessCodeConfirmation && props.isAccessCodeConfirmationVisible) {
                try {
                    accessCodeConfirmationBottomSheetState.show()
                } catch (e: CancellationException) {
                    accessCodeConfirmationBottomSheetState.show()
                }
            } else {
                try {
                    accessCodeConfirmationBottomSheetState.hide()
                } catch (e: CancellationException) {
                    accessCodeConfirmationBottomSheetState.hide()
                }
            }
        }
    }

    /**
     * When a sheet reaches Hidden, for example after the user swipes it away, its flag is set
     * false so props match what is on screen. Because every sheet starts Hidden, these effects
     * also run once on first composition and clear any flag that was already true.
     */
    @Composable
    fun SyncPropsWithBottomSheetStates(
        presaleListBottomSheetState: ModalBottomSheetState,
        individualPresaleBottomSheetState: ModalBottomSheetState,
        accessCodeConfirmationBottomSheetState: ModalBottomSheetState,
    ) {
        LaunchedEffect(presaleListBottomSheetState.currentValue) {
            if (presaleListBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                props = props.copy(isPresaleListVisible = false)
            }
        }
        LaunchedEffect(individualPresaleBottomSheetState.currentValue) {
            if (individualPresaleBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                props = props.copy(isIndividualPresaleVisible = false)
            }
        }
        LaunchedEffect(accessCodeConfirmationBottomSheetState.currentValue) {
            if (accessCodeConfirmationBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                props = props.copy(
                    isAccessCodeConfirmationVisible = false,
                )
            }
        }
    }

    /**
     * With a remediation, the image, texts and presales come from it; without one, entry texts
     * come from resources, and the image, list title and presales are null.
     */
    fun init(event: Event, remediation: ApiRemediation?) {
        if (remediation != null) {
            props = props.copy(
                event = event,
                bottomSheetTitle = context.getString(R.string.access_code),
                imageUrl = remediation.imageUrl,
                title = remediation.title,
                body = remediation.body,
                presalesListTitle = remediation.presaleListTitle,
                presales = remediation.presales,
            )
        } else {
            props = props.copy(
                event = event,
                bottomSheetTitle = context.getString(R.string.access_code),
                imageUrl = null,
                title = context.getString(R.string.access_code_entry_title),
                body = context.getString(R.string.access_code_entry_body),
                presalesListTitle = null,
                presales = null,
            )
        }
    }

    /**
     * Every change goes through copy and assigns a new instance, which is what the Compose state
     * observes.
     */
    @Suppress("UnstableCollections")
    data class Props(
        val event: Event? = null,
        val bottomSheetTitle: String? = null,
        val imageUrl: String? = null,
        val title: String? = null,
        val body: String? = null,
        val presalesListTitle: String? = null,
        val presales: List<ApiPresale>? = null,
        val isInSingleBundleMode: Boolean = false,
        val isPresaleListVisible: Boolean = false,
        val selectedPresale: ApiPresale? = null,
        val isIndividualPresaleVisible: Boolean = false,
        val shouldShowAccessCodeConfirmation: Boolean = false,
        val isAccessCodeConfirmationVisible: Boolean = false,
        val appliedCode: AppliedCode? = null,
        val errorText: String? = null,
    )

    /**
     * Written by the sheet callbacks and by ComposeAccessCodeControllerConsumer; each assignment
     * triggers recomposition of Content.
     */
    var props by mutableStateOf(Props())
    /**
     * Must be set before a presale click, a code submission, a clear, or the consumer's analytics
     * and package branches, or !! throws a NullPointerException.
     */
    var dependencies: Dependencies? = null
    var compositeDisposable = CompositeDisposable()

    /**
     * Passed to both presale sheets as their clear-error action.
     */
    private fun clearError() {
        props = props.copy(errorText = null)
    }

    /**
     * Used by both presale sheets for typed codes. Setting shouldShowAccessCodeConfirmation first
     * lets the confirmation open once the consumer reports the applied code; requireNotNull throws
     * if init has not stored an event.
     */
    private fun validateAccessCode(code: String) {
        this.props = props.copy(shouldShowAccessCodeConfirmation = true)
        this.dependencies!!.accessCodeProvider.validateAccessCode(
            eventId = requireNotNull(props.event).id,
            accessCode = code
        )
    }

    /**
     * The provider validates and clears codes; eventAnalytics and packagesController are read by
     * ComposeAccessCodeControllerConsumer.
     */
    data class Dependencies @Inject constructor(
        val accessCodeProvider: AccessCodeProvider,
        val eventAnalytics: HybridEventAnalytics,
        val packagesController: HybridListingsPackagesController,
    )
}
