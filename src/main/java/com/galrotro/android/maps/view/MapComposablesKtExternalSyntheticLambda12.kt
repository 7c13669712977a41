/*
 * Holds one two-argument function class whose invoke picks one of thirty bodies by the byte
 * `$r8$classId`. Each body reads its captured objects from `f$0` and `f$1` (branch 7 also reads
 * smartPricingValue) and its call arguments from p1 and p2. Most bodies are composable content:
 * they take a Composer and a changed-flags int, then either forward to one method of a captured
 * composables object or build layout nodes and groups themselves. The rest are callbacks: they
 * push viewport listings into a flow and a map state, set a carousel alpha, report survey
 * interactions, react to a picked country or ticket quantity, check a seat barcode for repeats, or
 * record transfer accept and decline errors. The class id is fixed at construction, so it must
 * match the types stored in `f$0` and `f$1`, or the casts in invoke throw ClassCastException.
 */
package com.galrotro.android.maps.view

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.navigation.NavHostController
import com.google.protobuf.`MessageSchema$$ExternalSyntheticOutline1`
import com.iteratehq.iterate.model.InteractionEventData
import com.iteratehq.iterate.model.InteractionEventDismissData
import com.iteratehq.iterate.model.InteractionEventDisplayedData
import com.iteratehq.iterate.model.InteractionEventSource
import com.iteratehq.iterate.model.InteractionEventSurveyCompleteData
import com.iteratehq.iterate.model.InteractionEventTypes
import com.galrotro.android.about.view.`AboutComposables$$ExternalSyntheticLambda15`
import com.galrotro.android.compose.extensions.NavigationBarInsetsKt
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicatorKt
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonKt
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt
import com.galrotro.android.design.compose.component.unstable.DesignSystemDividerKt
import com.galrotro.android.glowupticketscarousel.view.TicketStackComposablesKt
import com.galrotro.android.iterate.integration.IterateIntegrationImpl
import com.galrotro.android.maps.core.BucketLookup
import com.galrotro.android.panorama.view.PanoramaComposables
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl
import com.galrotro.android.payment.view.BillingAddressView
import com.galrotro.android.payoutmethods.compose.PayoutMethodSelectComposables
import com.galrotro.android.payoutmethods.compose.props.PayoutSelectItemSpec
import com.galrotro.android.sellactivitydetail.presentation.props.ButtonProps
import com.galrotro.android.sellactivitydetail.presentation.props.SmartPricingValue
import com.galrotro.android.sellactivitydetail.view.ListingDetailsTableComposables
import com.galrotro.android.sellactivitylist.core.model.BottomState
import com.galrotro.android.sellactivitylist.presentation.props.ListingCardProps
import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListProps
import com.galrotro.android.sellactivitylist.view.SellActivityListComposables
import com.galrotro.android.sellactivitylist.view.SellActivityListingCardBottomSectionComposables
import com.galrotro.android.sellactivitylist.view.SellActivityListingCardComposables
import com.galrotro.android.support.ui.view.SupportContactComposables
import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeIngestActivity
import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeSeat
import com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame.compose.GameHeaderComposables
import com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.BarcodeIngestionValidateBarcodesFragment
import com.galrotro.android.ticket.ingestion.barcode.performersearch.compose.NflTeamRowComposables
import com.galrotro.android.transactions.presentation.TransactionsProps
import com.galrotro.android.transactions.view.TransactionsComposables
import com.galrotro.android.transfers.TransferAcceptWorker
import com.galrotro.android.transfers.TransferDeclineWorker
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionTicketGroupProps
import com.galrotro.android.transfers.view.`TransfersNavigationKt$$ExternalSyntheticLambda25`
import com.galrotro.android.transfers.view.compose.TransfersComposables
import com.galrotro.android.transfers.view.compose.summary.TransferSummaryComposables
import com.galrotro.android.transfers.view.compose.ticketselection.TicketSelectionComposables
import com.galrotro.android.trustsignals.view.TrustSignalsComposables
import com.galrotro.android.ui.fragments.`PaymentMethodsAddEditFragment$billingAddressListener$1`
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView
import com.galrotro.android.venue.presentation.Props
import com.galrotro.android.venue.view.fragment.AllEventRowData
import com.galrotro.android.venue.view.fragment.VenueComposables
import com.galrotro.android.venue.view.fragment.VenueEventsComposablesKt
import com.galrotro.domain.common.model.core.Currency
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmIngestionsMetadataSelect
import com.galrotro.java.tracker.TsmTransfersAcceptError
import com.galrotro.java.tracker.TsmTransfersDeclineError
import java.util.Date
import kotlin.`LazyKt$$ExternalSyntheticBUOutline0`
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow

