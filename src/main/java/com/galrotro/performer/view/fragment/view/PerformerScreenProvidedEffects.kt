/*
 * Turns the performer screen's provided effects into suspend lambdas that change Compose state
 * held by the caller or open a link. Three MutableState holders are shared with the screen: two
 * booleans that show the buyer-guarantee sheet and the verified-by sheet, and a nullable config
 * whose presence shows the verified-performer explainer. Open and dismiss effects come in pairs
 * that set the same holder to opposite values. Only the learn-more effect hands the send callback
 * on; the other effects never call it.
 */
package com.galrotro.performer.view.fragment.view

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.galrotro.android.trustsignals.presentation.VerifiedPerformerExplainerConfig
import com.galrotro.android.utilities.chrome.ChromeUtils
import com.galrotro.performer.presentation.effect.PerformerProvidedEffects
import com.galrotro.performer.presentation.logic.PerformerMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PerformerScreenProvidedEffects(
    private val showBuyerGuaranteeBottomSheet: MutableState<Boolean>,
    private val context: Context,
    private val verifiedPerformerExplainerConfig: MutableState<VerifiedPerformerExplainerConfig?>,
    private val showVerifiedByGalroTroBottomSheet: MutableState<Boolean>,
) : PerformerProvidedEffects {

    override fun buyerGuaranteeDismissed(): suspend CoroutineScope.((PerformerMessage) -> Unit) -> Unit {
        return {
            // launch returns at once, so the effect does not wait for the state write, which runs
            // later on the main dispatcher.
            launch(Dispatchers.Main) {
                showBuyerGuaranteeBottomSheet.value = false
            }
        }
    }

    /**
     * Delegates to PerformerLearnMoreEffect and passes on both the receiver scope and the send
     * callback.
     */
    override fun onLearnMoreClicked(): suspend CoroutineScope.((PerformerMessage) -> Unit) -> Unit = { send -> PerformerLearnMoreEffect(context)(this, send) }

    override fun openBuyerGuaranteeExplainer(): suspend CoroutineScope.((PerformerMessage.Navigation) -> Unit) -> Unit {
        return {
            launch(Dispatchers.Main) {
                showBuyerGuaranteeBottomSheet.value = true
            }
        }
    }

    override fun openVerifiedByGalroTroExplainer(): suspend CoroutineScope.((PerformerMessage) -> Unit) -> Unit {
        return {
            launch(Dispatchers.Main) {
                showVerifiedByGalroTroBottomSheet.value = true
            }
        }
    }

    override fun openVerifiedPerformerExplainer(config: VerifiedPerformerExplainerConfig): suspend CoroutineScope.((PerformerMessage.Navigation) -> Unit) -> Unit {
        return {
            launch(Dispatchers.Main) {
                // A non-null config shows the explainer with that content;
                // verifiedPerformerDismissed sets it back to null.
                verifiedPerformerExplainerConfig.value = config
            }
        }
    }

    override fun verifiedByGalroTroDismissed(): suspend CoroutineScope.((PerformerMessage) -> Unit) -> Unit {
        return {
            launch(Dispatchers.Main) {
                showVerifiedByGalroTroBottomSheet.value = false
            }
        }
    }

    override fun verifiedPerformerDismissed(): suspend CoroutineScope.((PerformerMessage) -> Unit) -> Unit {
        return {
            launch(Dispatchers.Main) {
                verifiedPerformerExplainerConfig.value = null
            }
        }
    }

    override fun verifiedPerformerLinkClicked(uri: String): suspend CoroutineScope.((PerformerMessage) -> Unit) -> Unit {
        return {
            launch(Dispatchers.Main) {
                // The raw string is parsed into a Uri and opened in a Chrome custom tab using the
                // held context.
                ChromeUtils.launchCustomTabsIntent(context, Uri.parse(uri))
            }
        }
    }
}
