/*
 * Packs many small two-argument callbacks into one Function2 type. Each instance keeps four
 * captured values and a byte selector, and invoke casts the captured values back to the types its
 * branch expects before acting on them. Every branch except one treats p0 as the Compose composer
 * and p1 as the changed bitmask. Such a branch either forwards to one screen or component
 * composable, or builds a layout node itself and caches click lambdas in remembered slots. The
 * remaining branch takes a DatadogContext and a write scheduler, turns an internal telemetry event
 * into an error, configuration, usage or debug event, and writes it. The secondary constructors
 * reorder their arguments into field0 to field3 so each branch finds its values where it reads
 * them.
 */
package com.galrotro.android.about.view

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material.ripple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.context.DatadogContext
import com.datadog.android.api.context.DeviceInfo
import com.datadog.android.api.context.TimeInfo
import com.datadog.android.api.feature.FeatureScope
import com.datadog.android.api.storage.DataWriter
import com.datadog.android.api.storage.EventBatchWriter
import com.datadog.android.api.storage.EventType
import com.datadog.android.core.InternalSdkCore
import com.datadog.android.internal.telemetry.InternalTelemetryEvent
import com.datadog.android.internal.telemetry.TracingHeaderTypesSet
import com.datadog.android.internal.utils.loggableStackTrace
import com.datadog.android.rum.internal.domain.RumContext
import com.datadog.android.rum.internal.domain.scope.RumRawEvent
import com.datadog.android.rum.internal.metric.SessionEndedMetric
import com.datadog.android.rum.internal.metric.SessionEndedMetricDispatcher
import com.datadog.android.rum.metric.networksettled.TimeBasedInitialResourceIdentifier
import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy
import com.datadog.android.rum.tracking.FragmentViewTrackingStrategy
import com.datadog.android.rum.tracking.MixedViewTrackingStrategy
import com.datadog.android.rum.tracking.ViewTrackingStrategy
import com.datadog.android.telemetry.internal.TelemetryEventHandler
import com.datadog.android.telemetry.model.TelemetryConfigurationEvent
import com.datadog.android.telemetry.model.TelemetryErrorEvent
import com.datadog.android.telemetry.model.TelemetryUsageEvent
import com.datadog.android.trace.GlobalDatadogTracer
import com.galrotro.android.about.presentation.AboutAttribution
import com.galrotro.android.account.presentation.changeemail.ResendState
import com.galrotro.android.account.view.changeemail.ChangeEmailComposables
import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorComposables
import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorProps
import com.galrotro.android.browse.presentation.BrowseEventItem
import com.galrotro.android.browse.presentation.BrowsePerformerItem
import com.galrotro.android.browse.presentation.list.BrowseListSection
import com.galrotro.android.browse.presentation.list.LoginGateVariant
import com.galrotro.android.browse.view.ConnectMusicBanner
import com.galrotro.android.browse.view.ListEventCard
import com.galrotro.android.browse.view.ListLoginGate
import com.galrotro.android.browse.view.ListPerformerCard
import com.galrotro.android.browse.view.Toolbar
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionProps
import com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionComposables
import com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionTicketGroupSelectionComposables
import com.galrotro.android.bulkticketsale.view.smartpricing.RiskPreferenceToggleComposables
import com.galrotro.android.bulkticketsale.view.ugc.UgcImageOrientation
import com.galrotro.android.bulkticketsale.view.ugc.UgcUploadSheetComposables
import com.galrotro.android.compose.extensions.LazyListsKtExternalSyntheticLambda0
import com.galrotro.android.compose.view.core.SgComposeEntrypointKtExternalSyntheticLambda3
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.compose.view.core.ThemedContent
import com.galrotro.android.dayofevent.ui.view.shared.compose.GoogleWalletAction
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogButtonConfig
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogLayout
import com.galrotro.android.design.compose.component.text.DesignSystemAnnotatedText
import com.galrotro.android.event.ga.GaEventExpiredComposables
import com.galrotro.android.event.ga.filters.GATicketQuantityCircleComposables
import com.galrotro.android.event.ga.filters.GATicketQuantityCircleProps
import com.galrotro.android.event.ui.listing.toolbar.HorizontalScrollingTitle
import com.galrotro.android.glowupticketscarousel.view.TicketFaceBackground
import com.galrotro.android.image.core.SgImageLoader
import com.galrotro.android.maps.view.MapComposablesKtExternalSyntheticLambda11
import com.galrotro.android.notificationhub.view.NotificationHubComposables
import com.galrotro.android.payoutmethods.compose.PayoutMethodSelectComposables
import com.galrotro.android.reviewprompt.presentation.props.ReviewPromptProps
import com.galrotro.android.reviewprompt.view.ReviewPromptComposables
import com.galrotro.android.sellactivitydetail.presentation.props.EventHeaderProps
import com.galrotro.android.sellactivitydetail.view.EventHeaderComposables
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.news.view.NewsObserverCompanionExternalSyntheticLambda0
import kotlinx.collections.immutable.ImmutableList
import java.util.Date

/**
 * Holds several merged lambda bodies; [classId] selects which one [invoke] runs.
 */