// Several lambdas merged into one class; `$r8$classId` selects the body that invoke runs.
class `MapComposablesKt$$ExternalSyntheticLambda12` : Function2<Any?, Any?, Any?> {
  /**
   * Chooses the branch of invoke. Values 0 through 28 select their own branch, and any other value
   * runs the final else body, which renders AllEventRow.
   */
  @JvmField
  val `$r8$classId`: Byte

  /**
   * First captured object. Its type depends on the class id, and each branch casts it to the type
   * it needs.
   */
  @JvmField
  val `f$0`: Any?

  @JvmField
  internal val `f$1`: Any?

  private var smartPricingValue: SmartPricingValue? = null

  // The int argument is not used.
  constructor(classId: Byte, flags: Int, first: Any?, second: Any?) {
    // Stores the class id and both captured objects unchanged. The caller must pass a class id
    // whose branch casts accept first and second.
    this.`$r8$classId` = classId
    this.`f$0` = first
    this.`f$1` = second
  }

  // The composables, the smart pricing value and the modifier are kept.
  constructor(
    composables: ListingDetailsTableComposables,
    value: SmartPricingValue,
    modifier: Modifier,
    flags: Int
  ) {
    // Always class id 7. Only this constructor sets smartPricingValue, so instances built by the
    // other constructors leave it null.
    this.`$r8$classId` = 7
    // The SmartPricingValue argument is stored and passed by branch 7.
    this.`f$0` = composables
    this.`f$1` = modifier
    this.smartPricingValue = value
  }

  /**
   * Same as the first constructor, without the flags int and with the class id passed last.
   */
  constructor(first: Any?, second: Any?, classId: Byte) {
    this.`$r8$classId` = classId
    this.`f$0` = first
    this.`f$1` = second
  }

