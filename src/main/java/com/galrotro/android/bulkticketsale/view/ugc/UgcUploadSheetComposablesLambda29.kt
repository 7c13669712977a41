/*
 * Serves as content that takes an AnimatedContentScope and the current target value, for one of
 * two sheets picked by `$classId`. Id 0 shows the submitted view or the upload form for a Boolean
 * target, and id 1 shows a risk-preference toggle or a price recommendation for a
 * PricingStrategyType. The two public constructors fill the same eight untyped slots in different
 * orders, so each branch casts the slots back to what its constructor stored. Both branches record
 * whether the target changed, skip to the group end when no work is needed, and remember click
 * callbacks, rebuilding them only when their captured inputs change.
 */
package com.galrotro.android.bulkticketsale.view.ugc

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.presentation.props.UgcUploadSheetProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventSheetBodyComposables
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleEventSheetBodyComposablesLambda0
import com.galrotro.android.bulkticketsale.view.bulkShimmer
import com.galrotro.android.bulkticketsale.view.smartpricing.RiskPreferenceToggleComposables
import com.galrotro.android.maps.view.MapComposablesKtLambda11
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.presentation.props.AsyncProps

/**
 * Slot names match the id 0 use only; the id 1 constructor stores event in `$props`, modifier in
 * `$orientation`, riskPreference in `$onSubmit`, isEditable in `$isLoading`, formState in
 * `$onRemoveImage`, the selection callback in `$onUploadImage` and currencyCode in
 * `$isImageUploadDialogShown$delegate`.
 */
