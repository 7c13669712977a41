/*
 * Packs many small callbacks into one function object whose behaviour is picked by an integer tag
 * and which carries at most two captured values. A caller builds it with a tag and two values and
 * later calls invoke(), which casts those values to the types that branch expects. Branches range
 * from recording composition writes and locating a remembered object in the slot table, to
 * stepping counters held in state objects, forwarding form input to props callbacks, navigating,
 * and building analytics events. The tag and both values are fixed at construction, so repeated
 * calls rerun the same branch on the same values. A value of the wrong type fails with
 * ClassCastException.
 */
package androidx.compose.runtime

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.runtime.tooling.ObjectLocation
import androidx.compose.runtime.tooling.traceForGroup
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogNavigator
import com.galrotro.android.about.presentation.Props
import com.galrotro.android.adapters.discovery.DiscoveryListener
import com.galrotro.android.app.AppLaunchTracker
import com.galrotro.android.auth.AuthLoginControllerImpl
import com.galrotro.android.auth.presentation.smsauth.BackupCodeProps
import com.galrotro.android.auth.presentation.smsauth.OtpChannel
import com.galrotro.android.auth.presentation.smsauth.PasswordLoginProps
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.TwoFactorAuthProps
import com.galrotro.android.browse.presentation.BrowseTrendingItem
import com.galrotro.android.browse.presentation.list.BrowseListSection
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionMessage
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.SellAction
import com.galrotro.android.contract.TicketGroupMeta
import com.galrotro.android.contract.UiOrigin
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.OncePerFragmentViewModel
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.discovery.DiscoveryBrandToolbarHeaderView
import com.galrotro.android.discovery.filter.DiscoveryFilter
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.utilities.preferences.Preferences
import com.galrotro.api.model.discovery.DiscoveryFilterType
import com.galrotro.api.model.discovery.DiscoveryList
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentPrompt
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.PartiesCreationNavDestination
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.java.tracker.TsmEnumUserAccountType
import com.galrotro.java.tracker.TsmEnumUserLogoutUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmListViewClick
import com.galrotro.java.tracker.TsmUserLogoutSuccess
import com.galrotro.java.tracker.TsmUserPromptShow

/**
 * Pairs a branch tag with two untyped values. The return value is Unit for most branches, but some
 * return a list, a count, a dependency object, an event or a string.
 */