  /**
   * Class id 8 keeps the button props and style that the loading-aware button content body reads.
   */
  constructor(props: ButtonProps, style: DesignSystemButtonStyle) {
    this.`$r8$classId` = 8
    val size = DesignSystemButtonSize.Small
    this.`f$0` = props
    this.`f$1` = style
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Every branch casts its fields and arguments to fixed types and returns Unit, with two
    // exceptions: branch 14 returns a Pair, and the survey branch returns null for an unknown
    // event type.
    when (`$r8$classId`.toInt()) {
      0 -> {
        val viewportListingsFlow = `f$0` as MutableStateFlow<ViewportListings?>
        val mapState = `f$1` as GalroTroMapState
        // p1 and p2 describe the same viewport: its listings and the bucket lookup computed for
        // them.
        val listings = p1 as ViewportListings
        val bucketLookup = p2 as BucketLookup
        // The flow receives the listings first, then the map state gets the same listings paired
        // with the bucket lookup. The map state must be a GalroTroMapStateImpl for the cast to
        // succeed.
        viewportListingsFlow.value = listings
        (mapState as GalroTroMapStateImpl).viewportResult.value = ViewportResult(listings, bucketLookup)
        return Unit
      }

      1 -> {
        val onQueued = `f$0` as Function0<*>
        val carouselAlpha = `f$1` as MutableFloatState
        // p1 goes straight into the alpha state. p2 is only cast, so callers must still pass a
        // Float as the second argument.
        val progress = p1 as Float
        p2 as Float
        val easing = TicketStackComposablesKt.CAROUSEL_FADE_EASING
        carouselAlpha.floatValue = progress
        // onQueued runs after each alpha write, even when the progress value did not change.
        onQueued()
        return Unit
      }

      2 -> {
        val integration = `f$0` as IterateIntegrationImpl
        // Survey ids that reached SURVEY_COMPLETE. The DISMISS branch reads this set so that a
        // completed survey does not also report a dismissal.
        val shownSurveys: MutableSet<String> = `f$1` as LinkedHashSet<String>
        val types = p1 as InteractionEventTypes
        val data = p2 as InteractionEventData

        when (types) {
          // The interaction was displayed to the user
          InteractionEventTypes.DISPLAYED -> {
            val displayedData = data as InteractionEventDisplayedData
            // Only survey-sourced displays are tracked. Any other source skips tracking and still
            // returns Unit.
            if (displayedData.source == InteractionEventSource.SURVEY) {
              val analyticsListener = integration.analyticsListener
              val surveyId = displayedData.survey.id
              // The listener's show action must be an AnalyticsActionTrackerImpl, because its
              // inner tracker records the action directly here.
              val actionTracker = (analyticsListener.onCsatSurveyShowAction as AnalyticsActionTrackerImpl).actionTracker
              // The nullable pair array is filtered and turned into a map. Both pairs are present
              // here, so the payload always holds schema_version 1.0.0 and the survey id as text.
              val pairs = arrayOf<Pair<String, String>?>(
                Pair("schema_version", "1.0.0"),
                Pair("survey_id", surveyId.toString())
              )
              actionTracker.track(ArbitraryTrackerAction(pairs.filterNotNull().toMap(), "csat:survey:show"))
            }
          }

          // The interaction was dismissed by the user
          InteractionEventTypes.DISMISS -> {
            val dismissData = data as InteractionEventDismissData
            // Locked on the set itself, as in the SURVEY_COMPLETE branch, so contains and add
            // never interleave. Example: a survey that is completed and then dismissed is already
            // in the set, so no dismissal is reported for it.
            synchronized(shownSurveys) {
              if (!shownSurveys.contains(dismissData.survey.id)) {
                val analyticsListener = integration.analyticsListener
                // Progress may be null. In that case completed and total are both passed as null.
                analyticsListener.onSurveyDismissed(
                  dismissData.survey.id,
                  dismissData.progress?.completed,
                  dismissData.progress?.total
                )
              }
            }
          }

          // The interaction was submitted by the user
          InteractionEventTypes.SURVEY_COMPLETE -> {
            val completeData = data as InteractionEventSurveyCompleteData
            // The id is recorded before tracking, so any later DISMISS for this survey is ignored.
            synchronized(shownSurveys) { shownSurveys.add(completeData.survey.id) }
            val analyticsListener = integration.analyticsListener
            val surveyId = completeData.survey.id
            val actionTracker = (analyticsListener.onCsatSurveySubmitAction as AnalyticsActionTrackerImpl).actionTracker
            val pairs = arrayOf<Pair<String, String>?>(
              Pair("schema_version", "1.0.0"),
              Pair("survey_id", surveyId.toString())
            )
            actionTracker.track(ArbitraryTrackerAction(pairs.filterNotNull().toMap(), "csat:survey:submit"))
          }

          // Response events produce no tracking and return Unit.
          InteractionEventTypes.RESPONSE -> {}

          else -> {
            // Any other event type calls this helper and returns null instead of Unit.
            `LazyKt$$ExternalSyntheticBUOutline0`.m()
            return null
          }
        }

        return Unit
      }

      3 -> {
        val composables = `f$0` as PanoramaComposables
        val modifier = `f$1` as Modifier
        val composer = p1 as Composer
        p2 as Int

        // p2's changed flags are only cast and never forwarded. A fixed value passed through
        // updateChangedFlags is used instead, as in the other single-call composable branches.
        composables.PanoramaHintOverlay(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      4 -> {
        val countryField = `f$0` as GalroTroAutoCompleteTextView
        val billingAddressView = `f$1` as BillingAddressView
        val countryCode = p1 as String
        val formattedCountryName = p2 as String

        countryField.dismissDropDown()
        countryField.setText(formattedCountryName, false)

        if (billingAddressView.currentCountryIso != countryCode) {
          billingAddressView.currentCountryIso = countryCode
          val listener = billingAddressView.listener
          if (listener != null) {
            val fragment = (listener as `PaymentMethodsAddEditFragment$billingAddressListener$1`).`this$0`
            val presenter = fragment.presenter
            val eventId = fragment.`getEventId$1`()
            PaymentMethodsAddEditPresenterImpl.`reloadBillingInfo$default`(
              presenter as PaymentMethodsAddEditPresenterImpl,
              null,
              countryCode,
              eventId,
              1
            )
          }
        }

        return Unit
      }

      5 -> {
        val composables = `f$0` as PayoutMethodSelectComposables
        val item = `f$1` as PayoutSelectItemSpec.UseButton
        val composer = p1 as Composer
        p2 as Int

        // Renders the use button for the captured item spec, with the same fixed-flag pattern as
        // branch 3.
        composables.UsePayoutButton(item, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      6 -> {
        val composables = `f$0` as PayoutMethodSelectComposables
        val personalInfoItem = `f$1` as PayoutSelectItemSpec.PersonalInfo
        val composer = p1 as Composer
        p2 as Int

        // Renders the personal info block for the captured spec, with the same fixed-flag pattern.
        composables.PersonalInfoBlock(personalInfoItem, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      7 -> {
        val composables = `f$0` as ListingDetailsTableComposables
        val modifier = `f$1` as Modifier
        val composer = p1 as Composer
        p2 as Int

        // Passes the value set by the four-argument constructor. On instances built another way
        // this argument is null.
        composables.SmartPricingValueDisplay_qd_pcsU(
          smartPricingValue,
          modifier,
          composer,
          RecomposeScopeImplKt.updateChangedFlags(0xC01)
        )
        return Unit
      }

      8 -> {
        val props = `f$0` as ButtonProps
        val style = `f$1` as DesignSystemButtonStyle
        val size = DesignSystemButtonSize.Medium
        val changed = p2 as Int
        val composer = p1 as GapComposer

        // Runs the body unless the composer may skip. For changed = 2, (2 and 3) == 2, so the
        // second argument is false; when shouldExecute returns false, the else path keeps the
        // earlier content.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              "com.galrotro.android.sellactivitydetail.view.SellActivityDetailComposables.ActionButton.<anonymous> (SellActivityDetailComposables.kt:503)"
            )
          }

          // Builds a centered Box node by hand. startReusableNode runs first, then createNode when
          // inserting for the first time or useNode when reusing. The measure policy, composition
          // locals, key hash and modifier are set before any child is emitted, and end(true) below
          // closes the node.
          val alignment = Alignment.Center
          val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
          val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer).hashCode()
          val localMap = composer.currentCompositionLocalScope()
          val materializedModifier = ComposedModifierKt.materializeModifier(composer, Modifier)
          val nodeConstructor = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
          val boxScope = BoxScopeInstance

          // Text
          val text = props.text
          val isLoading = props.isLoading
          val color = DesignSystemButtonKt.toContentTextColor(style)
          val typestyle = DesignSystemButtonKt.toContentTypestyle(size)
          // While loading, the text alpha drops to 0 instead of the text being removed. The text
          // still sizes the box, so the button keeps its size while the spinner covers the same
          // area.
          DesignSystemTextKt.DesignSystemText_8zvpuuA(
            AlphaKt.alpha(Modifier, if (!isLoading) 1.0f else 0.0f),
            text, typestyle, color, null, 0, false, 0, 0, 0L, null, null, composer, 0, 0, 4080
          )
          // Spinner
          if (isLoading) {
            // Both paths open a replace group with its own key and close it, so the loading and
            // idle compositions keep separate slot groups.
            composer.startReplaceGroup(-1051537654)
            // The spinner matches the box size, is wrapped to its content at center, fills that
            // height and keeps a 1:1 ratio. For a box 40 tall this gives a centered 40 by 40
            // spinner.
            DesignSystemCircularProgressIndicatorKt.DesignSystemCircularProgressIndicator_6a0pyJM(
              AspectRatioKt.aspectRatio(
                SizeKt.fillMaxHeight(
                  SizeKt.`wrapContentSize$default`(with(boxScope) { Modifier.matchParentSize() }, alignment, 2),
                  1.0f
                ),
                1.0f,
                false
              ),
              null, 2.0f, composer, 384, 2
            )
            composer.end(false)
          } else {
            composer.startReplaceGroup(-1051164786)
            composer.end(false)
          }
          // Closes the Box node opened by startReusableNode.
          composer.end(true)

          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          // Skipping is allowed, so the previous button content stays as it is.
          composer.skipToGroupEnd()
        }

        return Unit
      }

      9 -> {
        val propsState = `f$0` as MutableState<*>
        val navController = `f$1` as NavHostController
        val changed = p2 as Int
        val empty = Composer.Empty
        val composer = p1 as GapComposer

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              "com.galrotro.android.sellactivitylist.view.SellActivityListComposables.Screen.<anonymous> (SellActivityListComposables.kt:165)"
            )
          }

          // propsState holds nullable props. While it is null, only an empty group is emitted and
          // the screen shows nothing.
          val props = propsState.value as SellActivityListProps?
          if (props == null) {
            composer.startReplaceGroup(-1187789542)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-1187789541)
            // bottomPadding stays 0 when shouldApplyWindowInsets is true. Otherwise it takes the
            // value of rememberNavigationBarBottomInset. The two keyed groups keep that remembered
            // inset in its own slot group.
            var bottomPadding = 0.0f
            if (props.shouldApplyWindowInsets) {
              composer.startReplaceGroup(-1786667788)
            } else {
              composer.startReplaceGroup(-1786617258)
              bottomPadding = NavigationBarInsetsKt.rememberNavigationBarBottomInset(composer)
            }
            composer.end(false)
            val composables = SellActivityListComposables
            // Status bar and navigation bar insets are applied first. bottomPadding is then added
            // on the bottom side only, with the other three sides at 0.
            val modifier = PaddingKt.`padding_qDBjuR0$default`(
              WindowInsetsPadding_androidKt.windowInsetsPadding(
                WindowInsetsPadding_androidKt.windowInsetsPadding(
                  Modifier,
                  WindowInsetsPadding_androidKt.statusBarsLambda
                ),
                WindowInsetsPadding_androidKt.navigationBarsLambda
              ),
              0.0f, 0.0f, 0.0f, bottomPadding, 7
            )
            // Each callback is rebuilt only when the navController instance changes or nothing was
            // remembered yet. Each rememberedValue read takes the next slot, so swapping the two
            // reads would hand each callback the other's stored lambda.
            val changedFirst = composer.changedInstance(navController)
            var rememberedFirst = composer.rememberedValue()
            if (changedFirst || rememberedFirst === empty) {
              rememberedFirst = `TransfersNavigationKt$$ExternalSyntheticLambda25`(navController, 3.toByte())
              composer.updateRememberedValue(rememberedFirst)
            }
            val onScheduledDeliveriesClicked = rememberedFirst as Function0<Unit>
            val changedSecond = composer.changedInstance(navController)
            var onTicketReassignClicked = composer.rememberedValue()
            if (changedSecond || onTicketReassignClicked === empty) {
              onTicketReassignClicked = `TransfersNavigationKt$$ExternalSyntheticLambda25`(navController, 4.toByte())
              composer.updateRememberedValue(onTicketReassignClicked)
            }
            // Content receives the props' filter, the three paging flows and the props callbacks,
            // plus the two remembered navigation callbacks.
            composables.Content(
              modifier,
              props.selectedFilter,
              props.activeListingsPagingFlow,
              props.soldListingsPagingFlow,
              props.inactiveListingsPagingFlow,
              props.onTabSelected,
              props.onScreenShown,
              props.onScreenError,
              onScheduledDeliveriesClicked,
              onTicketReassignClicked as Function0<Unit>,
              composer,
              0
            )
            composer.end(false)
          }

          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }

        return Unit
      }

