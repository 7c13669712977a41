package com.galrotro.eventtickets.presentation

import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import com.galrotro.android.mlbaccountlinking.presentation.MlbAccountLinkingNews
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramEnrollmentResult
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.presentation.analytics.IncentiveProgramAnalytics
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramCardProps
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollErrorToastProps
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollState
import com.galrotro.api.model.transactions.TransactionPurchase
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.domain.common.model.tickets.EventTicketsMlbAccountLinkingData
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.eventtickets.core.model.TicketAcknowledgementKey
import com.galrotro.eventtickets.presentation.effects.EventTicketsEffects
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsAcknowledgementsUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsMlbAccountLinkingModalUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsOnEventTicketsCacheUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsPartiesPostPurchaseModalUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsPostPurchaseConfirmationUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.view.EventTicketsAcknowledgementsViewReducer
import com.galrotro.eventtickets.presentation.reducers.view.EventTicketsModalViewReducer
import com.galrotro.eventtickets.presentation.reducers.view.EventTicketsPostPurchaseConfirmationViewReducer
import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import dev.zacsweers.metro.Inject
import oolong.Dispatch
import oolong.Effect
import java.util.Date

/**
 * Metro builds this through constructor injection. The two view reducers without val are read only
 * while building view at construction, so they are not kept as fields.
 */
