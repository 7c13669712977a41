/*
 * Builds a suspending effect that, once run, reports a settings item click as a
 * "user:settings:item:click" action. The nested MetroFactory gets the callback from a Provider and
 * wraps it in the service.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserSettingsItemClickActionEffectService(
    val actionCallback: OnUserSettingsItemClickAction,
) {
    /**
     * Nothing is tracked until the returned lambda runs, and its dispatcher is never called. The
     * callback must be an AnalyticsActionTrackerImpl, or the cast throws ClassCastException. With
     * domainSlug null the map has two keys; with "home" it has three.
     */
    fun <Msg> userSettingsItemClickEffect(
        displayValue: TsmEnumUserSettingsItemDisplayValue,
        domainSlug: String? = null,
    ): suspend CoroutineScope.((Msg) -> Unit) -> Unit = {
        val actionTracker = (actionCallback as AnalyticsActionTrackerImpl).actionTracker
        // Optional fields are left out of the payload when absent.
        val map = arrayOf<Pair<String, String>?>(
            "schema_version" to "1.2.3",
            "display_value" to displayValue.serializedName,
            domainSlug?.let { slug -> "domain_slug" to slug.toString() },
        ).filterNotNull().toMap()
        actionTracker.track(ArbitraryTrackerAction(map, "user:settings:item:click"))
    }

    @Deprecated("")
    class MetroFactory(
        val actionCallback: Provider<OnUserSettingsItemClickAction>,
    ) : Provider<OnUserSettingsItemClickActionEffectService> {
        override fun invoke(): OnUserSettingsItemClickActionEffectService {
            val callback = actionCallback.invoke()
            return OnUserSettingsItemClickActionEffectService(callback)
        }
    }
}
