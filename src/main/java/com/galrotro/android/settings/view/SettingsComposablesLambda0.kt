/*
 * Implements one two-argument function whose behavior is picked by classId: id 0 watches lifecycle
 * events and passes each resume after the first to the settings content, id 1 builds the inline
 * notification card's row, image and text column directly through the composer, and ids 2 to 5
 * plus any other id re-call one settings composable with the two captured values. The first and
 * second fields carry the captured values for whichever branch runs, and their casts succeed only
 * when the constructor got the types that branch expects. In branch 1 the remembered slots are
 * read and written in a fixed order, so each composition must visit them in the same sequence.
 */
package com.galrotro.android.settings.view

import ai.sierra.sdk.`AgentConfig$$ExternalSyntheticOutline0`
import android.graphics.Rect
import android.view.View
import androidx.compose.animation.`Scale$$ExternalSyntheticOutline0`
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.galrotro.android.R
import com.galrotro.android.about.view.AboutComposablesLambda15
import com.galrotro.android.compose.extensions.drawableImageBitmap
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.settings.presentation.SettingsCardProps
import com.galrotro.android.settings.presentation.SettingsProps
import com.galrotro.android.settings.presentation.SettingsRowProps
import com.galrotro.listingdetail.view.compose.CheckoutWebViewComposablesLambda9