internal class AboutComposablesExternalSyntheticLambda13(
    @JvmField val field0: Any?,
    @JvmField val field1: Any?,
    @JvmField val field2: Any?,
    @JvmField val field3: Any?,
    internal @JvmField val classId: Byte,
) : Function2<Any?, Any?, Any?> {
    /**
     * Takes classId first and stores the four values in field0 to field3 in the order given.
     * Callers that already hold the values in the order a branch reads them can use this form
     * without any reordering.
     */
    constructor(
        classId: Byte,
        ignored: Int,
        field0: Any?,
        field1: Any?,
        field2: Any?,
        field3: Any?,
    ) : this(field0, field1, field2, field3, classId)

    /**
     * Builds the instance for selector 27. The callback goes to field1 and the first action to
     * field2, which is exactly how invokeNotificationScreen reads them back. Changing the
     * placement here without changing that method would hand Screen the wrong lambdas, or fail the
     * casts.
     */
    constructor(
        composables: NotificationHubComposables,
        action: Function0<*>,
        callback: Function1<*, *>,
        otherAction: Function0<*>,
        ignored: Int,
    ) : this(composables, callback, action, otherAction, 27)

    /**
     * Places key in field1, action in field2 and extra in field3, and passes classId through
     * unchanged. This layout fits branches such as 3 (String, resend lambda, ResendState) and 14
     * (Uri, lambda, orientation). In both, field2 is read as the callback and field3 as the extra
     * value.
     */
    constructor(
        target: Any?,
        key: Comparable<*>,
        extra: Any?,
        action: Function0<*>,
        ignored: Int,
        classId: Byte,
    ) : this(target, key, action, extra, classId)

    /**
     * Stores extra in field1 and the two actions in field2 and field3. Branches 7 and 8 read
     * field2 and field3 as their first two click callbacks and field1 as the third. Branch 6 reads
     * field1 as its Modifier, so both shapes fit this placement.
     */
    constructor(
        target: Any?,
        action: Function0<*>,
        otherAction: Function0<*>,
        extra: Any?,
        ignored: Int,
        classId: Byte,
    ) : this(target, extra, action, otherAction, classId)

    /**
     * Builds the selector-19 card body instance, with contentPadding in field1 and onClick in
     * field2 to match the casts in that branch. onClick may be null, and branch 19 then applies no
     * ripple.
     */
    constructor(
        interactionSource: MutableInteractionSource,
        onClick: Function0<*>?,
        contentPadding: PaddingValues,
        content: ComposableLambdaImpl,
    ) : this(interactionSource, contentPadding, onClick, content, 19)

    /**
     * Runs for selector 20. It renders the alert dialog layout with the confirm config from field2
     * and Hidden in the second button slot. The annotated text is wrapped in a remembered
     * composable lambda so the same lambda instance is reused across recompositions.
     */
    private fun invokeDesignSystemAlertDialog(
        p0: Any?,
        p1: Any?,
    ): Any {
        // All four casts run before the skip check. A field of the wrong type therefore throws
        // ClassCastException even on a pass where the composer would have skipped the body.
        val modifier = field0 as Modifier
        val title = field1 as String
        val confirmButton = field2 as DesignSystemAlertDialogButtonConfig.Visible
        val text = field3 as DesignSystemAnnotatedText
        // p0 is cast to GapComposer rather than Composer because this body calls shouldExecute and
        // skipToGroupEnd on it. p1 carries the changed bitmask as a boxed Int.
        val composer = p0 as GapComposer
        val changed = p1 as Int
        // The body runs only when shouldExecute allows it, given bit 0 of changed and whether the
        // low two bits equal 2. For example, changed = 2 passes (0, false) and changed = 3 passes
        // (1, true). When it declines, skipToGroupEnd keeps what this group emitted last time.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Pairs with the traceEventEnd below. Both calls are skipped when no trace is running,
            // so tracing costs nothing in normal runs.
            if (isTraceInProgress()) {
                traceEventStart("com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialog.<anonymous> (DesignSystemAlertDialog.kt:72)")
            }
            // The integer is the key under which the lambda is remembered in this group. It has to
            // stay stable between recompositions so the same slot is found again.
            val textContent =
                rememberComposableLambda(
                    1624935244,
                    composer,
                    AboutFragmentExternalSyntheticLambda0(26.toByte(), text),
                )
            // The fourth argument is fixed to Hidden, so the only button config that varies per
            // instance is the confirm button from field2.
            DesignSystemAlertDialogLayout(
                modifier,
                title,
                confirmButton,
                DesignSystemAlertDialogButtonConfig.Hidden,
                textContent,
                composer,
                24576,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        // Returning Unit typed as Any lets the result satisfy the Function2 return type Any?.
        return Unit
    }

    /**
     * Runs for selector 23. It forwards the four fields to HorizontalScrollingTitle with a fixed
     * updateChangedFlags value instead of p1, so the incoming changed bits are not passed on.
     */
    private fun invokeHorizontalScrollingTitle(
        p0: Any?,
        p1: Any?,
    ): Any {
        val title = field0 as String
        val subtitle = field1 as String
        val modifier = field2 as Modifier
        val scrollState = field3 as ScrollState
        val view = p0 as Composer
        HorizontalScrollingTitle(title, subtitle, modifier, scrollState, view, updateChangedFlags(1))
        return Unit
    }

    /**
     * Runs for selector 24. It lays out a Row-style node directly on the composer, then emits the
     * tags under the captured layout direction, and then emits the label under left-to-right.
     */
    private fun invokeVerticalListRow(
        p0: Any?,
        p1: Any?,
    ): Any {
        val tags = field0 as List<*>
        val layoutDirection = field1 as LayoutDirection
        val color = field2 as DesignSystemTypography.Color
        val label = field3 as String
        val composer = p0 as GapComposer
        val changed = p1 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (isTraceInProgress()) {
                traceEventStart("com.galrotro.android.event.ui.listing.vertical.VerticalListRowComposables.Tag.<anonymous>.<anonymous> (VerticalListRowComposables.kt:471)")
            }
            // Uses a row policy with start arrangement and top alignment, so the tag group and the
            // label sit side by side from the leading edge.
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            // The key hash, the current composition locals and the materialized modifier are all
            // gathered before the node is opened. This lets the updater below write them into the
            // node in one pass.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val materializedModifier = composer.materializeModifier(Modifier)
            val constructor = ComposeUiNode.Constructor
            // startReusableNode opens the node group that composer.end(true) closes below. On the
            // first composition (inserting), a new ComposeUiNode is created. Otherwise the
            // existing node is reused via useNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // The updater writes the measure policy, locals, key hash and modifier into the node.
            // Each set applies only on insert or when the value differs from the stored one. The
            // modifier is set last, after the deactivated-node reconcile step.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            updater.set(materializedModifier, ComposeUiNode.SetModifier)
            // Tags are drawn only when there are at least two. For example, a list of size 1 takes
            // the empty branch and shows only the label. Each branch opens and closes its own
            // replace group key, so the slot table stays aligned when the count crosses that
            // threshold.
            if (tags.size > 1) {
                composer.startReplaceGroup(855407911)
                // The captured layout direction is provided only to the tag content. The rest of
                // the composition keeps whatever direction it already had.
                CompositionLocalProvider(
                    LocalLayoutDirection provides layoutDirection,
                    rememberComposableLambda(
                        -1425186418,
                        composer,
                        LazyListsKtExternalSyntheticLambda0(tags, color, 22.toByte()),
                    ),
                    composer,
                    56,
                )
                // Ends the replace group with false because no node was opened at this level; the
                // node opened earlier is still pending.
                composer.end(false)
            } else {
                composer.startReplaceGroup(855917241)
                composer.end(false)
            }
            // The label is always composed under Ltr, whatever direction was captured for the
            // tags.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Ltr,
                rememberComposableLambda(
                    308233,
                    composer,
                    LazyListsKtExternalSyntheticLambda0(label, color, 23.toByte()),
                ),
                composer,
                56,
            )
            // Closes the node opened by startReusableNode. It must come after both children so
            // they attach to this row and not to its parent.
            composer.end(true)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Runs for selector 26. It forwards the messages, click handler and modifier to MessageList on
     * the captured composables instance, with a fixed changed value.
     */
    private fun invokeMessageList(
        p0: Any?,
        p1: Any?,
    ): Any {
        val composables = field0 as NotificationHubComposables
        val messages = field1 as ImmutableList<*>
        val onMessageClick = field2 as (Any?) -> Unit
        val modifier = field3 as Modifier
        val view = p0 as Composer
        composables.MessageList(messages, onMessageClick, modifier, view, updateChangedFlags(3073))
        return Unit
    }

    /**
     * Runs for selector 27. field2 is read as the first action and field1 as the callback,
     * mirroring where the NotificationHubComposables constructor stored them.
     */
    private fun invokeNotificationScreen(
        p0: Any?,
        p1: Any?,
    ): Any {
        val composables = field0 as NotificationHubComposables
        val action = field2 as () -> Unit
        val callback = field1 as (Any?) -> Unit
        val otherAction = field3 as () -> Unit
        val view = p0 as Composer
        composables.Screen(action, callback, otherAction, view, updateChangedFlags(3073))
        return Unit
    }

    /**
     * Runs for selector 28. It forwards the payout method list, click handler and modifier to
     * PayoutMethodSelectScreen, ignoring p1.
     */
    private fun invokePayoutMethodSelectScreen(
        p0: Any?,
        p1: Any?,
    ): Any {
        val composables = field0 as PayoutMethodSelectComposables
        val payoutMethods = field1 as List<*>
        val onClick = field2 as () -> Unit
        val modifier = field3 as Modifier
        val view = p0 as Composer
        composables.PayoutMethodSelectScreen(payoutMethods, onClick, modifier, view, updateChangedFlags(3073))
        return Unit
    }

    /**
     * Dispatches on the selector. Values 0 through 28 have their own branches, and every other
     * value falls to the EventHeader branch. An unexpected selector still runs there, and the
     * casts then decide whether it succeeds.
     */
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? =
        when (classId.toInt()) {
            // Runs for selector 0. It renders one library attribution card with separate callbacks
            // for the license URL and the license text.
            0 -> {
                val composables = field0 as AboutComposables
                val item = field1 as AboutAttribution
                val onLicenseUrlClicked = field2 as () -> Unit
                val onLicenseTextClicked = field3 as () -> Unit
                val view = p0 as Composer
                // Like the other forwarding branches, it passes a fixed updateChangedFlags value
                // rather than p1. The callee therefore does its own change checks instead of
                // relying on the caller's bits.
                composables.LibraryCard(
                    item,
                    onLicenseUrlClicked,
                    onLicenseTextClicked,
                    view,
                    updateChangedFlags(3073),
                )
                Unit
            }

            // Runs for selector 1. It wraps content in a box whose global position is written into
            // the captured state, and then shows the text context menu inside the same node,
            // anchored from that state.
            1 -> {
                val modifier = field0 as Modifier
                val state = field1 as MutableState<LayoutCoordinates?>
                val content = field2 as ComposableLambdaImpl
                val basicTextContextMenuProvider = field3 as BasicTextContextMenuProvider
                val composer = p0 as GapComposer
                val changed = p1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("androidx.compose.foundation.text.contextmenu.provider.ProvideBasicTextContextMenu.<anonymous> (BasicTextContextMenuProvider.kt:87)")
                    }
                    // The position callback is remembered once, created only when the slot is
                    // Empty, and has no invalidation keys. It keeps the state object captured at
                    // first composition and stores each new LayoutCoordinates into state.value.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === Composer.Empty) {
                        onPositioned = { coordinates: LayoutCoordinates -> state.value = coordinates }
                        composer.updateRememberedValue(onPositioned)
                    }
                    val positionedModifier =
                        modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                    // Uses a box policy aligned to TopStart with minimum constraints propagated to
                    // children, so the content is at least as large as the box's minimum.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    // The modifier carrying onGloballyPositioned is the one materialized into the
                    // node, so the coordinates recorded are those of this box.
                    val materializedModifier = composer.materializeModifier(positionedModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    updater.set(materializedModifier, ComposeUiNode.SetModifier)
                    // Content is composed first and the menu after it. Both go into the box node
                    // opened above, so the menu sits later in the same parent.
                    content.invoke(composer, 0)
                    // The anchor supplier is also remembered once and is built from the state
                    // object, not from its current value. Keeping it out of the recompute path
                    // avoids recreating it on every pass.
                    var anchorCoordinates = composer.rememberedValue()
                    if (anchorCoordinates === Composer.Empty) {
                        anchorCoordinates = MapComposablesKtExternalSyntheticLambda11(state, 3.toByte())
                        composer.updateRememberedValue(anchorCoordinates)
                    }
                    basicTextContextMenuProvider.ContextMenu(
                        anchorCoordinates as () -> LayoutCoordinates?,
                        composer,
                        6,
                    )
                    // Closes the box node. It has to follow the ContextMenu call so the menu stays
                    // inside the box.
                    composer.end(true)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Runs for selector 2 and is not UI code. Here p0 is a DatadogContext, and p1 is a
            // function that runs a block with an EventBatchWriter. One internal telemetry event
            // becomes a telemetry model object, and if one results it is written through the
            // writer held in field3.
            2 -> {
                val telemetryEventWrapper = field0 as RumRawEvent.TelemetryEventWrapper
                val telemetryEvent = field1 as InternalTelemetryEvent
                val handler = field2 as TelemetryEventHandler
                // The SDK core comes from the handler, not from a field. Uptime, feature lookups
                // and loggers below therefore all belong to the handler's core.
                val sdkCore: InternalSdkCore = handler.sdkCore
                val datadogCoreTelemetryCatWriter = field3 as DataWriter<Any>
                val datadogContext = p0 as DatadogContext
                val sendToAction = p1 as ((EventBatchWriter) -> Unit) -> Unit
                // Device and time values are read once up front and shared by the error,
                // configuration and usage branches.
                val timestamp = telemetryEventWrapper.eventTime.timestamp
                val time: TimeInfo = datadogContext.time
                val source = datadogContext.source
                val deviceInfo: DeviceInfo = datadogContext.deviceInfo
                val osName = deviceInfo.osName
                val osVersion = deviceInfo.osVersion
                val deviceBuildId = deviceInfo.deviceBuildId
                val logicalCpuCount = deviceInfo.logicalCpuCount
                // The event time is shifted by the server offset. For example, a timestamp of
                // 1,000,000 with an offset of -250 gives 999,750.
                val serverTimestamp = timestamp + time.serverTimeOffsetMs
                // Each event subtype maps either to a model object or to null. Null means nothing
                // is written at the end.
                val telemetryData: Any? =
                    when (telemetryEvent) {
                        is InternalTelemetryEvent.Log.Debug -> {
                            // Debug logs and metrics take the same path. Both become debug events
                            // with their own message and properties, and a sample rate derived
                            // from those properties.
                            handler.createDebugEvent(
                                datadogContext,
                                serverTimestamp,
                                telemetryEvent.message,
                                telemetryEvent.additionalProperties,
                                handler.computeEffectiveSampleRate(telemetryEvent.additionalProperties),
                            )
                        }

                        is InternalTelemetryEvent.Metric -> {
                            handler.createDebugEvent(
                                datadogContext,
                                serverTimestamp,
                                telemetryEvent.message,
                                telemetryEvent.additionalProperties,
                                handler.computeEffectiveSampleRate(telemetryEvent.additionalProperties),
                            )
                        }

                        is InternalTelemetryEvent.Log.Error -> {
                            // Before the error event is built, the error's kind is counted in the
                            // session-ended metric of the current session, when one is tracked.
                            val sessionEndedMetricDispatcher: SessionEndedMetricDispatcher =
                                handler.sessionEndedMetricDispatcher
                            val sessionId = TelemetryEventHandler.rumContext(datadogContext).sessionId
                            val error = telemetryEvent.error
                            val metric =
                                sessionEndedMetricDispatcher.metricsBySessionId[sessionId] as SessionEndedMetric?
                            if (metric != null) {
                                val errorKindFrequencies = metric.errorKindFrequencies
                                // The counter key is the error class's canonical name, falling
                                // back to its simple name, or the fixed text when there is no
                                // error. For example, an IllegalStateException is counted as
                                // java.lang.IllegalStateException.
                                val errorKindKey =
                                    error?.javaClass?.canonicalName ?: error?.javaClass?.simpleName ?: "Empty error kind"
                                // A missing key starts from 0. The first error of a kind stores 1
                                // and the second stores 2.
                                val count = errorKindFrequencies[errorKindKey] ?: 0
                                errorKindFrequencies[errorKindKey] = count + 1
                            } else {
                                // When the session has no metric, nothing is counted and only an
                                // info line goes to maintainers. The error event below is still
                                // built and written.
                                sessionEndedMetricDispatcher.internalLogger.log(
                                    InternalLogger.Level.INFO,
                                    InternalLogger.Target.MAINTAINER,
                                    { "No session ended metric found for session $sessionId" },
                                )
                            }
                            val message = telemetryEvent.message
                            val stackTrace = error?.loggableStackTrace()
                            // Uses the same canonical-then-simple name rule as the counter key.
                            // Unlike the key, it stays null when there is no error instead of
                            // using the fixed text.
                            val kind = error?.javaClass?.canonicalName ?: error?.javaClass?.simpleName
                            val additionalProperties = telemetryEvent.additionalProperties
                            val effectiveSampleRate = handler.computeEffectiveSampleRate(additionalProperties)
                            val rumContext: RumContext = TelemetryEventHandler.rumContext(datadogContext)
                            // The properties are copied into a new LinkedHashMap, empty when null,
                            // before cleanup. The event's own map is therefore not the one handed
                            // to cleanUpInternalAttributes.
                            val attributes =
                                TelemetryEventHandler.cleanUpInternalAttributes(
                                    LinkedHashMap(additionalProperties ?: emptyMap()),
                                )
                            // Uptime is converted from nanoseconds to milliseconds by integer
                            // division. For example, 2,500,000,000 becomes 2500 and 1,999,999
                            // becomes 1.
                            attributes["process_uptime"] = sdkCore.appUptimeNs / 1000000L
                            val dd = TelemetryErrorEvent.Dd()
                            val internalLogger = sdkCore.internalLogger
                            // fromJson throws NoSuchElementException for an unknown source string.
                            // That case is logged to the user target, and the event falls back to
                            // the ANDROID source further down.
                            val errorSource =
                                try {
                                    TelemetryErrorEvent.Source.fromJson(source)
                                } catch (e: NoSuchElementException) {
                                    internalLogger.log(
                                        InternalLogger.Level.ERROR,
                                        InternalLogger.Target.USER,
                                        { "Unknown telemetry source: $source" },
                                        e,
                                    )
                                    null
                                }
                            val application = TelemetryErrorEvent.Application(rumContext.applicationId)
                            val session = TelemetryErrorEvent.Session(rumContext.sessionId)
                            // View and action are attached only when the RUM context holds ids for
                            // them; otherwise they stay null in the event.
                            val view = rumContext.viewId?.let { TelemetryErrorEvent.View(it) }
                            val action = rumContext.actionId?.let { TelemetryErrorEvent.Action(it) }
                            // The error block is left out when both the stack trace and the kind
                            // are null, which is the case when the event carries no throwable.
                            val errorDetails =
                                if (stackTrace == null && kind == null) {
                                    null
                                } else {
                                    TelemetryErrorEvent.Error(stackTrace, kind)
                                }
                            val device =
                                TelemetryErrorEvent.Device(
                                    deviceInfo.architecture,
                                    deviceInfo.deviceBrand,
                                    deviceInfo.deviceModel,
                                    logicalCpuCount,
                                    deviceInfo.totalRam,
                                    deviceInfo.isLowRam,
                                )
                            val os = TelemetryErrorEvent.Os(deviceBuildId, osName, osVersion)
                            val telemetry =
                                TelemetryErrorEvent.Telemetry(device, os, message, errorDetails, attributes)
                            TelemetryErrorEvent(
                                dd,
                                serverTimestamp,
                                "dd-sdk-android",
                                errorSource ?: TelemetryErrorEvent.Source.ANDROID,
                                datadogContext.sdkVersion,
                                application,
                                session,
                                view,
                                action,
                                effectiveSampleRate,
                                null,
                                telemetry,
                            )
                        }

                        is InternalTelemetryEvent.Configuration -> {
                            // The sample rate comes from the RUM config's configuration sample
                            // rate. Null is passed when there is no RUM config.
                            val effectiveSampleRate =
                                handler.computeEffectiveSampleRate(
                                    recordedSampleRate = handler.getRumConfig()?.telemetryConfigurationSampleRate,
                                )
                            val tracingFeature: FeatureScope? = sdkCore.getFeature("tracing")
                            val featuresContext = datadogContext.featuresContext
                            // A missing feature context is treated as an empty map, and the as?
                            // casts turn wrongly typed values into null. Every optional setting
                            // read here is therefore null rather than a failure.
                            val sessionReplayContext = featuresContext["session-replay"] ?: emptyMap()
                            val sessionReplaySampleRate =
                                sessionReplayContext["session_replay_sample_rate"] as? Long
                            val startRecordingImmediately =
                                sessionReplayContext["session_replay_start_immediate_recording"] as? Boolean
                            val imagePrivacy = sessionReplayContext["session_replay_image_privacy"] as? String
                            val touchPrivacy = sessionReplayContext["session_replay_touch_privacy"] as? String
                            val textAndInputPrivacy =
                                sessionReplayContext["session_replay_text_and_input_privacy"] as? String
                            val profilingContext = featuresContext["profiling"] ?: emptyMap()
                            val profilingSampleRate = profilingContext["profiling_sample_rate"] as? Number
                            val applicationLaunchSampleRate =
                                profilingContext["profiling_application_launch_sample_rate"] as? Number
                            val profilingAnrEnabled = profilingContext["profiling_anr_enabled"] as? Boolean
                            val viewTrackingStrategy: ViewTrackingStrategy? =
                                handler.getRumConfig()?.viewTrackingStrategy
                            // Only the three known strategy classes are reported. Any other
                            // strategy, or none at all, gives null.
                            val trackingStrategy =
                                when (viewTrackingStrategy) {
                                    is ActivityViewTrackingStrategy ->
                                        TelemetryConfigurationEvent.ViewTrackingStrategy.ACTIVITYVIEWTRACKINGSTRATEGY
                                    is FragmentViewTrackingStrategy ->
                                        TelemetryConfigurationEvent.ViewTrackingStrategy.FRAGMENTVIEWTRACKINGSTRATEGY
                                    is MixedViewTrackingStrategy ->
                                        TelemetryConfigurationEvent.ViewTrackingStrategy.MIXEDVIEWTRACKINGSTRATEGY
                                    else -> null
                                }
                            val rumContext: RumContext = TelemetryEventHandler.rumContext(datadogContext)
                            val tracingContext = featuresContext["tracing"] ?: emptyMap()
                            val isOpenTelemetryEnabled = tracingContext["is_opentelemetry_enabled"] as? Boolean
                            // OpenTelemetry is chosen when the tracing context flags it. Otherwise
                            // the API is OpenTracing only if a registered global tracer is found,
                            // and null if it is not.
                            val tracerApi: TelemetryEventHandler.TracerApi? =
                                if (isOpenTelemetryEnabled == true) {
                                    TelemetryEventHandler.TracerApi.OpenTelemetry
                                } else {
                                    // The tracing module is optional: check it is on the classpath and has a registered tracer.
                                    val isTracingAvailable =
                                        try {
                                            // Referencing the object loads its class. When that
                                            // fails, the catch reports tracing as unavailable and
                                            // the reflective lookup below is never tried.
                                            GlobalDatadogTracer
                                            true
                                        } catch (e: Throwable) {
                                            false
                                        }
                                    val isTracerRegistered =
                                        isTracingAvailable &&
                                            try {
                                                // The tracer is looked up by reflection. The
                                                // INSTANCE field gives the object, and a non-null
                                                // result from getOrNull means a tracer is
                                                // registered.
                                                val tracerHolder =
                                                    GlobalDatadogTracer::class.java
                                                        .getDeclaredField("INSTANCE")
                                                        .get(null)
                                                GlobalDatadogTracer::class.java
                                                    .getDeclaredMethod("getOrNull")
                                                    .invoke(tracerHolder) != null
                                            } catch (e: Throwable) {
                                                // A failure in the lookup is logged to telemetry,
                                                // and a failure of that logging is swallowed as
                                                // well. This check therefore ends in false instead
                                                // of throwing.
                                                try {
                                                    sdkCore.internalLogger.log(
                                                        InternalLogger.Level.ERROR,
                                                        InternalLogger.Target.TELEMETRY,
                                                        { "Unable to check whether a global tracer is registered" },
                                                        e,
                                                    )
                                                } catch (ignored: Throwable) {
                                                }
                                                false
                                            }
                                    if (isTracerRegistered) TelemetryEventHandler.TracerApi.OpenTracing else null
                                }
                            // The API version is read only for OpenTelemetry. OpenTracing or no
                            // tracer gives null.
                            val tracerApiVersion =
                                if (tracerApi == TelemetryEventHandler.TracerApi.OpenTelemetry) {
                                    tracingContext["opentelemetry_api_version"] as? String
                                } else {
                                    null
                                }
                            // Tracing counts as used only when the tracing feature is registered
                            // and a tracer API was detected; either one alone gives false.
                            val useTracing = tracingFeature != null && tracerApi != null
                            val useTracingClientStats = sdkCore.getFeature("tracing-client-stats") != null
                            val traceSampleRate = tracingContext["okhttp_interceptor_sample_rate"] as? Float
                            val headerTypesSet =
                                tracingContext["okhttp_interceptor_header_types"] as? TracingHeaderTypesSet
                            // A configured last-interaction identifier is reported as a threshold
                            // of 3000, and no identifier gives null. The time-based initial
                            // resource check below works the same way with 100.
                            val interactionToNextViewThreshold =
                                if (handler.getRumConfig()?.lastInteractionIdentifier != null) 3000L else null
                            val networkSettledThreshold =
                                if (handler.getRumConfig()?.initialResourceIdentifier is
                                        TimeBasedInitialResourceIdentifier
                                ) {
                                    100L
                                } else {
                                    null
                                }
                            sdkCore.remoteConfigurationSyncMetadata
                            val dd = TelemetryConfigurationEvent.Dd()
                            val internalLogger = sdkCore.internalLogger
                            val configurationSource =
                                try {
                                    // Matches the source against each enum entry's jsonValue.
                                    // first throws NoSuchElementException when nothing matches;
                                    // that is caught and logged, and ANDROID is used instead.
                                    TelemetryConfigurationEvent.Source.entries.first { it.jsonValue == source }
                                } catch (e: NoSuchElementException) {
                                    internalLogger.log(
                                        InternalLogger.Level.ERROR,
                                        InternalLogger.Target.USER,
                                        { "Unknown telemetry source: $source" },
                                        e,
                                    )
                                    null
                                }
                            val application = TelemetryConfigurationEvent.Application(rumContext.applicationId)
                            val session = TelemetryConfigurationEvent.Session(rumContext.sessionId)
                            val view = rumContext.viewId?.let { TelemetryConfigurationEvent.View(it) }
                            val action = rumContext.actionId?.let { TelemetryConfigurationEvent.Action(it) }
                            val device =
                                TelemetryConfigurationEvent.Device(
                                    deviceInfo.architecture,
                                    deviceInfo.deviceBrand,
                                    deviceInfo.deviceModel,
                                    logicalCpuCount,
                                    deviceInfo.totalRam,
                                    deviceInfo.isLowRam,
                                )
                            val os = TelemetryConfigurationEvent.Os(deviceBuildId, osName, osVersion)
                            // Sample rates are converted with toLong, so a fractional rate is
                            // truncated. For example, 75.9 is reported as 75.
                            val sessionSampleRate = handler.getRumConfig()?.sampleRate?.toLong()
                            val telemetrySampleRate = handler.getRumConfig()?.telemetrySampleRate?.toLong()
                            val useProxy = telemetryEvent.useProxy
                            val trackFrustrations = handler.getRumConfig()?.trackFrustrations
                            val trackBackgroundEvents = handler.getRumConfig()?.backgroundEventTracking
                            // User-interaction and long-task tracking are reported as true when
                            // the corresponding config object is set, and false when it is null or
                            // there is no RUM config.
                            val trackUserInteractions = handler.getRumConfig()?.userActionTracking != null
                            val trackErrors = telemetryEvent.trackErrors
                            val trackLongTask = handler.getRumConfig()?.longTaskTrackingStrategy != null
                            val batchSize = telemetryEvent.batchSize
                            val batchUploadFrequency = telemetryEvent.batchUploadFrequency
                            val mobileVitalsUpdatePeriod =
                                handler.getRumConfig()?.vitalsMonitorUpdateFrequency?.periodInMs
                            val tracerApiName = tracerApi?.name
                            // Reads the handler flag that the InterceptorInstantiated branch sets.
                            // A configuration event built after an interceptor event therefore
                            // reports true.
                            val trackNetworkRequests = handler.trackNetworkRequests
                            val batchProcessingLevel = telemetryEvent.batchProcessingLevel
                            val isMainProcess = datadogContext.processInfo.isMainProcess
                            val numberOfDisplays = deviceInfo.numberOfDisplays?.toLong()
                            val traceSampleRateLong = traceSampleRate?.toLong()
                            // The mapping goes by enum ordinal. Reordering the header type enum
                            // would change which propagator is reported, and an ordinal above 3
                            // throws NoWhenBranchMatchedException.
                            val selectedTracingPropagators =
                                headerTypesSet?.let { typesSet ->
                                    typesSet.types.map { type ->
                                        when (type.ordinal) {
                                            0 -> TelemetryConfigurationEvent.SelectedTracingPropagator.DATADOG
                                            1 -> TelemetryConfigurationEvent.SelectedTracingPropagator.B3
                                            2 -> TelemetryConfigurationEvent.SelectedTracingPropagator.B3MULTI
                                            3 -> TelemetryConfigurationEvent.SelectedTracingPropagator.TRACECONTEXT
                                            else -> throw NoWhenBranchMatchedException()
                                        }
                                    }
                                }
                            // The arguments are positional, so their order must follow the
                            // Configuration constructor's parameter order. Moving one shifts every
                            // later value into the wrong setting.
                            val configuration =
                                TelemetryConfigurationEvent.Configuration(
                                    sessionSampleRate,
                                    telemetrySampleRate,
                                    traceSampleRateLong,
                                    sessionReplaySampleRate,
                                    startRecordingImmediately,
                                    useProxy,
                                    selectedTracingPropagators,
                                    textAndInputPrivacy,
                                    imagePrivacy,
                                    touchPrivacy,
                                    trackFrustrations,
                                    trackUserInteractions,
                                    numberOfDisplays,
                                    trackingStrategy,
                                    trackBackgroundEvents,
                                    mobileVitalsUpdatePeriod,
                                    trackErrors,
                                    trackNetworkRequests,
                                    useTracing,
                                    trackLongTask,
                                    batchSize,
                                    batchUploadFrequency,
                                    batchProcessingLevel,
                                    tracerApiName,
                                    tracerApiVersion,
                                    isMainProcess,
                                    interactionToNextViewThreshold,
                                    networkSettledThreshold,
                                    null,
                                    profilingSampleRate,
                                    applicationLaunchSampleRate,
                                    profilingAnrEnabled,
                                    null,
                                    useTracingClientStats,
                                )
                            val telemetry = TelemetryConfigurationEvent.Telemetry(device, os, configuration)
                            TelemetryConfigurationEvent(
                                dd,
                                serverTimestamp,
                                configurationSource ?: TelemetryConfigurationEvent.Source.ANDROID,
                                datadogContext.sdkVersion,
                                application,
                                session,
                                view,
                                action,
                                effectiveSampleRate,
                                telemetry,
                            )
                        }

                        is InternalTelemetryEvent.ApiUsage -> {
                            // Unlike the error branch, the properties are cleaned directly without
                            // a copy first, and the result is sent without a process uptime entry.
                            val additionalProperties = telemetryEvent.additionalProperties
                            val effectiveSampleRate = handler.computeEffectiveSampleRate(additionalProperties)
                            val rumContext: RumContext = TelemetryEventHandler.rumContext(datadogContext)
                            val attributes = TelemetryEventHandler.cleanUpInternalAttributes(additionalProperties)
                            // Each API usage subtype maps to one usage record. View loading time
                            // is always reported with false, network instrumentation always as
                            // LEGACY_OKHTTP, and any other subtype throws.
                            val usage =
                                when (telemetryEvent) {
                                    is InternalTelemetryEvent.ApiUsage.AddViewLoadingTime ->
                                        TelemetryUsageEvent.Usage.AddViewLoadingTime(false)
                                    is InternalTelemetryEvent.ApiUsage.Timeseries ->
                                        TelemetryUsageEvent.Usage.Timeseries()
                                    is InternalTelemetryEvent.ApiUsage.NetworkInstrumentation ->
                                        TelemetryUsageEvent.Usage.AndroidNetworkInstrumentation(
                                            TelemetryUsageEvent.Type.LEGACY_OKHTTP,
                                        )
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            val dd = TelemetryUsageEvent.Dd()
                            val internalLogger = sdkCore.internalLogger
                            val usageSource =
                                try {
                                    TelemetryUsageEvent.Source.entries.first { it.jsonValue == source }
                                } catch (e: NoSuchElementException) {
                                    internalLogger.log(
                                        InternalLogger.Level.ERROR,
                                        InternalLogger.Target.USER,
                                        { "Unknown telemetry source: $source" },
                                        e,
                                    )
                                    null
                                }
                            val application = TelemetryUsageEvent.Application(rumContext.applicationId)
                            val session = TelemetryUsageEvent.Session(rumContext.sessionId)
                            val view = rumContext.viewId?.let { TelemetryUsageEvent.View(it) }
                            val action = rumContext.actionId?.let { TelemetryUsageEvent.Action(it) }
                            val device =
                                TelemetryUsageEvent.Device(
                                    deviceInfo.architecture,
                                    deviceInfo.deviceBrand,
                                    deviceInfo.deviceModel,
                                    logicalCpuCount,
                                    deviceInfo.totalRam,
                                    deviceInfo.isLowRam,
                                )
                            val os = TelemetryUsageEvent.Os(deviceBuildId, osName, osVersion)
                            val telemetry = TelemetryUsageEvent.Telemetry(device, os, usage, attributes)
                            TelemetryUsageEvent(
                                dd,
                                serverTimestamp,
                                usageSource ?: TelemetryUsageEvent.Source.ANDROID,
                                datadogContext.sdkVersion,
                                application,
                                session,
                                view,
                                action,
                                effectiveSampleRate,
                                telemetry,
                            )
                        }

                        is InternalTelemetryEvent.InterceptorInstantiated -> {
                            // An interceptor being created only sets handler.trackNetworkRequests
                            // to true, which later configuration events report. No event is
                            // written for it.
                            handler.trackNetworkRequests = true
                            null
                        }

                        is InternalTelemetryEvent.ResourceHeadersTrackingConfigured -> {
                            // Resource header tracking setup produces no event, so nothing is
                            // written for it.
                            null
                        }

                        else -> {
                            // Any subtype not listed above throws NoWhenBranchMatchedException
                            // before anything is written.
                            throw NoWhenBranchMatchedException()
                        }
                    }

                // A null result skips the write. Otherwise the write block goes to sendToAction,
                // which supplies the batch writer, and the event is written with
                // EventType.DEFAULT.
                if (telemetryData != null) {
                    sendToAction { batchWriter ->
                        datadogCoreTelemetryCatWriter.write(batchWriter, telemetryData, EventType.DEFAULT)
                    }
                }
                Unit
            }

            // Runs for selector 3. field2 holds the resend callback and field3 the ResendState, so
            // they are read out of field order to match VerificationSection's parameters.
            3 -> {
                val composables = field0 as ChangeEmailComposables
                val item = field1 as String
                val item2 = field3 as ResendState
                val onResendClicked = field2 as () -> Unit
                val view = p0 as Composer
                composables.VerificationSection(item, item2, onResendClicked, view, updateChangedFlags(3073))
                Unit
            }

            // Runs for selector 4 and shows the review prompt sheet. The accept and dismiss
            // lambdas are cached in remembered slots and rebuilt only when one of the objects they
            // capture changes identity.
            4 -> {
                val view = field0 as ViewGroup
                val sgComposeView = field1 as SgComposeView
                val initializer = field2 as ReviewPromptTriggerInitializer
                val activity = field3 as Activity
                val composer = p0 as GapComposer
                val changed = p1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.app.ReviewPromptTriggerInitializer.showReviewPrompt.<anonymous> (ReviewPromptTriggerInitializer.kt:264)")
                    }
                    // Non-short-circuit or is used so every changedInstance call runs. Each call
                    // reads and updates its own slot, and skipping one would shift the slots read
                    // after it.
                    val acceptInvalid =
                        composer.changedInstance(view) or composer.changedInstance(sgComposeView) or
                            composer.changedInstance(initializer) or composer.changedInstance(activity)
                    var onAcceptClick = composer.rememberedValue()
                    if (acceptInvalid || onAcceptClick === Composer.Empty) {
                        // Accept needs the activity as well as both views, so all four captured
                        // objects take part in its invalidation check.
                        onAcceptClick = { initializer.onAccept(activity, view, sgComposeView) }
                        composer.updateRememberedValue(onAcceptClick)
                    }
                    // Dismiss does not capture the activity, so only the view, the compose view
                    // and the initializer are checked for it.
                    val dismissInvalid =
                        composer.changedInstance(view) or composer.changedInstance(sgComposeView) or
                            composer.changedInstance(initializer)
                    var onDismissClick = composer.rememberedValue()
                    if (dismissInvalid || onDismissClick === Composer.Empty) {
                        onDismissClick = { initializer.onDismiss(view, sgComposeView) }
                        composer.updateRememberedValue(onDismissClick)
                    }
                    val props = ReviewPromptProps(onAcceptClick as () -> Unit, onDismissClick as () -> Unit)
                    ReviewPromptComposables.Sheet(props, composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Runs for selector 5. It forwards the redirector props, the continue callback and the
            // modifier to the redirector screen with a fixed changed value.
            5 -> {
                val authenticatedRedirectorComposables =
                    field0 as AuthenticatedRedirectorComposables
                val item = field1 as AuthenticatedRedirectorProps
                val onContinueClicked = field2 as () -> Unit
                val modifier = field3 as Modifier
                val view = p0 as Composer
                authenticatedRedirectorComposables.AuthenticatedRedirectorScreen(
                    item,
                    onContinueClicked,
                    modifier,
                    view,
                    updateChangedFlags(3073),
                )
                Unit
            }

            // Runs for selector 6. field1 is read as the Modifier and field2, field3 as the click
            // and dismiss callbacks. The banner receives them as item, click, dismiss, modifier.
            6 -> {
                val item = field0 as BrowseListSection.ConnectMusicBanner
                val onClick = field2 as () -> Unit
                val onDismiss = field3 as () -> Unit
                val modifier = field1 as Modifier
                val view = p0 as Composer
                ConnectMusicBanner(item, onClick, onDismiss, modifier, view, updateChangedFlags(1))
                Unit
            }

            // Runs for selector 7. field2 and field3 give the first two callbacks and field1 the
            // third, matching the order in which the extra argument was stored.
            7 -> {
                val item = field0 as BrowseEventItem
                val onClick = field2 as () -> Unit
                val onClick2 = field3 as () -> Unit
                val onClick3 = field1 as () -> Unit
                val view = p0 as Composer
                ListEventCard(item, onClick, onClick2, onClick3, view, updateChangedFlags(1))
                Unit
            }

            // Runs for selector 8. It uses the same field order as the event card above, but for a
            // performer item.
            8 -> {
                val item = field0 as BrowsePerformerItem
                val onClick = field2 as () -> Unit
                val onClick2 = field3 as () -> Unit
                val onClick3 = field1 as () -> Unit
                val view = p0 as Composer
                ListPerformerCard(item, onClick, onClick2, onClick3, view, updateChangedFlags(1))
                Unit
            }

            // Runs for selector 9. It passes two strings and two callbacks to Toolbar, with the
            // help callback taken from field2.
            9 -> {
                val item = field0 as String
                val item2 = field1 as String
                val onHelpClick = field2 as () -> Unit
                val onClick = field3 as () -> Unit
                val view = p0 as Composer
                Toolbar(
                    item,
                    item2,
                    onHelpClick,
                    onClick,
                    view,
                    updateChangedFlags(1),
                )
                Unit
            }

            // Runs for selector 10. It forwards the gate variant, title, click callback and
            // modifier to the login gate.
            10 -> {
                val item = field0 as LoginGateVariant
                val title = field1 as String
                val onClick = field2 as () -> Unit
                val modifier = field3 as Modifier
                val view = p0 as Composer
                ListLoginGate(item, title, onClick, modifier, view, updateChangedFlags(1))
                Unit
            }

            // Runs for selector 11. It shows the ticket group selection step below the status bar
            // inset, with back and intent handlers cached across recompositions.
            11 -> {
                val uiModel = field0 as BulkEventSelectionProps
                val navController = field1 as NavHostController
                val onFilterChanged = field2 as () -> Unit
                val onIntent = field3 as (Any?) -> Unit
                val composer = p0 as GapComposer
                val changed = p1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.bulkeventselection.view.compose.BulkEventSelectionComposables.BulkEventSelection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BulkEventSelectionComposables.kt:128)")
                    }
                    val modifier = Modifier.statusBarsPadding()
                    val ticketGroupSelectionProps = uiModel.ticketGroupSelectionProps
                    // onBack is rebuilt when uiModel or navController changes identity, or when
                    // onFilterChanged changes by equality.
                    val backInvalid =
                        composer.changedInstance(uiModel) or composer.changedInstance(navController) or
                            composer.changed(onFilterChanged)
                    var onBack = composer.rememberedValue()
                    if (backInvalid || onBack === Composer.Empty) {
                        // Back first tries to pop the navigation stack. Only when there is nothing
                        // to pop, and popBackStack returns false, is onFilterChanged invoked.
                        onBack = {
                            if (!navController.popBackStack()) {
                                onFilterChanged.invoke()
                            }
                        }
                        composer.updateRememberedValue(onBack)
                    }
                    // The intent handler is rebuilt when uiModel changes identity or onIntent
                    // changes by equality. It is built from both values together.
                    val intentInvalid = composer.changedInstance(uiModel) or composer.changed(onIntent)
                    var onTicketGroupIntent = composer.rememberedValue()
                    if (intentInvalid || onTicketGroupIntent === Composer.Empty) {
                        onTicketGroupIntent = AboutComposablesExternalSyntheticLambda6(onIntent, uiModel, 11.toByte())
                        composer.updateRememberedValue(onTicketGroupIntent)
                    }
                    BulkEventSelectionTicketGroupSelectionComposables.TicketGroupSelection(
                        modifier,
                        ticketGroupSelectionProps,
                        onBack as () -> Unit,
                        onTicketGroupIntent as (Any?) -> Unit,
                        composer,
                        24576,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Runs for selector 12. It forwards the bulk selection props and both callbacks to
            // BulkEventSelection with a fixed changed value.
            12 -> {
                val bulkEventSelectionComposables = field0 as BulkEventSelectionComposables
                val item = field1 as BulkEventSelectionProps
                val onFilterChanged = field2 as () -> Unit
                val onIntent = field3 as (Any?) -> Unit
                val view = p0 as Composer
                bulkEventSelectionComposables.BulkEventSelection(
                    item,
                    onFilterChanged,
                    onIntent,
                    view,
                    updateChangedFlags(3073),
                )
                Unit
            }

            // Runs for selector 13. It renders the risk preference toggle for the given
            // preference, and changes go to the callback in field3.
            13 -> {
                val riskPreferenceToggleComposables = field0 as RiskPreferenceToggleComposables
                val modifier = field1 as Modifier
                val bulkSmartPricingRiskPreference = field2 as BulkSmartPricingRiskPreference
                val onPreferenceChanged = field3 as (Any?) -> Unit
                val view = p0 as Composer
                riskPreferenceToggleComposables.RiskPreferenceToggle(
                    modifier,
                    bulkSmartPricingRiskPreference,
                    onPreferenceChanged,
                    view,
                    updateChangedFlags(3073),
                )
                Unit
            }

            // Runs for selector 14. field3 holds the orientation and field2 the callback, so they
            // are read out of field order to match SubmittedContent.
            14 -> {
                val uploadSheetComposables = field0 as UgcUploadSheetComposables
                val uri = field1 as Uri
                val submittedUgcOrientation = field3 as UgcImageOrientation
                val canShowContent = field2 as () -> Unit
                val view = p0 as Composer
                uploadSheetComposables.SubmittedContent(
                    uri,
                    submittedUgcOrientation,
                    canShowContent,
                    view,
                    updateChangedFlags(3073),
                )
                Unit
            }

            // Runs for selector 15. It passes three strings to the section details card in field
            // order.
            15 -> {
                val composables = field0 as UgcUploadSheetComposables
                val item = field1 as String
                val item2 = field2 as String
                val item3 = field3 as String
                val view = p0 as Composer
                composables.SectionDetailsCard(item, item2, item3, view, updateChangedFlags(3073))
                Unit
            }

            // Runs for selector 16 and is the root content wrapper. The else path calls
            // ThemedContent directly. The other path hands the same three values to a remembered
            // lambda under the new LocalContext.
            16 -> {
                val context = field0 as Context
                val theme = field1 as DesignSystemTheme
                val sgImageLoader = field2 as SgImageLoader
                val content = field3 as ComposableLambdaImpl
                val composer = p0 as GapComposer
                val changed = p1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.compose.view.core.SgComposeEntrypoint.<anonymous> (SgComposeEntrypoint.kt:41)")
                    }
                    // Provide the given context only when it differs from the one already in the composition.
                    if (context != composer.consume(LocalContext)) {
                        // Separate replace group keys for the two paths keep their slots apart
                        // when the context comparison flips between recompositions.
                        composer.startReplaceGroup(243896400)
                        CompositionLocalProvider(
                            LocalContext provides context,
                            rememberComposableLambda(
                                -367876062,
                                composer,
                                SgComposeEntrypointKtExternalSyntheticLambda3(theme, sgImageLoader, content),
                            ),
                            composer,
                            48,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(244226519)
                        ThemedContent(theme, sgImageLoader, content, composer, 0)
                        composer.end(false)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Runs for selector 17. It wraps the content in a full-width design-system card with
            // no elevation, and onClick may be null.
            17 -> {
                val cardModifier = field0 as Modifier
                val cardContentPadding = field1 as PaddingValues
                val onClick = field2 as (() -> Unit)?
                val cardContent = field3 as ComposableLambdaImpl
                val composer = p0 as GapComposer
                val changed = p1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard.EventTicketsWidgetCard.<anonymous> (EventTicketsWidgetCard.kt:28)")
                    }
                    // A 0.dp border is drawn by Compose as a one-pixel hairline, giving the card a
                    // thin outline in the theme's card shape and colour.
                    DesignSystemCard(
                        cardModifier
                            .fillMaxWidth(1f)
                            .border(
                                0.dp,
                                DesignSystemTheme.getColors(composer).palette.blackAlpha08,
                                DesignSystemTheme.getShapes(composer).card,
                            ),
                        cardContentPadding,
                        null,
                        onClick,
                        DesignSystemCardElevation.None,
                        rememberComposableLambda(
                            2098508821,
                            composer,
                            NewsObserverCompanionExternalSyntheticLambda0(cardContent, 3.toByte()),
                        ),
                        composer,
                        221184,
                        4,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                val actionBarComposables = field0 as TicketsActionBarComposables
                val item = field1 as ImmutableList<*>
                val googleWalletAction = field2 as GoogleWalletAction
                val modifier = field3 as Modifier
                val view = p0 as Composer
                actionBarComposables.TicketsActionBarView(
                    item,
                    googleWalletAction,
                    modifier,
                    view,
                    updateChangedFlags(3073),
                )
                Unit
            }

            // Runs for selector 19 and draws the card's inner box. The ripple is applied only when
            // onClick is non-null, so a card without a click handler shows no press feedback.
            19 -> {
                val interactionSource = field0 as MutableInteractionSource
                val onClick = field2 as (() -> Unit)?
                val contentPadding = field1 as PaddingValues
                val content = field3 as ComposableLambdaImpl
                val composer = p0 as GapComposer
                val changed = p1 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.design.compose.component.control.card.DesignSystemCard.<anonymous>.<anonymous> (DesignSystemCard.kt:83)")
                    }
                    // Indication is applied before padding, so the ripple covers the whole card
                    // area, padding included, while the content is inset.
                    val modifier =
                        Modifier
                            .indication(
                                interactionSource,
                                if (onClick == null) null else ripple(),
                            ).padding(contentPadding)
                    // Minimum constraints are not propagated here, so the content keeps its own
                    // minimum size inside the box.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materializedModifier = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    updater.reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    updater.set(materializedModifier, ComposeUiNode.SetModifier)
                    content.invoke(composer, 0)
                    // Closes the box node after the content has been composed into it.
                    composer.end(true)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Selector 20 uses the alert dialog body defined above.
            20 ->
                invokeDesignSystemAlertDialog(p0, p1)

            // Runs for selector 21. GaEventExpired receives the changed flags and the composer
            // first, then the modifier, the text and the callback.
            21 -> {
                val gaEventExpiredComposables = field0 as GaEventExpiredComposables
                val item = field1 as String
                val onSeeMoreEvents = field2 as () -> Unit
                val modifier = field3 as Modifier
                val view = p0 as Composer
                gaEventExpiredComposables.GaEventExpired(
                    updateChangedFlags(3073),
                    view,
                    modifier,
                    item,
                    onSeeMoreEvents,
                )
                Unit
            }

            // Runs for selector 22. It forwards the quantity circle props, the callback and the
            // modifier with a fixed changed value.
            22 -> {
                val gaTicketQuantityCircleComposables = field0 as GATicketQuantityCircleComposables
                val item = field1 as GATicketQuantityCircleProps
                val onFilterChanged = field2 as () -> Unit
                val modifier = field3 as Modifier
                val view = p0 as Composer
                gaTicketQuantityCircleComposables.GATicketQuantityCircle(
                    item,
                    onFilterChanged,
                    modifier,
                    view,
                    updateChangedFlags(3073),
                )
                Unit
            }

            // Selector 23 delegates to the scrolling title helper defined above.
            23 ->
                invokeHorizontalScrollingTitle(p0, p1)

            // Selector 24 delegates to the tag row helper defined above.
            24 -> {
                invokeVerticalListRow(p0, p1)
            }

            // Runs for selector 25. It passes the modifier and three strings to
            // TicketFaceBackground with a fixed changed value.
            25 -> {
                val modifier = field0 as Modifier
                val item = field1 as String
                val item2 = field2 as String
                val item3 = field3 as String
                val view = p0 as Composer
                TicketFaceBackground(
                    modifier,
                    item,
                    item2,
                    item3,
                    view,
                    updateChangedFlags(1),
                )
                Unit
            }

            // Selectors 26 to 28 delegate to the notification hub and payout helpers defined
            // above.
            26 ->
                invokeMessageList(p0, p1)

            27 ->
                invokeNotificationScreen(p0, p1)

            28 ->
                invokePayoutMethodSelectScreen(p0, p1)

            else -> {
                // The default branch serves selector 29 and any other unlisted value, and renders
                // the event header from props. kickoffDate may be null and is passed on as such.
                val composables = field0 as EventHeaderComposables
                val props = field1 as EventHeaderProps
                val modifier = field2 as Modifier
                val kickoffDate = field3 as Date?
                val view = p0 as Composer
                composables.EventHeader(props, modifier, kickoffDate, view, updateChangedFlags(3073))
                Unit
            }
        }
}
