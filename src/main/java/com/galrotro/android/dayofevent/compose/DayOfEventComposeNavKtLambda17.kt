/*
 * Composes the glowup tickets carousel destination. On each run it reads the route's arguments and
 * a development flag, then builds or reuses seven callbacks and passes them, with the screenshot
 * helper, to GlowupTicketsCarousel. Each callback is kept in the composition's remembered slots
 * and is rebuilt only when an instance it captures has changed. So a recomposition with the same
 * controller, navigators and route reuses the same lambda objects. When the composer reports
 * nothing to do, the whole group is skipped.
 */
package com.galrotro.android.dayofevent.compose

import android.app.Activity
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController
import com.galrotro.android.about.view.AboutComposablesLambda6
import com.galrotro.android.contract.GlowupTicketsCarouselArgs
import com.galrotro.android.dagger.view.fragment.FragmentsLambda0
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsScreenshotHelper
import com.galrotro.android.dayofevent.ui.DayOfEventNavRoute
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.glowupticketscarousel.view.GlowupTicketsCarousel
import com.galrotro.contract.navigation.Navigator
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag

class DayOfEventComposeNavKtLambda17(
    val carousel: DayOfEventNavRoute.GlowupTicketsCarousel,
    val screenshotHelper: EventTicketsScreenshotHelper,
    val logic: IsDevelopmentFlagEnabledLogic,
    val navigator: DayOfEventNavigator,
    val controller: NavHostController,
    val appNavigator: Navigator,
    val scope: AnimatedContentScope,
    val view: View,
    val activity: Activity
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed are compared with 2. For example, changed = 0 gives 0 != 2
        // and marks the parameters as changed, while changed = 2 gives false, and false is passed
        // to shouldExecute.
        val parametersChanged = (changed and 3) != 2
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(changed and 1, parametersChanged)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    "com.galrotro.android.dayofevent.compose.DayOfEventComposeGraph.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DayOfEventComposeNav.kt:321)"
                )
            }
            val args: GlowupTicketsCarouselArgs = this.carousel.args
            // The cast requires the Impl class, so any other IsDevelopmentFlagEnabledLogic
            // implementation throws here. The flag is checked on every run rather than remembered.
            val develFeatureActive = (this.logic as IsDevelopmentFlagEnabledLogic.Impl)
                .invoke(DevelopmentFlag.ALLOW_ROTATING_BARCODE_SCREENSHOTS)

            // Each callback is recreated only when one of its captured values changed
            val navigatorChanged = gapComposer.changedInstance(navigator)
            // Remembered values are read by position, so these seven blocks must keep their order
            // and count. Reordering or skipping one would give a block the lambda stored by
            // another block.
            var navigatorAction = gapComposer.rememberedValue()
            if (navigatorChanged || navigatorAction === Composer.Empty) {
                navigatorAction = DayOfEventComposeNavKtLambda32(navigator)
                gapComposer.updateRememberedValue(navigatorAction)
            }

            val controllerChanged = gapComposer.changedInstance(controller)
            var onBack = gapComposer.rememberedValue()
            if (controllerChanged || onBack === Composer.Empty) {
                onBack = DayOfEventComposeNavKtLambda18(5, controller)
                gapComposer.updateRememberedValue(onBack)
            }

            // The non-short-circuit or makes every changedInstance call run, so each captured
            // value is checked and recorded on each pass, even when an earlier one has already
            // changed.
            val carouselNavChanged =
                gapComposer.changedInstance(controller) or gapComposer.changedInstance(carousel)
            var carouselNavAction = gapComposer.rememberedValue()
            if (carouselNavChanged || carouselNavAction === Composer.Empty) {
                // Both carousel callbacks come from the same class with the same captured values.
                // Only the last argument tells them apart: 0 here and 1 below.
                carouselNavAction = DayOfEventComposeNavKtLambda34(controller, carousel, 0)
                gapComposer.updateRememberedValue(carouselNavAction)
            }

            val carouselFollowUpChanged =
                gapComposer.changedInstance(controller) or gapComposer.changedInstance(carousel)
            var carouselFollowUpAction = gapComposer.rememberedValue()
            if (carouselFollowUpChanged || carouselFollowUpAction === Composer.Empty) {
                carouselFollowUpAction = DayOfEventComposeNavKtLambda34(controller, carousel, 1)
                gapComposer.updateRememberedValue(carouselFollowUpAction)
            }

            val appNavigatorChanged =
                gapComposer.changedInstance(appNavigator) or gapComposer.changedInstance(carousel)
            var appNavigatorAction = gapComposer.rememberedValue()
            if (appNavigatorChanged || appNavigatorAction === Composer.Empty) {
                appNavigatorAction = AboutComposablesLambda6(appNavigator, carousel, 18)
                gapComposer.updateRememberedValue(appNavigatorAction)
            }

            val appNavigatorCallbackChanged =
                gapComposer.changedInstance(appNavigator) or gapComposer.changedInstance(carousel)
            var appNavigatorCallback = gapComposer.rememberedValue()
            if (appNavigatorCallbackChanged || appNavigatorCallback === Composer.Empty) {
                appNavigatorCallback = FragmentsLambda0(appNavigator, carousel, 11)
                gapComposer.updateRememberedValue(appNavigatorCallback)
            }

            // The screen callback captures four values, so a new scope, view, activity or route on
            // its own is enough to rebuild it.
            val screenChanged = gapComposer.changedInstance(this.scope) or
                gapComposer.changedInstance(this.view) or
                gapComposer.changedInstance(this.activity) or
                gapComposer.changedInstance(this.carousel)
            var screenAction = gapComposer.rememberedValue()
            if (screenChanged || screenAction === Composer.Empty) {
                screenAction = DayOfEventComposeGraphCarouselLambda(scope, activity, carousel, view)
                gapComposer.updateRememberedValue(screenAction)
            }

            // The remembered values are stored as Any, so each is cast back to the function shape
            // the carousel takes. The trailing 0 is passed as the carousel's changed flags.
            GlowupTicketsCarousel(
                args,
                this.screenshotHelper,
                develFeatureActive,
                navigatorAction as (Any?, Any?) -> Unit,
                onBack as () -> Unit,
                carouselNavAction as (Any?) -> Unit,
                carouselFollowUpAction as (Any?) -> Unit,
                appNavigatorAction as (Any?) -> Unit,
                appNavigatorCallback as () -> Unit,
                screenAction as (Any?, Any?, Any?) -> Unit,
                gapComposer,
                0
            )
            // Closes the trace section opened above, and only when tracing is still active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the carousel composed earlier in place, unchanged.
            gapComposer.skipToGroupEnd()
        }
    }
}
