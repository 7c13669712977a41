/*
 * Packs many no-argument callbacks into one class. classId picks the case, and each case casts the
 * single captured value to the type it needs, so a mismatched pair throws ClassCastException. Most
 * cases call one handler on that value and return Unit. The rest return a value: a component, a
 * Compose state, text or content, a flag, a toast state or an experiment variant. Any classId not
 * matched, including values above 28 or below 0, runs the presales dismiss case.
 */
package com.galrotro.android

import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import com.galrotro.android.about.view.AboutFragment
import com.galrotro.android.account.presentation.changeemail.Props as ChangeEmailProps
import com.galrotro.android.account.presentation.changephone.Props as ChangePhoneProps
import com.galrotro.android.account.view.changepassword.ChangePasswordFragment
import com.galrotro.android.account.view.changephone.ChangePhoneFragment
import com.galrotro.android.account.view.useredit.UserEditFragment
import com.galrotro.android.app.LaunchTrackerInitializer
import com.galrotro.android.arch2.Arch2ActivityHelper
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionTicketGroupSelectionProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleOriginallyPaidPriceProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleViewReducer
import com.galrotro.android.compose.webview.WebViewState
import com.galrotro.android.dagger.MainComponent
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsActionBarComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsPartiesWidgetComposables
import com.galrotro.android.dayofevent.ui.view.shared.compose.GoogleWalletAction
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketActionBarAction
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogButtonConfig
import com.galrotro.android.di.activity.GalroTroActivityGraph
import com.galrotro.android.di.application.createActivityComponent
import com.galrotro.android.event.EventHostActivity
import com.galrotro.android.event.ga.GeneralAdmissionListingProps
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.contract.navigation.destination.SettingsNavDestination
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.view.SgExperimentation
import kotlin.Unit
import kotlin.jvm.internal.Ref