class RecomposerDispatchLambda(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * Chooses the branch with a when on classId. Every value not listed, including negative ones,
     * falls to the final else branch.
     */
    override fun invoke(): Any? {
        return when (classId) {
            // Marks each element of the set as written on the composition held in second. An empty
            // set records nothing.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (first as MutableScatterSet<Any>).forEach {
                    (second as ControlledComposition).recordWriteOf(it)
                }
                Unit
            }
            1 -> {
                // Runs the movable content lambda through the composer, passing the reference's
                // own locals and parameter so the content composes with the values it captured.
                val content = (this.second as MovableContentStateReference).content
                (this.first as ComposerImpl).invokeMovableContentLambda(
                    content,
                    this.second.locals,
                    this.second.parameter,
                    true
                )
                Unit
            }
            2 -> {
                // Returns the source trace for the object held in second. The list is empty when
                // source markers are off or the object is not found.
                val composer = (this.first as CompositionErrorContextImpl).composer
                if (!composer.sourceMarkersEnabled) {
                    emptyList()
                } else {
                    val slotTable = composer.slotTable
                    val reader = slotTable.openReader()
                    var found: ObjectLocation? = null
                    // Find the group (and slot, if any) that holds the object, directly or wrapped in a RememberObserverHolder
                    try {
                        // Scans groups from index 0 upward. In each group it checks the node first
                        // and then the group's slots in order, so the first match in table order
                        // wins.
                        var slot = 0
                        search@ while (slot < slotTable.groupsSize) {
                            if (reader.isNode(slot)) {
                                val candidateNode = reader.node(slot)
                                if (candidateNode === this.second ||
                                    (candidateNode as? RememberObserverHolder)?.wrapped === this.second
                                ) {
                                    found = ObjectLocation(slot, null)
                                    break@search
                                }
                            }
                            val groups = reader.groups
                            // A group's slots run from its anchor up to the next group's anchor.
                            // For the last group they run up to slotsSize, so the difference is
                            // the number of slots to test.
                            val slotStart = slotAnchor(groups, slot)
                            val nextGroup = slot + 1
                            // this group's slots end where the next group's begin, or at the end of the table
                            val slotCount = (if (nextGroup < reader.groupsSize) groups[nextGroup * 5 + 4] else reader.slotsSize) - slotStart
                            for (index in 0 until slotCount) {
                                // A match found here records both the group and the slot index. A
                                // node match records a null offset, which tells the trace that the
                                // object is the node itself.
                                val candidate = reader.groupGet(slot, index)
                                if (candidate === this.second ||
                                    (candidate as? RememberObserverHolder)?.wrapped === this.second
                                ) {
                                    found = ObjectLocation(slot, index)
                                    break@search
                                }
                            }
                            slot++
                        }
                    } finally {
                        // The reader is closed in finally, so an exception during the scan still
                        // releases it before the trace reader below is opened.
                        reader.close()
                    }
                    if (found != null) {
                        val group = found.group
                        val dataOffset = found.dataOffset
                        val trace = if (!composer.sourceMarkersEnabled) {
                            emptyList()
                        } else {
                            val traceReader = slotTable.openReader()
                            try {
                                traceForGroup(traceReader, group, dataOffset)
                            } finally {
                                traceReader.close()
                            }
                        }
                        // The composer's parent stack trace comes first, followed by the trace for
                        // the found group, so the result runs from the outer context inward.
                        composer.parentStackTrace() + trace
                    } else {
                        emptyList()
                    }
                }
            }
            3 -> {
                run {
                    (this.first as MutableIntState).apply {
                        (this).intValue = ((intValue + 1) % (this@RecomposerDispatchLambda.second as Array<*>).size)
                    }
                }
                Unit
            }
            4 -> {
                // Hands the navigator state and the back stack entry to that static helper on
                // NavControllerNavigatorState, and returns whatever it returns.
                NavController.NavControllerNavigatorState.`$r8$lambda$5nk5gz_2GcGGF5KB3Bu5a8w3AGg`(
                    this.first as NavController.NavControllerNavigatorState,
                    this.second as NavBackStackEntry,
                )
            }
            5 -> {
                (this.first as DialogNavigator).popBackStack(
                    this.second as NavBackStackEntry,
                    false
                )
                Unit
            }
            6 -> {
                run {
                    (this.second as MutableIntState).apply {
                        (this).intValue = (intValue + 1)
                        if (intValue >= 5) {
                            (this).intValue = 0
                            (this@RecomposerDispatchLambda.first as Props).onConfigScreenRequested.invoke()
                        }
                    }
                }
                Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (this.first as com.galrotro.android.account.presentation.changeemail.Props.Content).onSubmit.invoke(
                    EmailAddress(
                        (this.second as MutableState<TextFieldValue>).value.text.trim()
                    )
                )
                Unit
            }
            8 -> {
                (this.first as com.galrotro.android.account.presentation.changephone.Props.Content).submit.invoke(
                    PhoneNumber(this.second as String)
                )
                Unit
            }
            9 -> {
                (this.first as DiscoveryListener).loadMore(
                    (this.second as DiscoveryContentList).id,
                    true
                )
                Unit
            }
            10 -> {
                // Computes this version's launch count, stores it and returns it.
                val versionCode = (this.first as AppLaunchTracker)._lastLaunchedVersionCode
                val prefs = this.second as Preferences
                // the count restarts at 1 unless the last launched version code is 43993
                var launchCount = 1
                // If the stored version code equals 43993 and the stored count is 4, the new count
                // is 5. With any other version code the count goes back to 1. The preferences then
                // record the current version via setLastVersion.
                if (versionCode == 43993) {
                    launchCount = 1 + prefs.launchCountThisVersion
                }
                prefs.setLastVersion()
                prefs.launchCountThisVersion = launchCount
                launchCount
            }
            11 -> {
                (this.first as AuthLoginControllerImpl).analytics.track(
                    TsmUserLogoutSuccess(this.second as TsmEnumUserAccountType).apply {
                        ui_origin = TsmEnumUserLogoutUiOrigin.SETTINGS
                    }
                )
                Unit
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                when ((this.first as OtpChannel).ordinal) {
                    0 -> (this.second as (SmsAuthMessage.OtpVerification) -> Unit).invoke(
                        SmsAuthMessage.OtpVerification.SmsOtpScreenShown
                    )

                    1 -> (this.second as (SmsAuthMessage.OtpVerification) -> Unit).invoke(
                        SmsAuthMessage.OtpVerification.EmailOtpScreenShown
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                if ((this.second as MutableState<TextFieldValue>).value.text.isNotEmpty()) {
                    (this.first as BackupCodeProps).onSubmitBackupCode(
                        ProtectedString(
                            (second as MutableState<TextFieldValue>).value.text
                        )
                    )
                }
                Unit
            }
            14 -> {
                (this.first as PasswordLoginProps).onForgotPassword.invoke(this.second as String)
                Unit
            }
            15 -> {
                (this.first as FocusRequester).requestFocus()
                (this.second as SoftwareKeyboardController?)?.show()
                Unit
            }
            16 -> {
                (this.first as TwoFactorAuthProps).apply {
                    // Submits only a code of exactly six characters. For example "12345" is
                    // ignored and "123456" is sent with the captured string as the first argument.
                    if (code.length == 6) {
                        onSubmitCode(
                            second as String,
                            ProtectedString(code)
                        )
                    }
                }
                Unit
            }
            17 -> {
                (this.first as com.galrotro.android.browse.presentation.list.Props.Content).onSeeAllClicked.invoke(
                    this.second as BrowseListSection.EventSection
                )
                Unit
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                (this.first as (BrowseTrendingItem) -> Unit).invoke(this.second as BrowseTrendingItem)
                Unit
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                (this.first as (BulkEventSelectionMessage) -> Unit).invoke(
                    (second as BulkEventSelectionModel.SeatSetSelectionModel.Loaded).performerVenueGroupings.let {
                        BulkEventSelectionMessage.PerformerVenueGroupingsShown(
                            it
                        )
                    },
                )
                Unit
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                run {
                    (this.first as FocusManager).clearFocus(false)
                    (this.second as MutableState<TextFieldValue>).value = TextFieldValue()
                }
                Unit
            }
            21 -> {
                val loaded = this.first as BulkTicketSaleModel.Loaded
                @Suppress("UNCHECKED_CAST")
                val dispatch = this.second as (BulkTicketSaleMessage) -> Unit
                // Picks the message from the sell action. CreateListings sends the selected payout
                // method type id, and EditListing sends the listing id.
                loaded.args.action.let { action ->
                    when (action) {
                        is SellAction.CreateListings -> {
                            dispatch.invoke(
                                BulkTicketSaleMessage.UserTappedCreateListings(
                                    requireNotNull(
                                        loaded.preferences.selections.payoutMethodType?.id
                                    ) { "Payout method type ID must be selected before creating listings" })
                            )
                        }
                        is SellAction.EditListing -> dispatch.invoke(
                            BulkTicketSaleMessage.UserTappedEditListing(
                                action.listingId
                            )
                        )
                    }
                    Unit
                }
            }
            22 -> {
                run {
                    // Gets the fragment-scoped view model lazily, so repeated calls for the same
                    // fragment see the same instance.
                    val viewModel = (this.first as Fragment).viewModels<OncePerFragmentViewModel>().value
                    viewModel.apply {
                        // Calls the provider only while the view model holds no value. Later calls
                        // reuse the stored graph and return its dependencies.
                        if (this.value == null) {
                            this.value = (second as FeatureDependencyGraphProvider).provide()
                        }
                    }
                    viewModel.value!!.dependencies
                }
            }
            23 -> {
                // Builds sale arguments for a single ticket group from the carousel route, with
                // the event id converted by toLegacyEventIdOrDefault and a null middle field. It
                // then navigates the host controller to the bulk sale route.
                val arguments = (this.second as DayOfEventNavRoute.GlowupTicketsCarousel).args.let { glowupArgs ->
                    BulkTicketSaleArgs(
                        UiOrigin.EventTickets,
                        SellAction.CreateListings(
                            listOf(
                                TicketGroupMeta(
                                    glowupArgs.ticketGroupId,
                                    null,
                                    glowupArgs.eventId.toLegacyEventIdOrDefault()
                                )
                            ),
                        ),
                    )
                }
                (this.first as NavHostController).navigate(DayOfEventNavRoute.BulkTicketSale(arguments))
                Unit
            }
            24 -> {
                // Builds the parties creation destination from the carousel route's event id and
                // header image URL, and navigates to it through the navigator.
                PartiesCreationNavDestination(
                    PartiesCreationNavDestination.Args(
                        (this.second as DayOfEventNavRoute.GlowupTicketsCarousel).args.eventId,
                        (this.second as DayOfEventNavRoute.GlowupTicketsCarousel).args.headerImageUrl,
                    )
                ).let { destination ->
                    (this.first as Navigator).navigate(destination)
                }

                Unit
            }
            25 -> {
                (this.first as UriHandler).openUri(this.second as String)
                Unit
            }
            26 -> {
                val promptStyleType = this.first as String
                val prompt = this.second as DiscoveryContentPrompt
                // Builds a prompt-show event and returns it without tracking it. The event carries
                // the captured style type, the prompt id and the BROWSE origin.
                TsmUserPromptShow(TsmEnumUserPromptPromptType.BUZZFEED).apply {
                    prompt_style_type = promptStyleType
                    prompt_id = prompt.id
                    ui_origin = TsmEnumUserPromptUiOrigin.BROWSE
                }
            }
            27 -> {
                val list = this.first as DiscoveryContentList
                val itemList = this.second as DiscoveryList
                // Builds a list-click event and returns it without tracking it. Both absolute and
                // parent rank take the list's rank. The list data, its display info and the item
                // list's display info must be non-null, or the !! operators throw
                // NullPointerException.
                TsmListViewClick().apply {
                    list_id = list.id
                    list_key = list.listKey
                    list_title = list.data!!.displayInfo!!.name
                    item_list_id = itemList.id
                    item_list_title = itemList.displayInfo!!.name
                    absolute_rank = list.rank
                    parent_rank = list.rank
                }
            }
            28 -> {
                val view = this.first as DiscoveryBrandToolbarHeaderView
                ((this.second as Map<*, *>)[DiscoveryFilterType.LOCATION] as DiscoveryFilter?)?.getDescription(
                    view.context
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (this.first as (EventPromotionViewModel) -> Unit).invoke(this.second as EventPromotionViewModel)
                Unit
            }
        }
    }
}