      10 -> {
        val props = `f$0` as ListingCardProps
        val onShareClick = props.onShareClick
        val onEditClick = props.onEditClick
        // bottomState decides whether a divider is drawn, whether the price section shows the
        // calculating state, and which bottom section is rendered.
        val bottomState = props.bottomState
        val timestamp = `f$1` as Date
        val changed = p2 as Int
        val bottomSections = SellActivityListingCardBottomSectionComposables
        val composer = p1 as GapComposer

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              "com.galrotro.android.sellactivitylist.view.SellActivityListingCardComposables.ListingCard.<anonymous> (SellActivityListingCardComposables.kt:92)"
            )
          }

          val fullWidth = SizeKt.fillMaxWidth(Modifier, 1.0f)
          val backgroundColor: Long
          // Inactive listings use the disabled background color and others use the primary one.
          // Each path has its own group key.
          if (props.isInactive) {
            composer.startReplaceGroup(-1620134761)
            backgroundColor = DesignSystemTheme.getColors(composer).backgroundDisabled
          } else {
            composer.startReplaceGroup(-1620133194)
            backgroundColor = DesignSystemTheme.getColors(composer).backgroundPrimary
          }
          composer.end(false)
          // Full-width outer column with a rectangular background in that color. It holds the
          // padded inner column, then the divider and the bottom section.
          val cardModifier = BackgroundKt.background_bw27NRU(fullWidth, backgroundColor, RectangleShapeKt.RectangleShape)
          val topArrangement = Arrangement.Top
          val startAlignment = Alignment.Start
          val columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
          val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer).hashCode()
          val localMap = composer.currentCompositionLocalScope()
          val materializedModifier = ComposedModifierKt.materializeModifier(composer, cardModifier)
          val nodeConstructor = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
          val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
          Updater.set_impl(composer, localMap, setResolvedCompositionLocals)
          val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
          Updater.set_impl(composer, compositeKeyHash, setCompositeKeyHash)
          val applyOnDeactivatedNodeAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
          Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
          val setModifier = ComposeUiNode.SetModifier
          Updater.set_impl(composer, materializedModifier, setModifier)

          DesignSystemTheme.getDimensions(composer)
          // Inner column with 20 horizontal padding, the theme's content vertical margin and 12
          // between children. It holds the header and the price section.
          val innerModifier = PaddingKt.padding_VpY3zN4(
            Modifier,
            20.0f,
            DesignSystemTheme.getDimensions(composer).contentVerticalMargin
          )
          DesignSystemTheme.getDimensions(composer)
          val innerPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy_0680j_4(12.0f), startAlignment, composer, 0)
          val innerKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer).hashCode()
          val innerLocalMap = composer.currentCompositionLocalScope()
          val innerMaterializedModifier = ComposedModifierKt.materializeModifier(composer, innerModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, innerPolicy, setMeasurePolicy)
          Updater.set_impl(composer, innerLocalMap, setResolvedCompositionLocals)
          `Scale$$ExternalSyntheticOutline0`.m(
            innerKeyHash, composer, setCompositeKeyHash, composer, applyOnDeactivatedNodeAssertion
          )
          Updater.set_impl(composer, innerMaterializedModifier, setModifier)
          val cardComposables = SellActivityListingCardComposables
          // The captured Date goes to the header together with the event fields and the inactive
          // flag.
          cardComposables.ListingCardHeader(
            props.eventTitle,
            props.eventDateTime,
            props.eventStatusBadge,
            props.ticketGroup,
            props.headerImage,
            props.isInactive,
            timestamp,
            composer,
            (TicketGroup.`$stable` shl 9) or 0xc00000
          )
          // True only when bottomState is CALCULATING. The price section receives it as a separate
          // flag.
          val isCalculatingPay = bottomState == BottomState.CALCULATING
          val currencyStability = Currency.`$stable`
          val currencyFlags = currencyStability shl 3
          cardComposables.ListingCardPriceSection(
            props.pricePerTicket,
            props.currency,
            props.quantity,
            props.isSmartPricingEnabled,
            props.isInactive,
            isCalculatingPay,
            composer,
            currencyFlags or 0x180000
          )
          composer.startReplaceGroup(960660425)
          composer.end(false)
          // Closes the inner column node. The divider and bottom section below belong to the outer
          // column.
          composer.end(true)

          // Horizontal borderline between card and bottom section
          if (bottomState != BottomState.NONE) {
            // A divider separates the card body from the bottom section in every state except
            // NONE.
            composer.startReplaceGroup(-334369674)
            DesignSystemDividerKt.DesignSystemDivider_WMci_g0(null, 0.0f, 0.0f, composer, 0, 7)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-334311053)
            composer.end(false)
          }

          // Bottom section per listing state
          when (bottomState.ordinal) {
            // Branches follow the BottomState ordinal, and each opens its own keyed replace group.
            // An ordinal outside 0 to 6 throws through the helper in the else branch.
            0 -> {
              composer.startReplaceGroup(-1534798810)
              bottomSections.PendingSpinnerSection(
                props.totalIfSold,
                props.currency,
                composer,
                currencyFlags or 0x180
              )
              composer.end(false)
            }

            1 -> {
              composer.startReplaceGroup(-1534790901)
              bottomSections.CalculatingSection(onEditClick, onShareClick, composer, 384)
              composer.end(false)
            }

            2 -> {
              composer.startReplaceGroup(-1534782631)
              bottomSections.ActiveActionsSection(
                props.totalIfSold,
                props.currency,
                onEditClick,
                onShareClick,
                composer,
                currencyFlags or 0x6000
              )
              composer.end(false)
            }

            // Two ordinals share the payout status section, which receives bottomState itself
            // along with the payout amount and currency.
            3, 4 -> {
              composer.startReplaceGroup(-1534770209)
              bottomSections.PayoutStatusSection(
                bottomState,
                props.payoutAmount,
                props.currency,
                composer,
                (currencyStability shl 6) or 0xc00
              )
              composer.end(false)
            }

            5 -> {
              composer.startReplaceGroup(-1534760373)
              bottomSections.FulfillmentRequiredSection(composer, 6)
              composer.end(false)
            }

            6 -> {
              // This ordinal emits only an empty group, so nothing is shown below the card body.
              composer.startReplaceGroup(-332863663)
              composer.end(false)
            }

            else -> throw `MessageSchema$$ExternalSyntheticOutline1`.m(composer, -1534801304, false)
          }
          // Closes the outer column node.
          composer.end(true)

          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }

        return Unit
      }

      11 -> {
        val composables = `f$0` as SupportContactComposables
        val topics = `f$1` as ArrayList<*>
        val composer = p1 as Composer
        p2 as Int

        composables.SupportTopicOptions(topics, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      12 -> {
        val activity = `f$0` as BarcodeIngestActivity
        val quantityField = `f$1` as GalroTroAutoCompleteTextView
        val quantity = p1 as Int
        val seatsByQuantity = p2 as String

        // Example: with a stored quantity of 2, picking 3 tracks the selection, stores 3 and
        // clears the barcodes, while picking 2 again skips all of that.
        if (quantity != activity.stateViewModel.quantity) {
          activity.analytics.track(
            TsmIngestionsMetadataSelect(
              activity.stateViewModel.performer.id
            ).apply {
              this.performer_name = activity.stateViewModel.performer.name
              this.quantity = quantity.toLong()
            }
          )
          activity.stateViewModel.quantity = quantity
          // Barcodes entered for the old quantity are cleared whenever the quantity changes.
          activity.clearExistingBarcodes()
        }

        // Runs on every selection, even an unchanged one. The container error is cleared, the
        // field shows the seats text without filtering, and the dropdown closes.
        activity.binding.quantityContainer.error = null
        quantityField.setText(seatsByQuantity, false)
        quantityField.dismissDropDown()
        return Unit
      }

      13 -> {
        val composables = `f$0` as GameHeaderComposables
        val modifier = `f$1` as Modifier
        val composer = p1 as Composer
        p2 as Int

        composables.GameHeader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      14 -> {
        val previousBarcodes = `f$0` as List<Any?>
        val fragment = `f$1` as BarcodeIngestionValidateBarcodesFragment
        p1 as Int
        val seat = p2 as BarcodeSeat

        // Don't allow same barcode to be entered twice
        val errorMessage =
          if (previousBarcodes.contains(seat.barcode)) fragment.invalidBarcodeError as String else null
        // The first element is always null, and p1 is ignored. Example: with previous barcodes A
        // and B, a seat with barcode B gets the fragment's invalid barcode error, and barcode C
        // gets null.
        return Pair(null, errorMessage)
      }

      15 -> {
        val composables = `f$0` as NflTeamRowComposables
        val imageUrl = `f$1` as String
        val composer = p1 as Composer
        p2 as Int

        composables.TeamImage(imageUrl, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      16 -> {
        val composables = `f$0` as TransactionsComposables
        val onRetry = `f$1` as Function0<Unit>
        val composer = p1 as Composer
        p2 as Int

        composables.ErrorFooter(onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      17 -> {
        val onEvent = `f$0` as Function0<Unit>
        val props = `f$1` as TransactionsProps
        val changed = p2 as Int
        val composables = TransactionsComposables
        val composer = p1 as GapComposer

        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              "com.galrotro.android.transactions.view.TransactionsComposables.Screen.<anonymous> (TransactionsComposables.kt:150)"
            )
          }

          // Full-size column with the primary background and status bar insets as padding. It
          // hosts the app bar, then exactly one content body chosen from the props.
          val modifier = WindowInsetsPadding_androidKt.windowInsetsPadding(
            BackgroundKt.background_bw27NRU(
              SizeKt.FillWholeMaxSize,
              DesignSystemTheme.getColors(composer).backgroundPrimary,
              RectangleShapeKt.RectangleShape
            ),
            WindowInsetsPadding_androidKt.statusBarsLambda
          )
          val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer).hashCode()
          val localMap = composer.currentCompositionLocalScope()
          val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
          val nodeConstructor = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, columnPolicy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)

          // App Bar
          val appBar = DesignSystemAppBar
          // changed compares onEvent by equality, while branch 9 uses changedInstance. A new back
          // handler is built from onEvent and stored only when onEvent differs or nothing was
          // remembered yet.
          val changedOnEvent = composer.changed(onEvent)
          var rememberedOnBack = composer.rememberedValue()
          if (changedOnEvent || rememberedOnBack === Composer.Empty) {
            rememberedOnBack = `AboutComposables$$ExternalSyntheticLambda15`(onEvent, 27.toByte())
            composer.updateRememberedValue(rememberedOnBack)
          }
          val onBack = rememberedOnBack as Function0<Unit>
          // The title comes from a string resource, and the back semantic wraps the remembered
          // handler.
          appBar.invoke(
            null,
            DesignSystemAppBar.BackSemantic.GoBack(onBack),
            StringResources_androidKt.stringResource(
              composer,
              com.galrotro.android.R.string.sg_title_transaction_history
            ),
            composer,
            3072,
            1
          )
          // Screen Content
          when (props) {
            is TransactionsProps.Loading -> {
              // Each props subtype gets its own keyed group. NotLoggedIn and Content also pass the
              // props on, and any other subtype throws through the helper.
              composer.startReplaceGroup(-1023085726)
              composables.LoadingContent(composer, 6)
              composer.end(false)
            }

            is TransactionsProps.NotLoggedIn -> {
              composer.startReplaceGroup(-1023083381)
              composables.NotLoggedInContent(props, composer, 48)
              composer.end(false)
            }

            is TransactionsProps.Empty -> {
              composer.startReplaceGroup(-1023080960)
              composables.EmptyContent(composer, 6)
              composer.end(false)
            }

            is TransactionsProps.Content -> {
              composer.startReplaceGroup(-1023078804)
              composables.TransactionsContent(props, composer, 48)
              composer.end(false)
            }

            else -> throw `MessageSchema$$ExternalSyntheticOutline1`.m(composer, -1023087559, false)
          }
          // Closes the column node opened above.
          composer.end(true)

          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }

        return Unit
      }

      18 -> {
        val worker = `f$0` as TransferAcceptWorker
        val transfer = `f$1` as Transfer
        val responseCode = p1 as Int
        val errorMessage = p2 as String?

        worker.transferAcceptDeclineAnalytics.onTransferAcceptError(true)
        // After the accept error is flagged on the shared accept and decline analytics, the error
        // event records the message, the transfer id and the response code as a Long. event_id and
        // ticket_group_id are null when the transfer has no event or ticket group. Example:
        // response 500 is tracked as 500L.
        val analytics = worker.analytics
        analytics.track(
          TsmTransfersAcceptError(
            errorMessage,
            transfer.id,
            responseCode.toLong()
          ).apply {
            this.event_id = transfer.event?.id
            this.ticket_group_id = transfer.ticketGroup?.id
          }
        )
        return Unit
      }

      19 -> {
        val worker = `f$0` as TransferDeclineWorker
        val transfer = `f$1` as Transfer
        val responseCode = p1 as Int
        val errorMessage = p2 as String?

        worker.transferAcceptDeclineAnalytics.onTransferDeclineError(true)
        // Mirrors branch 18 for declines, using the decline error flag and the decline error
        // event.
        val analytics = worker.analytics
        analytics.track(
          TsmTransfersDeclineError(
            errorMessage,
            transfer.id,
            responseCode.toLong()
          ).apply {
            this.event_id = transfer.event?.id
            this.ticket_group_id = transfer.ticketGroup?.id
          }
        )
        return Unit
      }

      20 -> {
        val composables = `f$0` as TransfersComposables
        val items = `f$1` as ImmutableList<*>
        val composer = p1 as Composer
        p2 as Int

        // The captured list is passed through unchanged, with the fixed-flag pattern of the other
        // forwarding branches.
        composables.TransferManagerBottomSheetContent(items, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      21 -> {
        val composables = `f$0` as TransferSummaryComposables
        val modifier = `f$1` as Modifier
        val composer = p1 as Composer
        p2 as Int

        composables.TransferSummaryFailureContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      22 -> {
        val composables = `f$0` as TicketSelectionComposables
        val props = `f$1` as TicketSelectionTicketGroupProps
        val composer = p1 as Composer
        p2 as Int

        composables.TicketSelectionTicketGroup(props, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      23 -> {
        val composables = `f$0` as TicketSelectionComposables
        val content = `f$1` as ComposableLambdaImpl
        val composer = p1 as Composer
        p2 as Int

        // Uses a different fixed flag value than the surrounding forwarding branches before
        // updateChangedFlags.
        composables.TicketsContainer(content, composer, RecomposeScopeImplKt.updateChangedFlags(0x37))
        return Unit
      }

      24 -> {
        val composables = `f$0` as TrustSignalsComposables
        val modifier = `f$1` as Modifier
        val composer = p1 as Composer
        p2 as Int

        composables.VerifiedByGalroTroContent(
          modifier,
          composer,
          RecomposeScopeImplKt.updateChangedFlags(0x31)
        )
        return Unit
      }

      25 -> {
        val composables = `f$0` as VenueComposables
        val props = `f$1` as Props.Content
        val composer = p1 as Composer
        p2 as Int

        composables.ContentScreen(props, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      26 -> {
        val composables = `f$0` as VenueComposables
        val props = `f$1` as Props.Error
        val composer = p1 as Composer
        p2 as Int

        composables.ErrorScreen(props, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      27 -> {
        val composables = `f$0` as VenueComposables
        val onBack = `f$1` as Function0<Unit>
        val composer = p1 as Composer
        p2 as Int

        composables.LoadingScreen(onBack, composer, RecomposeScopeImplKt.updateChangedFlags(0x31))
        return Unit
      }

      28 -> {
        val eventRows = `f$0` as List<*>
        val onRowClick = `f$1` as Function1<*, *>
        val composer = p1 as Composer
        p2 as Int

        // Calls a top-level function rather than a member of a composables object. The row list
        // and click callback are passed through unchanged.
        VenueEventsComposablesKt.SeatingChartsSection(
          eventRows,
          onRowClick,
          composer,
          RecomposeScopeImplKt.updateChangedFlags(0x31)
        )
        return Unit
      }

      else -> {
        // Reached for any class id not matched above, so a wrong id shows up as a cast failure on
        // `f$0` or `f$1`.
        val modifier = `f$0` as Modifier
        val event = `f$1` as AllEventRowData
        val composer = p1 as Composer
        p2 as Int

        VenueEventsComposablesKt.AllEventRow(modifier, event, composer, RecomposeScopeImplKt.updateChangedFlags(0x01))
        return Unit
      }
    }
  }
}