public class GalroTroApplicationLambda4(private val classId: Byte, private val captured: Any?) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (classId) {
            0.toByte() -> {
                val objectRef = captured as Ref.ObjectRef<*>
                // Throws when the ref still holds null, the same failure that reading an
                // unassigned lateinit gives.
                val mainComponent = objectRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property mainComponent has not been initialized")
                return mainComponent as MainComponent
            }
            1.toByte() -> {
                val aboutFragment = captured as AboutFragment
                // Cases 1, 3, 5 and 6 only navigate: back from the about screen, and to the
                // default settings destination from the other three.
                aboutFragment.dependencies.navigator.navigate(GoBackNavDestination)
                return Unit
            }
            2.toByte() -> {
                val content = captured as ChangeEmailProps.Content
                content.onResendSuccessShown()
                return Unit
            }
            3.toByte() -> {
                val changePasswordFragment = captured as ChangePasswordFragment
                changePasswordFragment.dependencies.navigator.navigate(SettingsNavDestination.Default)
                return Unit
            }
            4.toByte() -> {
                val content = captured as ChangePhoneProps.Content
                val function = content.verify
                val phoneNumber = content.phoneNumber
                // A missing phone number is verified as an empty string rather than skipped.
                val phoneNumber2 = phoneNumber ?: ""
                function(phoneNumber2)
                return Unit
            }
            5.toByte() -> {
                val changePhoneFragment = captured as ChangePhoneFragment
                changePhoneFragment.dependencies.navigator.navigate(SettingsNavDestination.Default)
                return Unit
            }
            6.toByte() -> {
                val userEditFragment = captured as UserEditFragment
                userEditFragment.dependencies.navigator.navigate(SettingsNavDestination.Default)
                return Unit
            }
            7.toByte() -> {
                val launchTrackerInitializer = captured as LaunchTrackerInitializer
                val appLaunchTracker = launchTrackerInitializer.appLaunchTracker
                // Touch the launch counters so they are loaded
                appLaunchTracker.lastLaunchedVersionCode
                appLaunchTracker.launchCount
                appLaunchTracker.versionedLaunchCount
                return Unit
            }
            8.toByte() -> {
                val arch2ActivityHelper = captured as Arch2ActivityHelper
                // The cast throws if componentCreator returns anything other than a
                // GalroTroActivityGraph.
                return arch2ActivityHelper.componentCreator(arch2ActivityHelper.activity) as GalroTroActivityGraph
            }
            9.toByte() -> {
                val loaded = captured as BulkEventSelectionTicketGroupSelectionProps.Loaded?
                val list = loaded?.performerVenueGroupingProps?.seatSetGroupings?.map { it.seatSetGroupingId }
                // Keys are the seat-set grouping ids, each mapped to false; for example, ids A and
                // B give {A=false, B=false}. Null props or groupings give an empty map, and a
                // repeated id keeps a single key.
                val map = list?.associateWith { false } ?: emptyMap()
                val state = mutableStateOf(map)
                return state
            }
            10.toByte() -> {
                val props = captured as BulkEventSelectionTicketGroupSelectionProps
                // The props must be Initialized or the cast throws; only Loaded props supply a
                // count.
                val function = (props as BulkEventSelectionTicketGroupSelectionProps.Initialized).onSearchFieldFocused
                val loaded2 = props as? BulkEventSelectionTicketGroupSelectionProps.Loaded
                // Uses the first grouping's event count, or 0 when the props are not Loaded or
                // have no groupings; for example, groupings with counts 4 and 7 pass 4.
                val eventCount = loaded2?.performerVenueGroupingProps?.seatSetGroupings?.firstOrNull()?.eventCount ?: 0
                function(eventCount)
                return Unit
            }
            11.toByte() -> {
                val impl = captured as BulkTicketSaleViewReducer.Impl
                val function = impl.getExperimentAssignment
                val experiment = Experiment.OntarioPriceCapBanner
                // Both casts must hold: the assignment function must be an SgExperimentation and
                // its answer an OntarioPriceCapBanner variant, or a ClassCastException is thrown.
                return (function as SgExperimentation).invoke(experiment) as Experiment.OntarioPriceCapBanner.Variant
            }
            12.toByte() -> {
                val managedActivityResultLauncher = captured as ManagedActivityResultLauncher<PickVisualMediaRequest, *>
                // Launches the media picker with a default PickVisualMediaRequest.
                managedActivityResultLauncher.launch(PickVisualMediaRequest())
                return Unit
            }
            13.toByte() -> {
                // Returns the field's text as it stands when the callback runs.
                val textFieldState = captured as TextFieldState
                return textFieldState.text
            }
            14.toByte() -> {
                val bulkTicketSaleEventProps = captured as BulkTicketSaleEventProps?
                if (bulkTicketSaleEventProps != null) {
                    // Does nothing unless both the props and their seat feature are present.
                    val seatFeatureProps = bulkTicketSaleEventProps.seatFeatureProps
                    if (seatFeatureProps != null) {
                        bulkTicketSaleEventProps.onUserTappedSeatFeatureInfo(seatFeatureProps)
                    }
                }

                return Unit
            }
            15.toByte() -> {
                val visible = captured as BulkTicketSaleOriginallyPaidPriceProps.Visible
                // Starts visible when a price is already known or one is required: a null price
                // that is not required gives false, and any price gives true.
                val state = mutableStateOf(visible.originallyPaidPrice != null || visible.isRequired)
                return state
            }
            16.toByte() -> {
                val baseFragmentActivity = captured as BaseFragmentActivity
                // Reads the activity's finishing flag each time the callback runs.
                return baseFragmentActivity.isFinishing
            }
            17.toByte() -> {
                // A null WebView makes this case a no-op.
                val it = captured as WebView?
                it?.goBack()
                return Unit
            }
            18.toByte() -> {
                val webViewState = captured as WebViewState
                // Returns the web view state's content as it stands when the callback runs.
                return webViewState.content
            }
            19.toByte() -> {
                // Cases 19 to 22 each forward to the captured object's onClick or onWidgetClick
                // and return Unit.
                val ticketActionState = captured as EventTicketsActionBarComposables.TicketActionState
                ticketActionState.onClick()
                return Unit
            }
            20.toByte() -> {
                val manageParty = captured as EventTicketsPartiesWidgetComposables.Props.ManageParty
                manageParty.onWidgetClick()
                return Unit
            }
            21.toByte() -> {
                val action = captured as TicketActionBarAction
                action.onClick()
                return Unit
            }
            22.toByte() -> {
                val googleWalletAction = captured as GoogleWalletAction
                googleWalletAction.onClick()
                return Unit
            }
            23.toByte() -> {
                val designSystemToastState = captured as DesignSystemToastState
                // Returns the captured toast state unchanged.
                return designSystemToastState
            }
            24.toByte() -> {
                val focusRequester = captured as FocusRequester
                focusRequester.requestFocus()
                return Unit
            }
            25.toByte() -> {
                val button = captured as DesignSystemAlertDialogButtonConfig.Visible
                button.onClick()
                return Unit
            }
            26.toByte() -> {
                val button = captured as DesignSystemAlertDialogButtonConfig
                // Case 25 captures a Visible config directly; this case captures the base config
                // and casts it, so a config that is not Visible throws here.
                val it = button as DesignSystemAlertDialogButtonConfig.Visible
                it.onClick()
                return Unit
            }
            27.toByte() -> {
                val eventHostActivity = captured as EventHostActivity
                return eventHostActivity.createActivityComponent()
            }
            28.toByte() -> {
                val generalAdmissionListingProps = captured as GeneralAdmissionListingProps
                val listing = generalAdmissionListingProps.listing
                // Passes the props' own listing to their click listener.
                generalAdmissionListingProps.onListingClickListener(listing)
                return Unit
            }
            else -> {
                // Reached by every classId not matched above.
                val presalesView = captured as PresalesContract.PresalesView
                presalesView.dismiss()
                return Unit
            }
        }
    }

}
