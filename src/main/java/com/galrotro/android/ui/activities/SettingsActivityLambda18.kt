/*
 * Supplies two composable content lambdas for SettingsActivity, chosen by classId: 0 draws the
 * logged-out header, and any other value draws the settings groups list. Both skip their body when
 * the composer allows it, wrap the body in optional trace events, and cache callbacks in
 * remembered slots that are rebuilt only when their inputs change. The groups branch also
 * publishes a scroll-to-top callback into activity.scrollToTop, so the activity can scroll the
 * list from outside composition.
 */
package com.galrotro.android.ui.activities

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

import com.galrotro.android.settings.compose.SettingsLoggedOutHeaderComposables
import com.galrotro.android.settings.presentation.SettingsExternalProps
import com.galrotro.android.settings.view.SettingsComposables

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope

/* compiled from: SettingsActivity.kt */
// classId selects which of the merged composable lambda bodies runs
internal class SettingsActivityLambda18(private val activity: SettingsActivity,
        private val classId: Byte) : Function2<Composer, Int, Unit>  {
    override operator fun invoke(p1: Composer, p2: Int) {
        when (classId.toInt()) {
            0 -> {
                val it = p1 as GapComposer
                val changed = p2
                // With changed and 3 equal to 2 the second argument is false, which lets the
                // composer skip the body and jump to the group end; with 0, 1 or 3 it is true and
                // the body runs.
                if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.ui.activities.SettingsActivity.setContentView.<anonymous> (SettingsActivity.kt:237)")
                    }
                    val activityChanged = it.changedInstance(activity)
                    var onLogInClick = it.rememberedValue()
                    // The login callback is rebuilt only when the activity instance differs from
                    // the one recorded in this slot or the slot is still empty, so recompositions
                    // hand LoggedOutHeader the same lambda object.
                    if (activityChanged || onLogInClick === Composer.Empty) {
                        val value = SettingsActivityLambda1(activity, 1)
                        it.updateRememberedValue(value)
                        onLogInClick = value
                    }
                    SettingsLoggedOutHeaderComposables.LoggedOutHeader(384,
                            it,
                            null,
                            onLogInClick as () -> Unit)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    it.skipToGroupEnd()
                }
            }
            else -> {
                val it = p1 as GapComposer
                val changed = p2
                if (it.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.ui.activities.SettingsActivity.updateComposableView.<anonymous> (SettingsActivity.kt:284)")
                    }
                    // This remembered list state is shared by the scroll-to-top callback and the
                    // groups list, so both act on the same scroll position.
                    val listState = rememberLazyListState(0, 3, it)
                    var rememberedScope = it.rememberedValue()
                    // The scope is created once for this slot and never replaced; like
                    // rememberCoroutineScope it follows this composition, so scrolls launched in
                    // it are tied to the composition's lifetime.
                    if (rememberedScope === Composer.Empty) {
                        rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, it)
                        it.updateRememberedValue(rememberedScope)
                    }
                    val coroutineScope = rememberedScope as CoroutineScope
                    val nestedScrollConnection = rememberNestedScrollInteropConnection(it)
                    // Using or rather than || evaluates both checks, so each one records its
                    // current value in the composer even when the first already reports a change.
                    val scrollToTopChanged = it.changedInstance(coroutineScope) or it.changed(listState)
                    var scrollToTop = it.rememberedValue()
                    if (scrollToTopChanged || scrollToTop === Composer.Empty) {
                        val value = SettingsActivityLambda23(coroutineScope, listState, 0)
                        it.updateRememberedValue(value)
                        scrollToTop = value
                    }
                    // Assigned on every run of this body, so activity.scrollToTop always holds the
                    // callback built from the current scope and list state.
                    activity.scrollToTop = scrollToTop as () -> Unit
                    val props: SettingsExternalProps = activity.props
                    val activityChanged = it.changedInstance(activity)
                    var onGroupAction = it.rememberedValue()
                    if (activityChanged || onGroupAction === Composer.Empty) {
                        // The handler passed to Groups is a SettingsActivityLambda4 bound to this
                        // activity with id 4, rebuilt only when the activity instance changes.
                        val value = SettingsActivityLambda4(activity, 4)
                        it.updateRememberedValue(value)
                        onGroupAction = value
                    }
                    // areAllNotificationChannelsEnabled is invoked during composition, so its
                    // value is read fresh on each run of this body rather than remembered.
                    SettingsComposables.Groups(props,
                            onGroupAction as (Any?) -> Unit,
                            listState,
                            nestedScrollConnection,
                            activity.areAllNotificationChannelsEnabled.invoke(),
                            it,
                            196608)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    it.skipToGroupEnd()
                }
            }
        }
    }
}