class SettingsComposablesLambda0(
  val first: Any?,
  val second: Any?,
  val classId: Byte,
) : Function2<Any?, Any?, Any?> {

  /**
   * Secondary constructor takes classId first, discards the Int, and delegates with first, second
   * and classId in the primary order.
   */
  constructor(classId: Byte, unused: Int, first: Any?, second: Any?) : this(first, second, classId)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (classId) {
      0.toByte() -> {
        // Lifecycle observer: every resume after the first one is reported to the content
        val hasResumed = first as MutableState<Boolean>
        val props = second as State<SettingsProps>
        val event = p2 as Lifecycle.Event
        // Only ON_RESUME matters; the flag is set after the check, so the first resume calls
        // nothing and every later one, for example returning from another screen, calls
        // onScreenResumed.
        if (event == Lifecycle.Event.ON_RESUME) {
          if (hasResumed.value) {
            // If props is not Content at that moment the resume is dropped, but the flag still
            // becomes true below.
            val content = props.value as? SettingsProps.Content
            if (content != null) {
              content.onScreenResumed.invoke()
            }
          }
          hasResumed.value = true
        }
        return Unit
      }
      1.toByte() -> {
        // Content of the inline "enable notifications" card
        val buttonText = first as String
        val onButtonClick = second as Function0<Unit>
        val composer = p1 as Composer
        val changed = p2 as Int
        // shouldExecute gets whether the low two bits of changed differ from 2, plus the lowest
        // bit; when it returns false the whole body is skipped and skipToGroupEnd keeps the
        // previous output.
        val shouldRun = (changed and 3) != 2
        val skipFlag = changed and 1
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(skipFlag, shouldRun)) {
          if (isTraceInProgress()) {
            traceEventStart("com.galrotro.android.settings.view.EnableNotificationsCtaComposables.InlineCard.<anonymous> (EnableNotificationsCtaComposables.kt:61)")
          }
          // Full-width row with the tertiary background; its node is created on first insertion
          // and reused on recomposition, then its measure policy, locals, key hash and modifier
          // are applied.
          val rowModifier = Modifier.fillMaxWidth(1.0f)
            .background(DesignSystemTheme.getColors(gapComposer).backgroundTertiary, RectangleShape)
          val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, gapComposer, 0)
          val rowKeyHash = gapComposer.compositeKeyHashCode.hashCode()
          val rowLocals = gapComposer.currentCompositionLocalMap
          val materializedRowModifier = gapComposer.materializeModifier(rowModifier)
          val nodeFactory = ComposeUiNode.Constructor
          gapComposer.startReusableNode()
          if (gapComposer.inserting) {
            gapComposer.createNode(nodeFactory)
          } else {
            gapComposer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          Updater<ComposeUiNode>(gapComposer).set(rowPolicy, setMeasurePolicy)
          val setLocals = ComposeUiNode.SetResolvedCompositionLocals
          Updater<ComposeUiNode>(gapComposer).set(rowLocals, setLocals)
          val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
          Updater<ComposeUiNode>(gapComposer).set(rowKeyHash, setCompositeKeyHash)
          val applyOnDeactivated = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
          Updater<ComposeUiNode>(gapComposer).reconcile(applyOnDeactivated)
          val setModifier = ComposeUiNode.SetModifier
          Updater<ComposeUiNode>(gapComposer).set(materializedRowModifier, setModifier)

          // Remembered slots follow in a fixed order (initial flag, rotation, frame, visibility,
          // effect, draw block, positioning callback, click wrapper); Composer.Empty marks a slot
          // not yet filled, so each value is built only on first composition.
          var initialVisibilityValue = gapComposer.rememberedValue()
          val empty = Composer.Empty
          if (initialVisibilityValue === empty) {
            initialVisibilityValue = false
            gapComposer.updateRememberedValue(initialVisibilityValue)
          }
          val initialVisibility = initialVisibilityValue as Boolean
          var rotationValue = gapComposer.rememberedValue()
          if (rotationValue === empty) {
            // With the initial flag fixed at false, rotation starts at 90f; a true flag would
            // start it at 0f.
            rotationValue = mutableFloatStateOf(if (initialVisibility) 0.0f else 90.0f)
            gapComposer.updateRememberedValue(rotationValue)
          }
          val rotation = rotationValue as MutableFloatState
          val view = gapComposer.consume(LocalView) as View
          var frameValue = gapComposer.rememberedValue()
          if (frameValue === empty) {
            val frame = Rect()
            frameValue = frame
            // The visible display frame is read once, at first composition, into the remembered
            // Rect; later window changes do not refresh it here.
            view.getWindowVisibleDisplayFrame(frame)
            gapComposer.updateRememberedValue(frameValue)
          }
          val visibleFrame = frameValue as Rect
          var visibleValue = gapComposer.rememberedValue()
          if (visibleValue === empty) {
            visibleValue = mutableStateOf(initialVisibility)
            gapComposer.updateRememberedValue(visibleValue)
          }
          val isVisible = visibleValue as MutableState<Boolean>
          // Reading the visibility value makes it the effect key, so the effect launched below is
          // cancelled and restarted each time isVisible flips.
          val visibleKey = isVisible.value
          var effectValue = gapComposer.rememberedValue()
          if (effectValue === empty) {
            // The effect block is remembered once and captures both the visibility state and the
            // rotation state.
            effectValue = InlineCardRotationEffect(isVisible, rotation, null)
            gapComposer.updateRememberedValue(effectValue)
          }
          LaunchedEffect(gapComposer, visibleKey, effectValue as Function2<*, *, *>)
          // Animates toward rotation.floatValue with a spring of damping ratio 1 and stiffness
          // 200, so a jump from 90f to 0f settles without overshoot.
          val animatedRotation = animateFloatAsState(rotation.floatValue, spring(1.0f, 200.0f), null, null,
            gapComposer, 48, 28)
          val bitmap = drawableImageBitmap(gapComposer, R.drawable.enable_notifications_cta)
          // Image sits at the row's bottom with weight 0.6 and no forced fill; next to the
          // column's weight 1, it gets at most 0.6/1.6, about 37.5%, of the space left after
          // unweighted children.
          val imageModifier = RowScopeInstance.run { Modifier.align(Alignment.Bottom).weight(0.6f, false) }
          // The draw block is rebuilt only when a different animated State object arrives; it
          // receives that State object, not a sampled value.
          val rotationChanged = gapComposer.changed(animatedRotation)
          var drawValue = gapComposer.rememberedValue()
          if (rotationChanged || drawValue === empty) {
            drawValue = CheckoutWebViewComposablesLambda9(animatedRotation, 4.toByte())
            gapComposer.updateRememberedValue(drawValue)
          }
          Image(bitmap, null, imageModifier.drawWithCache(drawValue as CacheDrawScope.() -> DrawResult),
            gapComposer, 48)

          val columnArrangement = Arrangement.spacedBy(DesignSystemTheme.getDimensions(gapComposer).contentVerticalSpacingStandard)
          val centeredModifier = RowScopeInstance.run { Modifier.align(Alignment.CenterVertically) }
          val topMargin = DesignSystemTheme.getDimensions(gapComposer).contentVerticalMargin
          val bottomMargin = DesignSystemTheme.getDimensions(gapComposer).contentVerticalMargin
          DesignSystemTheme.getDimensions(gapComposer)
          // Text column is centered vertically, padded by the theme's vertical margin at top and
          // bottom and 20dp at the end, and with weight 1 and fill it takes all the weighted space
          // the image leaves.
          val columnModifier = RowScopeInstance.run {
            centeredModifier.padding(top = topMargin, end = 20.0f.dp, bottom = bottomMargin).weight(1.0f, true)
          }
          val columnPolicy = columnMeasurePolicy(columnArrangement, Alignment.Start, gapComposer, 0)
          val columnKeyHash = gapComposer.compositeKeyHashCode.hashCode()
          val columnLocals = gapComposer.currentCompositionLocalMap
          val materializedColumnModifier = gapComposer.materializeModifier(columnModifier)
          gapComposer.startReusableNode()
          if (gapComposer.inserting) {
            gapComposer.createNode(nodeFactory)
          } else {
            gapComposer.useNode()
          }
          Updater<ComposeUiNode>(gapComposer).set(columnPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(gapComposer).set(columnLocals, setLocals)
          `Scale$$ExternalSyntheticOutline0`.m(columnKeyHash, gapComposer, setCompositeKeyHash, gapComposer, applyOnDeactivated)
          Updater<ComposeUiNode>(gapComposer).set(materializedColumnModifier, setModifier)
          val contentText = stringResource(gapComposer, R.string.enable_notifications_cta_content)
          val textStyle = DesignSystemTypography.Style.Text3Strong
          // The positioning callback gets the remembered frame and the visibility state; since the
          // frame is remembered, changedInstance normally stays false and the callback is built
          // once.
          val frameChanged = gapComposer.changedInstance(visibleFrame)
          var positionedValue = gapComposer.rememberedValue()
          if (frameChanged || positionedValue === empty) {
            positionedValue = AccountManagerLoadingFragmentLambda5(visibleFrame, isVisible, 1.toByte())
            gapComposer.updateRememberedValue(positionedValue)
          }
          DesignSystemText(Modifier.onGloballyPositioned(positionedValue as (LayoutCoordinates) -> Unit),
            contentText, textStyle, null, null, 0, false, 0, 0, 0L, null, null, gapComposer, 384, 0, 4088)
          val buttonStyle = DesignSystemButtonStyle.Secondary
          // The click wrapper is rebuilt whenever a different onButtonClick instance arrives, so
          // the button calls the current callback.
          val clickChanged = gapComposer.changed(onButtonClick)
          var clickValue = gapComposer.rememberedValue()
          if (clickChanged || clickValue === empty) {
            clickValue = AboutComposablesLambda15(onButtonClick, 26.toByte())
            gapComposer.updateRememberedValue(clickValue)
          }
          DesignSystemTextButton(null, false, null, buttonStyle, null, null, null, buttonText, null,
            clickValue as () -> Unit, gapComposer, 3072, 0, 1783)
          if (`AgentConfig$$ExternalSyntheticOutline0`.m(gapComposer, true, true)) {
            traceEventEnd()
          }
        } else {
          gapComposer.skipToGroupEnd()
        }
        return Unit
      }
      2.toByte() -> {
        // Ids 2 to 5 and the else branch each cast the captured values and re-call one
        // SettingsComposables member with the passed composer and updateChangedFlags(49), so the
        // cast types must match the id chosen at construction.
        val composables = first as SettingsComposables
        val onClick = second as Function1<*, *>
        composables.ConnectedServicesCard(onClick, p1 as Composer, updateChangedFlags(49))
        return Unit
      }
      3.toByte() -> {
        val composables = first as SettingsComposables
        val card = second as SettingsCardProps.IconCard
        composables.IconifiedCard(card, p1 as Composer, updateChangedFlags(49))
        return Unit
      }
      4.toByte() -> {
        val composables = first as SettingsComposables
        val props = second as SettingsRowProps
        composables.NormalItem(props, p1 as Composer, updateChangedFlags(49))
        return Unit
      }
      5.toByte() -> {
        val composables = first as SettingsComposables
        val card = second as SettingsCardProps.ListCard
        composables.NormalCard(card, p1 as Composer, updateChangedFlags(49))
        return Unit
      }
      else -> {
        // Any id not listed above, not just 6, lands here and expects a title-bar composables
        // object and a Modifier.
        val composables = first as SettingsTitleBarComposables
        val modifier = second as Modifier
        composables.SettingsTitleBar(modifier, p1 as Composer, updateChangedFlags(49))
        return Unit
      }
    }
  }
}
