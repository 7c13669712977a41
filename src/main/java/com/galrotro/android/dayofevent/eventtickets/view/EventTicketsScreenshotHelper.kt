/*
 * Shows a one-button warning dialog when the system reports a screen capture while detection is
 * on, and holds back actions requested during the warning until it is dismissed. Compose state
 * backs the flags, so the overlay recomposes when a capture arrives or the dialog closes. Callers
 * register the callback with an activity, later unregister it, and place the overlay composable in
 * their content.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity

import com.galrotro.android.R
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialog
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogButtonConfig

class EventTicketsScreenshotHelper {

    /**
     * Whether a captured screenshot should bring up the warning dialog.
     */
    var detectScreenshots by mutableStateOf(false)

    /**
     * Set only by the capture callback and cleared only on dismissal; while it is true, requested
     * actions are deferred instead of run.
     */
    private var showScreenshotWarning by mutableStateOf(false)

    /**
     * Held while the warning is up, and run once the user has dismissed it.
     */
    private var pendingScreenshotAction: (() -> Unit)? = null

    // Screen capture callbacks only exist from API 34 on
    val screenshotCallback by derivedStateOf {
        // No Compose state is read while deriving, so the value is computed once and cached, and
        // register and unregister pass the same callback object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Activity.ScreenCaptureCallback {
                // Read at capture time, so changing detectScreenshots takes effect without
                // registering again.
                if (detectScreenshots) {
                    showScreenshotWarning = true
                }
            }
        } else {
            null
        }
    }

    /**
     * Runs [action] now, or, while the screenshot warning is shown, after the user dismisses it.
     */
    fun doAfterScreenshotActionWithPrompt(action: () -> Unit) {
        if (showScreenshotWarning) {
            // Only one action is kept, so a second request during the same warning replaces the
            // first, which then never runs.
            pendingScreenshotAction = action
        } else {
            action()
        }
    }

    private fun dismissScreenshotWarning() {
        showScreenshotWarning = false
        // The slot is cleared before invoking, so the action cannot run again on a later
        // dismissal.
        val action = pendingScreenshotAction
        pendingScreenshotAction = null
        action?.invoke()
    }

    fun registerScreenshotCallback(activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The assertion holds because on API 34 and up the derived value is always a callback.
            activity.registerScreenCaptureCallback(activity.mainExecutor, screenshotCallback!!)
        }
    }

    fun unregisterScreenshotCallback(activity: FragmentActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.unregisterScreenCaptureCallback(screenshotCallback!!)
        }
    }

    @Composable
    fun EventTicketsScreenshotDialogOverlay() {
        // Both the dismiss request and the OK button call dismissScreenshotWarning, so a deferred
        // action runs either way.
        if (showScreenshotWarning) {
            DesignSystemAlertDialog(
                modifier = Modifier.padding(horizontal = 20.dp),
                onDismissRequest = {
                    dismissScreenshotWarning()
                },
                title = stringResource(R.string.sg_event_tickets_heads_up),
                message = stringResource(R.string.sg_screenshot_warning),
                visible = DesignSystemAlertDialogButtonConfig.Visible(
                    text = stringResource(R.string.sg_ok),
                    onClick = { dismissScreenshotWarning() },
                ),
                config = DesignSystemAlertDialogButtonConfig.Hidden,
                properties = DialogProperties(usePlatformDefaultWidth = false),
            )
        }
    }
}
