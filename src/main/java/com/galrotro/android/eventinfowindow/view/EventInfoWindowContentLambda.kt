/*
 * Builds the body of a BoxWithConstraints for an event info window whose header collapses as the
 * content scrolls. It lays out five pieces in order: a toolbar backdrop under the status bar, a
 * header column, a content surface that fills the height left below the header, and a pinned
 * toolbar on top. The header column holds the performer image with a canvas over it, the titles
 * and the buttons. A single collapseProgress value drives alphas, translations and fades through
 * graphics-layer lambdas, and toolbarState feeds the header layers, the size listener and the
 * header height. Two MutableFloatStates are handed to position listeners and read back to work out
 * horizontal title offsets. Every remembered value is read from the composer's slots in a fixed
 * sequence, so the remember blocks must run in the same order on each pass.
 */
package com.galrotro.android.eventinfowindow.view

import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.layout.OnRemeasuredModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.MathHelpersKt
import com.google.protobuf.`MessageSchema$$ExternalSyntheticOutline1`
import com.galrotro.android.browse.view.`BrowseComposablesKt$$ExternalSyntheticLambda31`
import com.galrotro.android.compose.extensions.`LazyListsKt$$ExternalSyntheticLambda0`
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemTextKt
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProps
import com.galrotro.android.image.compose.SgImageKt
import com.galrotro.android.maps.view.`MapComposablesKt$$ExternalSyntheticLambda6`
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.listingdetail.view.compose.`CheckoutWebViewComposables$$ExternalSyntheticLambda9`
import org.threeten.bp.`DayOfWeek$$ExternalSyntheticOutline0`

/**
 * Captures at construction everything the box content needs and renders it in invoke. Because it
 * is a Function3 of scope, composer and changed flags, it can be passed wherever composable box
 * content with that shape is expected.
 */
