/*
 * Runs one of several two-argument bodies picked by classId, each casting captured, first and
 * second to the types that body expects; a mismatched type throws ClassCastException. Body 0
 * composes a full-size Box node holding the available-offline bottom sheet, driven by the
 * fragment's showAvailableOfflineBottomSheet flag. Body 1 answers an unclaimed-ticket click
 * message with the unchanged model and a share-link navigation effect. Bodies 2 and 3 hand
 * composition to the item views, and every other id turns a party response into the click message
 * that body 1 handles.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.rally.TitleMetadata
import com.galrotro.eventtickets.view.compose.EventTicketsAvailableOfflineComposables
import kotlin.`LazyKt$$ExternalSyntheticBUOutline0`

/**
 * Two-argument lambda bodies of the tickets carousel, selected by [classId].
 */
class TicketsCarouselFragmentLambda3(
    @JvmField val classId: Byte,
    @JvmField val captured: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Returns Unit from body 0 and the default body, a Pair or null from body 1, and whatever
     * initContent returns from bodies 2 and 3.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                // Content of the fragment's compose view: a full-size box hosting the offline bottom sheet
                val fragment = captured as TicketsCarouselFragment
                val changedFlags = second as Int
                // Only the low two bits of the changed flags are tested: the value 2 means
                // parameters are unchanged, so flags 2 give false and flags 0, 1 or 3 give true.
                val parametersChanged = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composer = first as GapComposer
                // When this is false, skipToGroupEnd keeps the output of the previous composition
                // instead of rebuilding the box.
                if (composer.shouldExecute(forceFlag, parametersChanged)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.eventtickets.view.legacy.carousel.TicketsCarouselFragment.onViewCreated.<anonymous> (TicketsCarouselFragment.kt:545)")
                    }
                    val element = Modifier.fillMaxSize()
                    // Top-start alignment without propagating minimum constraints, the default Box
                    // layout.
                    val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map: PersistentCompositionLocalMap = composer.currentCompositionLocalScope()
                    val modifier = composer.materializeModifier(element)
                    val factory = ComposeUiNode.Constructor
                    // On first composition a new layout node is created; on recomposition the
                    // existing node is reused, and end(true) below closes it either way.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each Updater.set applies its setter only when inserting or when the value
                    // differs from the one stored on the node.
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    val showSheet = fragment.showAvailableOfflineBottomSheet
                    // The callback is rebuilt only when a different fragment instance arrives or
                    // the slot is still empty, so recompositions with the same fragment pass the
                    // same callback instance.
                    val changedInstance = composer.changedInstance(fragment)
                    var remembered = composer.rememberedValue()
                    if (changedInstance || remembered === Composer.Empty) {
                        remembered = TicketsCarouselFragmentLambda2(fragment, 6.toByte())
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val sheetCallback = remembered as () -> Unit
                    EventTicketsAvailableOfflineComposables.EventTicketsAvailableOfflineBottomSheet(
                        showSheet,
                        sheetCallback, composer, 384
                    )
                    // Must pair with startReusableNode above, or the composer's group structure
                    // becomes unbalanced.
                    composer.end(true)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Both branches must leave the group balanced, so skipping still advances to
                    // its end.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val presentation = captured as TicketsCarouselPresentation
                val message = first as Message
                val model = second as Model
                // Only OnClickUnclaimedTicket yields a result: the model is returned unchanged
                // together with the navigation effect built from the message's three values.
                return if (message is Message.OnClickUnclaimedTicket) {
                    Pair(
                        model,
                        presentation.effects.navigateToSharePartyLink(
                            message.shareUrl,
                            message.hostIdentifier,
                            message.eventTitle
                        )
                    )
                } else {
                    `LazyKt$$ExternalSyntheticBUOutline0`.m()
                    // Any other message type gives null.
                    null
                }
            }
            // Forwards the composer and changed flags straight to the enhanced item view's content
            // function.
            2 -> return TicketsCarouselEnhancedItemView.initContent(
                captured as TicketsCarouselEnhancedItemView,
                first as Composer, second as Int
            )
            3 -> return TicketsCarouselItemView.initContent(captured as TicketsCarouselItemView, first as Composer, second as Int)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = captured as (Any?) -> Any?
                val response = first as EventTicketsPartyResponse
                // Metadata may be null and is passed on as is, while the host's calculated name
                // fills the message's second value.
                val metadata = second as TitleMetadata?
                callback(
                    Message.OnClickUnclaimedTicket(
                        response.shareUrl,
                        response.host.calculatedName, metadata
                    )
                )
                // The message is only handed to the captured callback; this body itself returns
                // Unit.
                return Unit
            }
        }
    }
}
