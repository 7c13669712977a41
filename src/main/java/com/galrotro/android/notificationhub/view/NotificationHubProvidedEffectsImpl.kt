package com.galrotro.android.notificationhub.view

import com.galrotro.android.notificationhub.presentation.Message
import com.galrotro.android.notificationhub.presentation.NotificationHubProvidedEffects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * UI-touching side effects provided by the view layer. Each effect launches its callback on the main
 * dispatcher and returns the launched job.
 */
internal class NotificationHubProvidedEffectsImpl(
    private val onOpenDeepLink: (String) -> Unit,
    private val onSignIn: () -> Unit,
    private val backCallback: HubBackCallback,
    private val onGoBack: () -> Unit
) : NotificationHubProvidedEffects {

    /**
     * Each effect ignores the message dispatcher and yields the launched Job as its result.
     */
    override fun navigateToAuth(): suspend CoroutineScope.((Message) -> Unit) -> Any = {
        launch(Dispatchers.Main) { onSignIn() }
    }

    override fun navigateToDeepLink(url: String): suspend CoroutineScope.((Message) -> Unit) -> Any = {
        launch(Dispatchers.Main) { onOpenDeepLink(url) }
    }

    /**
     * Runs on the main dispatcher; onGoBack fires only when handleBack returns false, so the
     * view's callback can swallow the back action.
     */
    override fun goBack(): suspend CoroutineScope.((Message) -> Unit) -> Any = { dispatch ->
        // The view's back callback is handed off and disabled before onGoBack runs on Main.
        goBackUiEffect(dispatch, backCallback, onGoBack)
    }
}