internal class EventInfoWindowContentLambda(
    private val containerColor: Long,
    private val toolbarState: EventInfoWindowToolbarState,
    private val density: Density,
    private val props: EventInfoWindowProps,
    private val collapseProgress: State<Float>,
    private val maxOffsetX: Float,
    private val maxOffsetY: Float,
    private val subtitle: String,
    private val firstOffsetState: MutableFloatState,
    private val secondOffsetState: MutableFloatState,
    private val nestedScrollConnection: `EventInfoWindowComposables$ContentScreen$nestedScrollConnection$1$1`,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {

    /**
     * Remembered values come back typed as Any and are cast to function types, hence the
     * suppression. Each rememberedValue call takes the next slot in sequence, so adding, removing
     * or reordering a remember block changes which slot every later block reads.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: BoxWithConstraintsScope,
        composer: Composer,
        changed: Int
    ) {
        // Starts from the caller's flags and adds this composer's own verdict on whether scope
        // changed.
        var dirty = changed
        // A zero in the scope bits (mask 6) means the caller did not say whether scope changed, so
        // the composer compares it: 4 marks it changed, 2 marks it the same.
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as GapComposer).changed(scope)) 4 else 2
        }
        // Skipping is only possible when the masked bits equal exactly 18. For example, changed=0
        // with an unchanged scope gives dirty=2, and 2 and 0x13 is 2, so the body still runs.
        val shouldRecompose = (dirty and 0x13) != 18
        val composer1 = composer as GapComposer
        // When the composer declines to execute, the else branch skips to the group end and keeps
        // the previous output.
        if (composer1.shouldExecute(dirty and 1, shouldRecompose)) {
            // Tracing runs only while a trace is being recorded, and this start pairs with the
            // traceEventEnd at the bottom.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    "com.galrotro.android.eventinfowindow.view.EventInfoWindowComposables.ContentScreen.<anonymous>.<anonymous> (EventInfoWindowComposables.kt:237)"
                )
            }
            val companion = Modifier.Companion
            // A slot still holding this sentinel has never been written, and each remember block
            // below uses that check to build its value on the first pass.
            val empty = Composer.Companion.Empty

            // Toolbar background below the status bar, faded in by the collapse progress
            val toolbarBackground = SizeKt.fillMaxWidth(companion, 1.0f)
            // The alpha equals collapseProgress, so the backdrop is transparent at 0, half-opaque
            // at 0.5 and a solid containerColor at 1.
            val toolbarColor = Color.`copy_wmQWz5c$default`(containerColor, collapseProgress.value)
            val rectangle = RectangleShapeKt.RectangleShape
            // The background comes before the status-bar padding, so the colour also covers the
            // inset area. The 56dp height applies inside that padding, which makes the box the
            // status-bar height plus 56dp.
            BoxKt.Box(
                SizeKt.height_3ABfNKs(
                    WindowInsetsPadding_androidKt.windowInsetsPadding(
                        BackgroundKt.background_bw27NRU(toolbarBackground, toolbarColor, rectangle),
                        WindowInsetsPadding_androidKt.statusBarsLambda
                    ),
                    56.0f
                ),
                composer1,
                0
            )

            // Collapsing header column
            val headerLayerChanged = composer1.changed(toolbarState)
            // The header layer lambda is rebuilt only when the toolbarState instance differs from
            // the last pass, and otherwise the stored one is reused.
            var headerLayer = composer1.rememberedValue()
            if (headerLayerChanged || headerLayer === empty) {
                headerLayer = `EventInfoWindowComposables$$ExternalSyntheticLambda8`(toolbarState, 0.toByte())
                composer1.updateRememberedValue(headerLayer)
            }
            val headerModifier = GraphicsLayerModifierKt.graphicsLayer(
                companion,
                headerLayer as Function1<GraphicsLayerScope, Unit>
            )
            // The size listener uses its own slot keyed on the same toolbarState. It sits after
            // graphicsLayer, which does not alter layout size, so it reports the column's measured
            // size.
            val sizeListenerChanged = composer1.changed(toolbarState)
            var sizeListener = composer1.rememberedValue()
            if (sizeListenerChanged || sizeListener === empty) {
                sizeListener = `EventInfoWindowComposables$$ExternalSyntheticLambda8`(toolbarState, 1.toByte())
                composer1.updateRememberedValue(sizeListener)
            }
            val headerSizedModifier = OnRemeasuredModifierKt.onSizeChanged(
                headerModifier,
                sizeListener as Function1<IntSize, Unit>
            )
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Companion.Start
            // The header column stacks its children from the top and aligns them to the start
            // edge.
            val headerPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer1, 0)
            val headerHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer1).hashCode()
            val headerLocals = composer1.currentCompositionLocalScope()
            val headerMaterialized = ComposedModifierKt.materializeModifier(composer1, headerSizedModifier)
            val constructor = ComposeUiNode.Companion.Constructor
            // On the first composition a new layout node is created, and on later passes the
            // existing node is reused in place.
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor)
            } else {
                composer1.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            // Each set_impl writes to the node only when the value differs from what was last
            // applied, so unchanged policies, locals and modifiers cost nothing on recomposition.
            Updater.set_impl(composer1, headerPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            Updater.set_impl(composer1, headerLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            Updater.set_impl(composer1, headerHash, setKeyHash)
            val deactivatedAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
            Updater.reconcile_impl(composer1, deactivatedAssertion)
            val setModifier = ComposeUiNode.Companion.SetModifier
            Updater.set_impl(composer1, headerMaterialized, setModifier)

            // Performer image with a gradient canvas on top
            val imageBoxModifier = ClipKt.clipToBounds(SizeKt.fillMaxWidth(companion, 1.0f))
            val topStart = Alignment.Companion.TopStart
            // The image box aligns its children to the top start and does not pass its minimum
            // constraints down.
            val imageBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
            val imageBoxHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer1).hashCode()
            val imageBoxLocals = composer1.currentCompositionLocalScope()
            val imageBoxMaterialized = ComposedModifierKt.materializeModifier(composer1, imageBoxModifier)
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor)
            } else {
                composer1.useNode()
            }
            Updater.set_impl(composer1, imageBoxPolicy, setMeasurePolicy)
            Updater.set_impl(composer1, imageBoxLocals, setLocals)
            `Scale$$ExternalSyntheticOutline0`.m(imageBoxHash, composer1, setKeyHash, composer1, deactivatedAssertion)
            Updater.set_impl(composer1, imageBoxMaterialized, setModifier)
            val event = props.event
            // The url is null when the event has no performers, the list is empty, or the first
            // performer has no images. The null url is passed to SgImage unchanged.
            val maybePerformer: Performer? = event.performers?.firstOrNull()
            val bestPermissableSizeUrl = maybePerformer?.images?.getBestPermissableSizeUrl(800, 400)
            // Height follows from the width through this ratio, so a 360dp-wide box gives an image
            // 176dp tall. The box's clipToBounds cuts off anything the toolbarState layer moves
            // outside it.
            val imageModifier = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(companion, 1.0f), 2.0454545f, false)
            val imageLayerChanged = composer1.changed(toolbarState)
            var imageLayer = composer1.rememberedValue()
            if (imageLayerChanged || imageLayer === empty) {
                imageLayer = `EventInfoWindowComposables$$ExternalSyntheticLambda8`(toolbarState, 2.toByte())
                composer1.updateRememberedValue(imageLayer)
            }
            // Crop fills the fixed-ratio area and trims overflow rather than letterboxing. The
            // event title goes in the second argument.
            SgImageKt.SgImage(
                bestPermissableSizeUrl,
                event.title,
                GraphicsLayerModifierKt.graphicsLayer(imageModifier, imageLayer as Function1<GraphicsLayerScope, Unit>),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ContentScale.Companion.Crop,
                0.0f,
                null,
                null,
                composer1,
                0,
                48,
                30712
            )
            // The Path is remembered with no keys, so one instance lives for the whole composition
            // and is reused on every draw.
            var pathValue = composer1.rememberedValue()
            if (pathValue === empty) {
                pathValue = AndroidPath_androidKt.Path()
                composer1.updateRememberedValue(pathValue)
            }
            val path = pathValue as Path
            // matchParentSize makes the canvas take the image box's size without taking part in
            // measuring it, so the box size still comes from the image alone.
            val canvasModifier = with(BoxScopeInstance) { companion.matchParentSize() }
            // The draw lambda is keyed on the path instance and containerColor. collapseProgress
            // is handed over as a State rather than a number, so a progress change does not
            // rebuild this lambda.
            val drawChanged = composer1.changedInstance(path) or composer1.changed(containerColor)
            var onDraw = composer1.rememberedValue()
            if (drawChanged || onDraw === empty) {
                onDraw = `EventInfoWindowComposables$$ExternalSyntheticLambda16`(path, containerColor, collapseProgress)
                composer1.updateRememberedValue(onDraw)
            }
            CanvasKt.Canvas(0, composer1, canvasModifier, onDraw as Function1<DrawScope, Unit>)
            // Closes the image box node opened above. Each end(true) must match one
            // startReusableNode.
            composer1.end(true)

            // Titles and buttons below the image
            val infoModifier = BackgroundKt.background_bw27NRU(
                SizeKt.fillMaxWidth(companion, 1.0f),
                containerColor,
                rectangle
            )
            // The info column reuses the header's top/start arrangement and carries a
            // containerColor background across the full width.
            val infoPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer1, 0)
            val infoHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer1).hashCode()
            val infoLocals = composer1.currentCompositionLocalScope()
            val infoMaterialized = ComposedModifierKt.materializeModifier(composer1, infoModifier)
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor)
            } else {
                composer1.useNode()
            }
            Updater.set_impl(composer1, infoPolicy, setMeasurePolicy)
            Updater.set_impl(composer1, infoLocals, setLocals)
            `Scale$$ExternalSyntheticOutline0`.m(infoHash, composer1, setKeyHash, composer1, deactivatedAssertion)
            Updater.set_impl(composer1, infoMaterialized, setModifier)
            // remaining is the share of the collapse still to go, and squaring it gives an
            // ease-out curve.
            val remaining = 1.0f - collapseProgress.value
            // For example, progress 0.5 gives remaining 0.5 and normalizedProgress 1 − 0.25 =
            // 0.75, so the values below move fast early in the collapse and slowly near the end.
            val normalizedProgress = 1.0f - remaining * remaining
            // At normalizedProgress 0.75, shadowAlpha is 1 − 0.2·0.75 = 0.85 and secondShadowAlpha
            // is about 0.868. At density 2, shadowOffsetPx is 104px·0.75 = 78px.
            val shadowAlpha: Float = MathHelpersKt.lerp(1.0f, 0.8f, normalizedProgress)
            val secondShadowAlpha: Float = MathHelpersKt.lerp(1.0f, 0.8235294f, normalizedProgress)
            val shadowOffsetPx: Float = MathHelpersKt.lerp(0.0f, density.toPx_0680j_4(52.0f), normalizedProgress)
            // maxCollapsedAmount comes from toolbarState, is converted to Float and is shared by
            // both translation formulas below.
            val maxCollapsedScroll = toolbarState.maxCollapsedAmount.toFloat()
            // The translation stays zero until firstOffsetState holds a positive value and
            // maxCollapsedScroll is positive. Otherwise it scales with progress: maxOffsetX 300,
            // offset 100, maxCollapsedScroll 200 and progress 0.5 give (300 − 100 + 200)·0.5 =
            // 200px.
            val firstTranslationX: Float = run {
                if (firstOffsetState.value <= 0f) {
                    return@run 0f
                }
                if (maxCollapsedScroll <= 0f) {
                    return@run 0f
                } else {
                    return@run (maxOffsetX - firstOffsetState.value + maxCollapsedScroll) * collapseProgress.value
                }
            }
            // This mirrors the first translation but pairs secondOffsetState with maxOffsetY. It
            // feeds the subtitle layer, while the first feeds the title box.
            val secondTranslationX: Float = run {
                if (secondOffsetState.value <= 0f) {
                    return@run 0f
                }
                if (maxCollapsedScroll <= 0f) {
                    return@run 0f
                } else {
                    return@run (maxOffsetY - secondOffsetState.value + maxCollapsedScroll) * collapseProgress.value
                }
            }
            // Each branch opens a replace group with its own key, so switching between
            // general-admission and other events swaps the group cleanly. The empty else group
            // keeps the group structure balanced.
            if (event.isGeneralAdmission) {
                composer1.startReplaceGroup(916454215)
                // The label fades over the first half of the collapse. Progress 0.25 gives 1 − 0.5
                // = 0.5, and anything from 0.5 up clamps to 0.
                val progress = (1.0f - collapseProgress.value / 0.5f).coerceIn(0f, 1f)
                val generalAdmission = StringResources_androidKt.stringResource(
                    composer1,
                    com.galrotro.android.R.string.sg_general_admission
                )
                val generalAdmissionStyle = DesignSystemTypography.Style.Text1
                val generalAdmissionColor = DesignSystemTypography.Color.Link
                DesignSystemTheme.Companion.getDimensions(composer1)
                DesignSystemTheme.Companion.getDimensions(composer1)
                val generalAdmissionModifier = PaddingKt.`padding_qDBjuR0$default`(companion, 20.0f, 0.0f, 0.0f, 8.0f, 6)
                // The label's layer lambda is rebuilt only when its progress or shadowOffsetPx
                // changes.
                val generalAdmissionChanged = composer1.changed(progress) or composer1.changed(shadowOffsetPx)
                var generalAdmissionLayer = composer1.rememberedValue()
                if (generalAdmissionChanged || generalAdmissionLayer === empty) {
                    generalAdmissionLayer = `MapComposablesKt$$ExternalSyntheticLambda6`(progress, shadowOffsetPx, 6.toByte())
                    composer1.updateRememberedValue(generalAdmissionLayer)
                }
                DesignSystemTextKt.DesignSystemText_8zvpuuA(
                    GraphicsLayerModifierKt.graphicsLayer(
                        generalAdmissionModifier,
                        generalAdmissionLayer as Function1<GraphicsLayerScope, Unit>
                    ),
                    generalAdmission,
                    generalAdmissionStyle,
                    generalAdmissionColor,
                    null,
                    0,
                    false,
                    0,
                    0,
                    0L,
                    null,
                    null,
                    composer1,
                    3456,
                    0,
                    4080
                )
                // Closes the general-admission replace group before the shared title code runs.
                composer1.end(false)
            } else {
                composer1.startReplaceGroup(917391190)
                composer1.end(false)
            }
            // The title's progress saturates early: collapse 0.15 gives 0.5, and from 0.3 on it
            // stays at 1.
            val titleProgress = (collapseProgress.value / 0.3f).coerceIn(0f, 1f)
            val titleBoxModifier = `MessageSchema$$ExternalSyntheticOutline1`.m(composer1, companion, 20.0f, 0.0f, 2)
            var titlePositionListener = composer1.rememberedValue()
            if (titlePositionListener === empty) {
                // This listener is remembered without keys, so it is built once around
                // firstOffsetState. That state object is then read by the firstTranslationX
                // calculation on later passes.
                titlePositionListener = `EventInfoWindowComposables$$ExternalSyntheticLambda18`(firstOffsetState, 0.toByte())
                composer1.updateRememberedValue(titlePositionListener)
            }
            val titlePositionedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(
                titleBoxModifier,
                titlePositionListener as Function1<LayoutCoordinates, Unit>
            )
            // All three inputs key the title box layer, so a change in any one of them rebuilds
            // it.
            val titleBoxChanged = composer1.changed(shadowAlpha) or composer1.changed(shadowOffsetPx) or
                composer1.changed(firstTranslationX)
            var titleBoxLayer = composer1.rememberedValue()
            if (titleBoxChanged || titleBoxLayer === empty) {
                titleBoxLayer = `EventInfoWindowComposables$$ExternalSyntheticLambda9`(
                    shadowAlpha,
                    shadowOffsetPx,
                    firstTranslationX,
                    1.toByte()
                )
                composer1.updateRememberedValue(titleBoxLayer)
            }
            val titleBoxLayeredModifier = GraphicsLayerModifierKt.graphicsLayer(
                titlePositionedModifier,
                titleBoxLayer as Function1<GraphicsLayerScope, Unit>
            )
            // The title box stacks the full and short title texts at the same top-start corner.
            // Their layers, both driven by titleProgress, decide how they look at each stage of
            // the collapse.
            val titleBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
            val titleBoxHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer1).hashCode()
            val titleBoxLocals = composer1.currentCompositionLocalScope()
            val titleBoxMaterialized = ComposedModifierKt.materializeModifier(composer1, titleBoxLayeredModifier)
            composer1.startReusableNode()
            if (composer1.inserting) {
                composer1.createNode(constructor)
            } else {
                composer1.useNode()
            }
            Updater.set_impl(composer1, titleBoxPolicy, setMeasurePolicy)
            Updater.set_impl(composer1, titleBoxLocals, setLocals)
            `Scale$$ExternalSyntheticOutline0`.m(titleBoxHash, composer1, setKeyHash, composer1, deactivatedAssertion)
            Updater.set_impl(composer1, titleBoxMaterialized, setModifier)
            val titleStyle = DesignSystemTypography.Style.Heading3
            // The full title's layer is keyed only on titleProgress. Each of the two title texts
            // owns a separate slot even though both read the same value.
            val fullTitleChanged = composer1.changed(titleProgress)
            var fullTitleLayer = composer1.rememberedValue()
            if (fullTitleChanged || fullTitleLayer === empty) {
                fullTitleLayer = `BrowseComposablesKt$$ExternalSyntheticLambda31`(titleProgress, 3.toByte())
                composer1.updateRememberedValue(fullTitleLayer)
            }
            DesignSystemTextKt.DesignSystemText_8zvpuuA(
                GraphicsLayerModifierKt.graphicsLayer(companion, fullTitleLayer as Function1<GraphicsLayerScope, Unit>),
                event.title,
                titleStyle,
                null,
                null,
                0,
                false,
                0,
                0,
                0L,
                null,
                null,
                composer1,
                384,
                0,
                4088
            )
            // The short title gets its own remembered layer built from the same titleProgress, and
            // it is rebuilt only when that value changes.
            val shortTitleChanged = composer1.changed(titleProgress)
            var shortTitleLayer = composer1.rememberedValue()
            if (shortTitleChanged || shortTitleLayer === empty) {
                shortTitleLayer = `BrowseComposablesKt$$ExternalSyntheticLambda31`(titleProgress, 4.toByte())
                composer1.updateRememberedValue(shortTitleLayer)
            }
            DesignSystemTextKt.DesignSystemText_8zvpuuA(
                GraphicsLayerModifierKt.graphicsLayer(companion, shortTitleLayer as Function1<GraphicsLayerScope, Unit>),
                event.title,
                titleStyle,
                null,
                null,
                2,
                false,
                0,
                1,
                0L,
                null,
                null,
                composer1,
                100860288,
                0,
                3800
            )
            // Closes the title box. The subtitle that follows is a direct child of the info
            // column.
            composer1.end(true)
            val subtitleStyle = DesignSystemTypography.Style.Text1Strong
            val subtitleColor = DesignSystemTypography.Color.Secondary
            val subtitleModifier = `MessageSchema$$ExternalSyntheticOutline1`.m(composer1, companion, 20.0f, 0.0f, 2)
            var subtitlePositionListener = composer1.rememberedValue()
            if (subtitlePositionListener === empty) {
                // This listener is built once around secondOffsetState, which secondTranslationX
                // reads on later passes.
                subtitlePositionListener = `EventInfoWindowComposables$$ExternalSyntheticLambda18`(secondOffsetState, 1.toByte())
                composer1.updateRememberedValue(subtitlePositionListener)
            }
            val subtitlePositionedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(
                subtitleModifier,
                subtitlePositionListener as Function1<LayoutCoordinates, Unit>
            )
            // The subtitle layer uses secondShadowAlpha, which eases to about 0.824 instead of
            // 0.8, together with the shared offset and its own translation.
            val subtitleChanged = composer1.changed(secondShadowAlpha) or composer1.changed(shadowOffsetPx) or
                composer1.changed(secondTranslationX)
            var subtitleLayer = composer1.rememberedValue()
            if (subtitleChanged || subtitleLayer === empty) {
                subtitleLayer = `EventInfoWindowComposables$$ExternalSyntheticLambda9`(
                    secondShadowAlpha,
                    shadowOffsetPx,
                    secondTranslationX,
                    0.toByte()
                )
                composer1.updateRememberedValue(subtitleLayer)
            }
            DesignSystemTextKt.DesignSystemText_8zvpuuA(
                GraphicsLayerModifierKt.graphicsLayer(
                    subtitlePositionedModifier,
                    subtitleLayer as Function1<GraphicsLayerScope, Unit>
                ),
                subtitle,
                subtitleStyle,
                subtitleColor,
                null,
                0,
                false,
                0,
                0,
                0L,
                null,
                null,
                composer1,
                3456,
                0,
                4080
            )
            // Closes the info column. The buttons row that follows is a child of the header column
            // itself.
            composer1.end(true)

            // Buttons fade out and slide while collapsing
            val buttonRowProgress = (1.0f - collapseProgress.value / 0.3f).coerceIn(0f, 1f)
            val buttonRowMaxOffsetPx = density.toPx_0680j_4(15.0f)
            val buttonRowFraction = collapseProgress.value / 0.3f
            // The offset grows with progress and is capped at 15dp. At density 3 and progress 0.15
            // that is 45px·0.5 = 22.5px, and progress 0.6 caps it at the full 45px.
            val buttonRowOffsetPx = buttonRowMaxOffsetPx * (if (buttonRowFraction > 1.0f) 1.0f else buttonRowFraction)
            val buttonRowModifier = PaddingKt.padding_VpY3zN4(
                companion,
                20.0f,
                `DayOfWeek$$ExternalSyntheticOutline0`.m(composer1, composer1).contentVerticalSpacingMedium
            )
            // The buttons row layer is rebuilt only when its fade value or its offset changes.
            val buttonRowChanged = composer1.changed(buttonRowProgress) or composer1.changed(buttonRowOffsetPx)
            var buttonRowLayer = composer1.rememberedValue()
            if (buttonRowChanged || buttonRowLayer === empty) {
                buttonRowLayer = `MapComposablesKt$$ExternalSyntheticLambda6`(buttonRowProgress, buttonRowOffsetPx, 5.toByte())
                composer1.updateRememberedValue(buttonRowLayer)
            }
            val buttonRowLayeredModifier = GraphicsLayerModifierKt.graphicsLayer(
                buttonRowModifier,
                buttonRowLayer as Function1<GraphicsLayerScope, Unit>
            )
            val composables = EventInfoWindowComposables
            // Visibility and tracked state, plus the track and share callbacks, come straight from
            // props. The modifier carries the fade and slide layer built above.
            composables.ButtonsRow(
                buttonRowLayeredModifier,
                props.isHiddenEvent,
                props.isTracked,
                props.onTrackToggleClicked,
                props.onShareClicked,
                composer1,
                196608
            )
            // Closes the header column opened at the top, so every node this body started is now
            // closed.
            composer1.end(true)

            // Content surface fills the space left below the header
            var maxHeightValue = composer1.rememberedValue()
            // derivedStateOf is created once and recomputes from toolbarState on its own. Reading
            // maxHeightPx.value below subscribes this composition to it.
            if (maxHeightValue === empty) {
                maxHeightValue = SnapshotStateKt.derivedStateOf(
                    `EventInfoWindowComposables$$ExternalSyntheticLambda4`(toolbarState, 1.toByte()) as () -> Float
                )
                composer1.updateRememberedValue(maxHeightValue)
            }
            val maxHeightPx = maxHeightValue as State<Float>
            // The surface takes whatever the box's maximum height leaves after the header. With
            // maxHeight 800dp and 600px at density 2, that is 800 − 300 = 500dp.
            val height = Dp(scope.getMaxHeight_D9Ej5fM() - density.toDp_u2uoSUM(maxHeightPx.value))
            // A header taller than the available space would give a negative height, so it is
            // clamped to 0dp.
            val height1 = height.coerceAtLeast(Dp(0.0f))
            var offset = composer1.rememberedValue()
            if (offset === empty) {
                // The lambda form of offset is read during placement, so the surface follows the
                // header height without rebuilding this modifier. It is built once around the
                // derived state.
                offset = `CheckoutWebViewComposables$$ExternalSyntheticLambda9`(maxHeightPx, 2.toByte())
                composer1.updateRememberedValue(offset)
            }
            // The fixed key keeps the same content lambda across recompositions. The content
            // receives props and the nested scroll connection, so scrolling inside it can drive
            // the collapse.
            SurfaceKt.Surface_F_jzlyU(
                SizeKt.height_3ABfNKs(
                    OffsetKt.offset(companion, offset as Function1<Density, IntOffset>),
                    height1.value
                ),
                null,
                containerColor,
                0L,
                null,
                0.0f,
                ComposableLambdaKt.rememberComposableLambda(
                    -1332376644,
                    composer1,
                    `LazyListsKt$$ExternalSyntheticLambda0`(props, nestedScrollConnection, 25.toByte())
                ),
                composer1,
                1572864,
                58
            )
            // Emitted last among the box's children, so the pinned toolbar draws above the header
            // and the surface. It reads the current collapse progress and the close callback.
            composables.PinnedToolbar(collapseProgress.value, props.onCloseClicked, composer1, 384)
            // Closes the trace section opened at the top of the executed branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Reached only when the body is skipped, leaving this group's earlier output in place.
            composer1.skipToGroupEnd()
        }
    }
}
