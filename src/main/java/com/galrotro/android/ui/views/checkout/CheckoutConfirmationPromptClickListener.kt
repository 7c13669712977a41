/*
 * Handles a tap on a checkout confirmation prompt. It first tracks a prompt-accept analytics event
 * filled from the `prompt`'s id, style and description, then opens `url` as a deep link. A
 * `DeepLinkErrorAction` for the same activity is passed as the error handler.
 */
package com.galrotro.android.ui.views.checkout

import android.net.Uri
import android.view.View
import com.galrotro.android.ui.activities.DeepLinkErrorAction
import com.galrotro.android.ui.activities.PromptLinkAction
import com.galrotro.android.ui.launchDeepLinkIntent
import com.galrotro.api.model.response.Prompt
import com.galrotro.api.model.response.PromptAction
import com.galrotro.java.tracker.TsmUserPromptAccept
import com.galrotro.android.ui.widgets.GalroTroButton

class CheckoutConfirmationPromptClickListener(
    private val url: String,
    button: GalroTroButton,
    action: PromptAction,
    view: CheckoutConfirmationPromptView,
    private val listener: CheckoutConfirmationPromptView.Listener,
    private val prompt: Prompt
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The listener must also be a `PromptLinkAction`; otherwise this cast throws
        // `ClassCastException`.
        val activity = (listener as PromptLinkAction).activity
        activity.analytics.track(
            TsmUserPromptAccept(
                3
            ).apply {
                // Safe calls leave the description null when the prompt has no data or display
                // info.
                display_value = prompt.data?.displayInfo?.description
                prompt_id = prompt.id
                prompt_style_type = prompt.styleType?.name
                ui_origin = 11
            }
        )
        activity.launchDeepLinkIntent(Uri.parse(url), onError = DeepLinkErrorAction(activity))
    }
}