@Inject
public class EventTicketsPresentation(
    private val effects: EventTicketsEffects,
    private val authUserEffects: AuthUserEffects,
    private val mlbAccountLinkingNewsEffectsProvider: NewsEffectsProvider<MlbAccountLinkingNews>,
    private val onEventTicketsCacheUpdateReducer: EventTicketsOnEventTicketsCacheUpdateReducer,
    private val partiesPostPurchaseModalUpdateReducer: EventTicketsPartiesPostPurchaseModalUpdateReducer,
    private val mlbAccountLinkingModalUpdateReducer: EventTicketsMlbAccountLinkingModalUpdateReducer,
    private val acknowledgementsUpdateReducer: EventTicketsAcknowledgementsUpdateReducer,
    private val postPurchaseConfirmationUpdateReducer: EventTicketsPostPurchaseConfirmationUpdateReducer,
    private val eventTicketsModalViewReducer: EventTicketsModalViewReducer,
    acknowledgementsViewReducer: EventTicketsAcknowledgementsViewReducer,
    postPurchaseConfirmationViewReducer: EventTicketsPostPurchaseConfirmationViewReducer,
    private val incentiveProgramAnalytics: IncentiveProgramAnalytics,
) : OolongPresentation<EventTicketsPresentation.Message, EventTicketsPresentation.Model, EventTicketsPresentation.Props> {

    /**
     * Sealed, so the nested message groups below extend Message and every handler can match
     * exhaustively, either on the group or on each case.
     */
    sealed interface Message {

        // region Event Tickets Loading & Cache

        @JvmInline
        value class OnEventTicketsCacheUpdate(
            val data: EventTicketsResponse,
        ) : Message

        data object OnEventTicketsRefreshRetried : Message

        /**
         * Delegates GalroTroRestrictedApiFailureDomain to the wrapped value, so this message can
         * be passed wherever that failure type is expected without unwrapping.
         */
        @JvmInline
        value class OnEventTicketsRefreshFailed(
            private val value: GalroTroRestrictedApiFailureDomain,
        ) : Message,
            GalroTroRestrictedApiFailureDomain by value

        // endregion

        // region Auth

        @JvmInline
        value class OnAuthUserUpdate(
            val data: AuthUser?,
        ) : Message

        // endregion

        // region Event Widgets

        data object OnEventWidgetsUpdate : Message

        // endregion

        // region Ticket Visibility

        @JvmInline
        value class OnTicketGroupVisibilityChanged(
            val isAnyTicketGroupVisible: Boolean,
        ) : Message

        // endregion

        // region Deep Linking

        data object OnFocusWidgetIdConsumed : Message

        // endregion

        // region Post-Purchase Confirmation
        @JvmInline
        value class OnLastPurchaseResolved(
            val data: TransactionPurchase?,
        ) : Message

        // endregion
    }

    // region MLB Account Linking

    sealed interface MlbAccountLinkingModalMessage : Message {
        /**
         * Each MLB linking modal message carries the linking data it refers to.
         */
        @JvmInline
        value class OnShown(
            val data: EventTicketsMlbAccountLinkingData,
        ) : MlbAccountLinkingModalMessage

        @JvmInline
        value class OnDismissed(
            val data: EventTicketsMlbAccountLinkingData,
        ) : MlbAccountLinkingModalMessage

        @JvmInline
        value class OnButtonClicked(
            val data: EventTicketsMlbAccountLinkingData,
        ) : MlbAccountLinkingModalMessage
    }

    // endregion

    // region Parties Post Purchase Modal

    sealed interface PartiesPostPurchaseModalMessage : Message {

        /**
         * Carries the new acknowledgement state of the parties post purchase modal.
         */
        @JvmInline
        value class UpdatedAcknowledgementStatus(
            val acknowledged: Boolean,
        ) : PartiesPostPurchaseModalMessage

        data object OnClickedInviteGuests : PartiesPostPurchaseModalMessage

        data object OnDismissed : PartiesPostPurchaseModalMessage
    }

    // endregion

    // region Post-Purchase Confirmation

    sealed interface PostPurchaseConfirmationMessage : Message {
        /**
         * The status may be null.
         */
        @JvmInline
        value class OnIncentiveProgramChanged(
            val status: IncentiveProgramStatus?,
        ) : PostPurchaseConfirmationMessage

        data object OnIncentiveProgramCounted : PostPurchaseConfirmationMessage

        data object OnIncentiveProgramDetailsClicked : PostPurchaseConfirmationMessage

        data object OnIncentiveProgramEnrollClicked : PostPurchaseConfirmationMessage

        @JvmInline
        value class OnIncentiveProgramEnrollFinished(
            val result: IncentiveProgramEnrollmentResult,
        ) : PostPurchaseConfirmationMessage

        data object OnIncentiveProgramEnrollErrorDismissed : PostPurchaseConfirmationMessage

        data object OnIncentiveProgramDismissed : PostPurchaseConfirmationMessage

        data object OnDismissed : PostPurchaseConfirmationMessage
    }

    // endregion

    // region Ticket Acknowledgements

    /** Messages for the ticket acknowledgements banner and drawer. */
    sealed interface TicketAcknowledgementsMessage : Message {
        /**
         * Identifies the acknowledgement by its key.
         */
        @JvmInline
        value class OnAcknowledgementToggled(
            val key: TicketAcknowledgementKey,
        ) : TicketAcknowledgementsMessage

        /** Triggered by tapping the banner's review terms link. */
        data object OnReviewTermsClicked : TicketAcknowledgementsMessage

        data object OnDrawerDismissed : TicketAcknowledgementsMessage

        data object OnSubmitClicked : TicketAcknowledgementsMessage

        /**
         * Carries a full EventTicketsResponse, the same type a cache update delivers.
         */
        @JvmInline
        value class OnSubmitSucceeded(
            val data: EventTicketsResponse,
        ) : TicketAcknowledgementsMessage

        /**
         * Takes the concrete Impl failure, unlike the refresh failure, which wraps the interface.
         */
        @JvmInline
        value class OnSubmitFailed(
            val failure: GalroTroRestrictedApiFailureDomain.Impl,
        ) : TicketAcknowledgementsMessage
    }

    // endregion

    /**
     * All of the possible UI states for the event tickets screen.
     *
     * @param seed the incoming navigation seed
     * @param authUser the result of the upper level auth layer.  This lets the screen know if the user is signed in
     * @param eventTicketsAsync the event tickets response
     * @param eventWidgetsAsync the event widgets
     * @param focusWidgetId the widget to focus, if requested
     * @param isMlbAccountLinkingFeatureEnabled whether MLB account linking is enabled
     * @param accountLinkingDeepLink the deep link indicating the user should see MLB Account Linking modal
     * @param partiesPostPurchaseModalState model modal state for the parties post purchase modal
     * @param mlbAccountLinkingModalState model modal state for the MLB account linking modal
     * @param isSnapchatInitialized whether we have initialized snapchat
     * @param lastPurchaseAsync the last purchase, if any
     */
    data class Model(
        val seed: EventTicketsNavDestination.Seed,
        val authUser: Async<*, *>,
        val eventTicketsAsync: Async<*, *>,
        val eventWidgetsAsync: Async<*, *>,
        val focusWidgetId: FocusedWidgetId,
        val isMlbAccountLinkingFeatureEnabled: Boolean = true,
        val accountLinkingDeepLink: DayOfEventRoute.AccountLinking.EventTickets?,
        val partiesPostPurchaseModalState: Async<*, *>,
        val mlbAccountLinkingModalState: Async<*, *>,
        val isSnapchatInitialized: Boolean,
        val isScreenshotBlockingFeatureEnabled: Boolean,
        val isAnyTicketGroupVisible: Boolean,
        val lastPurchaseAsync: Async<*, *>,
        val isPostPurchaseConfirmationPending: Boolean,
        val incentiveProgram: IncentiveProgramStatus.Actionable?,
        val isIncentiveProgramCounted: Boolean,
        val incentiveProgramEnroll: IncentiveProgramEnrollState,
        val isTicketAcknowledgementsFeatureEnabled: Boolean,
        val ticketAcknowledgementsState: TicketAcknowledgementsState,
        val multiTicketGroupSelectorState: MultiTicketGroupSelectorState,
    ) {

        /**
         * NotProvided and WasFocused are separate states, so an id that was never given can be
         * told apart from one already used.
         */
        sealed interface FocusedWidgetId {
            data object NotProvided : FocusedWidgetId

            @JvmInline
            value class PendingFocus(
                val focusedWidgetId: String,
            ) : FocusedWidgetId

            data object WasFocused : FocusedWidgetId
        }

        /**
         * Whether the post purchase confirmation is pending or the parties post purchase modal
         * awaits acknowledgement.
         */
        fun isPostPurchaseConfirmationShowing(): Boolean {
            // The confirmation counts as showing if the pending flag is set or if the parties
            // modal's async state holds PendingAcknowledgement. Any other parties modal state, or
            // no value, does not count.
            return isPostPurchaseConfirmationPending ||
                partiesPostPurchaseModalState.successOrNull() is Model.ModalState.PendingAcknowledgement<*, *>
        }

        /**
         * Whether the ticket acknowledgements drawer is showing. Only true in
         * [TicketAcknowledgementsState.Gated] with a visible drawer, while the post purchase
         * confirmation isn't showing.
         */
        fun isTicketAcknowledgementsDrawerShowing(): Boolean {
            // Any state other than Gated hides the drawer, whatever else the model holds.
            val gated = ticketAcknowledgementsState as? TicketAcknowledgementsState.Gated ?: return false

            // The post purchase confirmation takes precedence. A Gated drawer marked visible stays
            // hidden while the confirmation shows.
            return gated.isDrawerVisible && !isPostPurchaseConfirmationShowing()
        }

        /**
         * The incentive program to show, if any. The held program takes precedence.
         *
         * Non-null when:
         *  - The post purchase confirmation is showing and the incentive program was counted.
         *  - The program's promotion applies to the seed's event taxonomies.
         *  - For a completed enrollment, the seed's
         *    [EventTicketsNavDestination.Seed.completesIncentiveProgram] is true.
         */
        fun getVisibleIncentiveProgram(): IncentiveProgramStatus.Actionable? {
            // A held program from the enroll state wins over the current one. If both are null,
            // nothing is shown.
            val incentiveProgram = incentiveProgramEnroll.held ?: incentiveProgram
                ?: return null

            // Both gates must pass. A counted program is still hidden once the confirmation
            // closes, and a showing confirmation hides a program that was not counted.
            if (!isPostPurchaseConfirmationShowing() || !isIncentiveProgramCounted) {
                return null
            }

            // The promotion must match at least one of the seed's event taxonomies, checked
            // through appliesTo.
            val applies = incentiveProgram.promotion.appliesTo(seed.eventTaxonomyIds)
            if (!applies) return null

            // This when is exhaustive over Actionable. A new subtype needs its own branch here.
            return when (incentiveProgram) {
                is IncentiveProgramStatus.Actionable.EnrolledCompleted -> {
                    // A completed enrollment appears only when the seed says this event completes
                    // the program. The other states need no such check.
                    if (!seed.completesIncentiveProgram) {
                        return null
                    }
                    incentiveProgram
                }

                is IncentiveProgramStatus.Actionable.EligibleNotEnrolled,
                is IncentiveProgramStatus.Actionable.EnrolledInProgress,
                is IncentiveProgramStatus.Actionable.EnrolledPendingDone,
                -> {
                    // Eligible, in progress and pending-done programs show once the gates above
                    // pass.
                    incentiveProgram
                }
            }
        }

        /**
         * The possible states for the multi ticket group selector
         */
        sealed interface MultiTicketGroupSelectorState {
            data object Hidden : MultiTicketGroupSelectorState

            /**
             * The selector carries the action the chosen ticket group will be used for.
             */
            data class Shown(
                val actionType: TicketActionType,
            ) : MultiTicketGroupSelectorState
        }

        /**
         * The state of a modal in any given point in the screen lifecycle.  Modals have the following states:
         * 1. [Hidden].  The modal is not shown.
         * 2. [PendingAcknowledgement].  The modal is shown and awaits acknowledgement.
         *
         * @param State the initial state for the modal.
         * @param SheetData model data for the sheet contained within [PendingAcknowledgement].
         */
        sealed interface ModalState<State, SheetData> {

            /**
             * The acknowledgement status of a modal, if known.
             */
            @JvmInline
            value class Acknowledged(
                val value: Boolean?,
            )

            /**
             * The modal is not shown.
             */
            data class Hidden<State, SheetData>(
                val state: Acknowledged,
                override val displayData: Unit?,
            ) : ModalState<State, SheetData>

            /**
             * The modal is shown to the user and awaits acknowledgement.
             */
            data class PendingAcknowledgement<State, SheetData>(
                override val displayData: SheetData,
            ) : ModalState<State, SheetData>

            /**
             * The break out of data associated with an [ModalState].
             */
            val displayData: Any?

            companion object {
                /**
                 * Wraps the nullable flag in Acknowledged. Null means the acknowledgement is not
                 * known.
                 */
                fun <State, SheetData> createHidden(
                    acknowledged: Boolean?,
                    displayData: Unit?,
                ): Hidden<State, SheetData> = Hidden(Acknowledged(acknowledged), displayData)
            }
        }
    }

    /**
     * What the view produces from a Model. Its callbacks turn user actions into Messages.
     */
    data class Props(
        val asyncProps: AsyncProps<*, *>,
        val lastPurchaseProps: AsyncProps<*, *>,
        val postPurchaseConfirmationProps: PostPurchaseConfirmationProps?,
        val incentiveProgramEnrollErrorToast: IncentiveProgramEnrollErrorToastProps?,
        val onWidgetsLoaded: () -> Unit,
        val onMultiTicketGroupSelectorStateChange: (TicketActionType?) -> Unit,
    ) {
        sealed interface ModalProps {
            data class MlbAccountLinkingPromptModalProps(
                val bannerHeader: String,
                val bannerText: String,
                val buttonText: String,
                val onButtonClick: () -> Unit,
                val onShown: () -> Unit,
                val onDismiss: () -> Unit,
            ) : ModalProps

            /**
             * The selected-group callback receives an element of the same type T held in
             * ticketGroups.
             */
            data class MultiTicketGroupSelectorModalProps<T>(
                val actionType: TicketActionType,
                val ticketGroups: ArrayList<T>,
                val onTicketGroupSelected: (T) -> Unit,
                val onDismiss: () -> Unit,
            ) : ModalProps
        }

        /**
         * Props for the event tickets content.
         *
         * @param ticketGroups the ticket groups props, if any
         * @param disableScreenshots whether screenshots should be prevented
         * @param eventStartTimeUtc the start time (UTC) of the event
         */
        data class EventTicketsProps(
            val ticketGroups: TicketGroupsProps?,
            val disableScreenshots: Boolean,
            val eventStartTimeUtc: Date?,
        ) {
            data class TicketGroupsProps(
                val isRotating: Boolean,
                val onVisibilityChanged: (Boolean) -> Unit,
            )
        }

        /**
         * Null when no widget id callback is offered.
         */
        data class WidgetsProps(
            val consumeWidgetIdToFocus: (() -> String)?,
        )

        /**
         * Props for the event tickets screen, including the props of any modal to be shown.
         */
        data class AtLeastPartiallyLoadedProps(
            val eventTicketsProps: EventTicketsProps,
            val widgetsAsyncProps: AsyncProps<*, *>,
            val isSnapchatInitialized: Boolean,
            val modalProps: ModalProps?,
            val ticketAcknowledgementsProps: TicketAcknowledgementsProps?,
        )

        /** Ticket acknowledgements experience — the banner and, if present, the drawer. */
        data class TicketAcknowledgementsProps(
            val banner: BannerProps,
            val drawer: DrawerProps?,
        ) {
            /** Banner props — title, body, and the review terms tap target.
             */
            data class BannerProps(
                val title: String?,
                val body: String?,
                val onReviewTermsClicked: () -> Unit,
            )

            /** Drawer props — title, body, acknowledgement rows and submit state.
             */
            data class DrawerProps(
                val title: String?,
                val body: String?,
                val rows: List<AcknowledgementRowProps>,
                val isSubmitEnabled: Boolean,
                val isSubmitInFlight: Boolean,
                val hasFailed: Boolean,
                val onDismissed: () -> Unit,
                val onSubmitClicked: () -> Unit,
            )

            /**
             * Implicit rows are text only. Explicit rows carry checked and enabled state and a
             * toggle callback that receives the new value.
             */
            sealed interface AcknowledgementRowProps {
                val id: String

                data class Implicit(
                    override val id: String,
                    val richText: String,
                ) : AcknowledgementRowProps

                data class Explicit(
                    override val id: String,
                    val richText: String,
                    val isChecked: Boolean,
                    val isEnabled: Boolean,
                    val onToggled: (Boolean) -> Unit,
                ) : AcknowledgementRowProps
            }
        }

        /**
         * Failures that are surfaced in place of the screen content.
         */
        sealed interface TotalFailure {
            /**
             * Delegates the failure domain to the given value and adds a retry callback for the
             * failure screen.
             */
            class EventTicketsRestrictedNetworkFailure(
                domain: GalroTroRestrictedApiFailureDomain,
                val retry: () -> Unit,
            ) : TotalFailure,
                GalroTroRestrictedApiFailureDomain by domain
        }

        /**
         * Props for the post purchase confirmation.
         *
         * @param orderNumber the order number of the purchase, if any
         * @param contactEmail the contact email of the purchase, if any
         * @param parties the parties props, if any
         * @param incentiveProgramCard the incentive program card props, if any
         * @param onAction the sheet's view tickets / view order button
         */
        data class PostPurchaseConfirmationProps(
            val orderNumber: String?,
            val contactEmail: EmailAddress?,
            val areTicketsReady: Boolean,
            val parties: PartiesProps?,
            val incentiveProgramCard: IncentiveProgramCardProps?,
            val onDismiss: () -> Unit,
            val onAction: () -> Unit,
        ) {
            data class PartiesProps(
                val onInviteGuestsClicked: () -> Unit,
                val transferConfirmationProps: TransferConfirmationProps,
            ) {
                /**
                 * The filled ticket of the parties pitch: the event, and the names the ticket goes
                 * from (seller) and to (buyer); null when not known.
                 */
                data class TransferConfirmationProps(
                    val event: EventProps,
                    val buyer: String?,
                    val seller: String?,
                ) {
                    data class EventProps(
                        val title: String?,
                        val startLocal: Date?,
                        val venueName: String?,
                    )
                }
            }
        }
    }

    /**
     * Built once at construction. It maps the first Model to the effects the screen starts with.
     */
    override val init: (Model) -> Effect<Message> = EventTicketsPresentationInit(
        effects = effects,
        authUserEffects = authUserEffects,
        mlbAccountLinkingNewsEffectsProvider = mlbAccountLinkingNewsEffectsProvider,
    )

    /**
     * Turns a Model into Props. Callbacks inside the Props send Messages through the dispatch
     * function.
     */
    override val view: (Model, Dispatch<Message>) -> Props = EventTicketsPresentationView(
        eventTicketsModalViewReducer = eventTicketsModalViewReducer,
        acknowledgementsViewReducer = acknowledgementsViewReducer,
        postPurchaseConfirmationViewReducer = postPurchaseConfirmationViewReducer,
    )

    /**
     * Returns the next Model together with a set of deferred effects, each producing a Message
     * when run.
     */
    override val update: (Message, Model) -> Pair<Model, Effect<Message>> =
        EventTicketsPresentationUpdate(
            effects = effects,
            reduce = { model, message -> reduce(model, message) },
            acknowledgementsUpdateReducer = acknowledgementsUpdateReducer,
            onEventTicketsCacheUpdateReducer = onEventTicketsCacheUpdateReducer,
            partiesPostPurchaseModalUpdateReducer = partiesPostPurchaseModalUpdateReducer,
            mlbAccountLinkingModalUpdateReducer = mlbAccountLinkingModalUpdateReducer,
            postPurchaseConfirmationUpdateReducer = postPurchaseConfirmationUpdateReducer,
        )

    /**
     * The Model-to-Model step for the messages that change only the Model.
     */
    private val reduce: Function2<Model, Message, Model> = EventTicketsPresentationReduce()
}