class UgcUploadSheetComposablesLambda29 private constructor(
  val `$classId`: Byte,
  val `$props`: Any?,
  val `$orientation`: Any?,
  val `$onSubmit`: Any?,
  val `$isLoading`: Boolean,
  val `$onRemoveImage`: Any?,
  val `$onUploadImage`: Function<*>,
  val `$isImageUploadDialogShown$delegate`: Any?
) : Function4<AnimatedContentScope, Any?, Composer, Int, Unit> {
  /**
   * Fixes `$classId` to 0 and passes its arguments in slot order.
   */
  constructor(
    `$props`: UgcUploadSheetProps,
    `$orientation`: UgcImageOrientation,
    `$onSubmit`: Function0<Unit>,
    `$isLoading`: Boolean,
    `$onRemoveImage`: Function0<Unit>,
    `$onUploadImage`: Function0<Unit>,
    `$isImageUploadDialogShown$delegate`: MutableState<Boolean>
  ) : this(0, `$props`, `$orientation`, `$onSubmit`, `$isLoading`, `$onRemoveImage`, `$onUploadImage`,
      `$isImageUploadDialogShown$delegate`)

  /**
   * Fixes `$classId` to 1; isEditable goes to the fifth slot, ahead of formState, because that
   * slot is the only Boolean one.
   */
  constructor(
    `$event`: BulkTicketSaleEventProps?,
    `$modifier`: Modifier,
    `$riskPreference`: AsyncProps,
    `$formState`: PagerState,
    `$onRiskPreferenceSelected`: Function2<*, *, *>,
    `$currencyCode`: CurrencyCode,
    `$isEditable`: Boolean
  ) : this(1, `$event`, `$modifier`, `$riskPreference`, `$isEditable`, `$formState`,
      `$onRiskPreferenceSelected`, `$currencyCode`)

  override operator fun invoke(
    p0: AnimatedContentScope,
    p1: Any?,
    p2: Composer,
    p3: Int
  ) {
    // Only the two public constructors reach the private one, so `$classId` is always 0 or 1 and
    // the else branch handles id 1.
    when (`$classId`) {
      0.toByte() -> {
          val props = `$props` as UgcUploadSheetProps
          val orientation = `$orientation` as UgcImageOrientation
          val onSubmit = `$onSubmit` as Function0<Unit>
          val onRemoveImage = `$onRemoveImage` as Function0<Unit>
          val onUploadImage = `$onUploadImage` as Function0<Unit>
          val isImageUploadDialogShown = `$isImageUploadDialogShown$delegate` as MutableState<Boolean>
          val targetState: Boolean = p1 as Boolean
          var dirty: Int = p3
          // If bits 0x30 of p3 are clear, the target is compared with its stored value, adding 32
          // if it changed or 16 if not; e.g. p3 = 128 with an unchanged target gives 144, and 144
          // and 0x91 is 144, so shouldExecute gets false.
          if ((dirty and 0x30) == 0) {
              dirty = dirty or if (p2.changed(targetState)) 32 else 16
          }

          // Skip when neither the target state nor the parent forces recomposition
          if (p2.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
              // Each outcome has its own replace group, so the state of the submitted view and of
              // the upload form is kept apart when the target flips.
              if (targetState) {
                  p2.startReplaceGroup(-1653889995)
                  UgcUploadSheetComposables.SubmittedContent(props.selectedImageUri,
                      orientation, onSubmit, p2, 3072)
                  p2.endReplaceGroup()
              } else {
                  p2.startReplaceGroup(-1653648350)
                  // The callback built from the dialog state is remembered and recreated only when
                  // that state object changes, so UploadContent receives the same instance across
                  // recompositions.
                  val stateChanged = p2.changed(isImageUploadDialogShown)
                  var onShowUploadDialog: Any? = p2.rememberedValue()
                  if (stateChanged || onShowUploadDialog === Composer.Empty) {
                      onShowUploadDialog = MapComposablesKtLambda11(isImageUploadDialogShown, 14)
                      p2.updateRememberedValue(onShowUploadDialog)
                  }
                  UgcUploadSheetComposables.UploadContent(props, orientation, `$isLoading`,
                      onRemoveImage, onUploadImage, onShowUploadDialog as Function0<Unit>, p2, 1572864)
                  p2.endReplaceGroup()
              }
          } else {
              p2.skipToGroupEnd()
          }

      }
      else -> {
          val event = `$props` as BulkTicketSaleEventProps?
          val modifier = `$orientation` as Modifier
          val riskPreference = `$onSubmit` as AsyncProps
          val formState = `$onRemoveImage` as PagerState
          val onRiskPreferenceSelected = `$onUploadImage` as Function2<*, *, *>
          val currencyCode = `$isImageUploadDialogShown$delegate` as CurrencyCode
          val pricingStrategyType: PricingStrategyType = p1 as PricingStrategyType
          var dirty: Int = p3
          if ((dirty and 0x30) == 0) {
              // Change tracking compares the enum ordinal, so the same strategy counts as
              // unchanged.
              dirty = dirty or if (p2.changed(pricingStrategyType.ordinal)) 32 else 16
          }

          if (p2.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
              val isEditable = `$isLoading`
              // Only ordinal 1 shows the toggle; every other ordinal shows the price
              // recommendation.
              when (pricingStrategyType.ordinal) {
                  1 -> {
                      p2.startReplaceGroup(-1337719103)
                      // A null event gives an empty group and draws no toggle.
                      if (event == null) {
                          p2.startReplaceGroup(-1337719104)
                          p2.endReplaceGroup()
                      } else {
                          p2.startReplaceGroup(-1337719103)
                          val shimmerModifier = Modifier.bulkShimmer(isEditable)
                          val eventRiskPreference = event.riskPreference
                          // The toggle callback is rebuilt only when riskPreference or formState
                          // changes; the preference shown comes from event.riskPreference, not
                          // from the riskPreference argument.
                          val toggleChanged = p2.changed(riskPreference) or p2.changed(formState)
                          var onToggle: Any? = p2.rememberedValue()
                          if (toggleChanged || onToggle === Composer.Empty) {
                              onToggle = BulkTicketSaleEventSheetBodyComposablesLambda0(riskPreference,
                                  formState, 1)
                              p2.updateRememberedValue(onToggle)
                          }
                          RiskPreferenceToggleComposables.RiskPreferenceToggle(shimmerModifier,
                              eventRiskPreference,
                              onToggle as Function1<BulkSmartPricingRiskPreference, Unit>, p2, 3072)
                          p2.endReplaceGroup()
                      }
                      p2.endReplaceGroup()
                  }
                  else -> {
                      p2.startReplaceGroup(-1337169690)
                      // isEditable reaches bulkShimmer as is in the toggle branch but is negated
                      // here.
                      BulkTicketSaleEventSheetBodyComposables.PriceRecommendation(modifier, riskPreference,
                          formState, onRiskPreferenceSelected, currencyCode, !isEditable, p2, 1572864, 0)
                      p2.endReplaceGroup()
                  }
              }
          } else {
              p2.skipToGroupEnd()
          }

      }
    }
  }
}
