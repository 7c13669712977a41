/*
 * Persists and reads back banner dismissals in shared preferences. Each dismissal is stored as an
 * epoch-millisecond expiry under a fixed prefix followed by the banner key. Both effects run their
 * storage work on the injected IO dispatcher and read time from the same clock. Persisting stores
 * now plus ninety days, and resolving keeps the entries whose expiry is still after now and
 * dispatches their banner keys in one message. The nested factory builds the class from providers.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.core.repository.BrowseBannerDismissalPersistence
import com.galrotro.android.browse.data.repository.SharedPreferencesBrowseBannerDismissalPersistence
import com.galrotro.coroutines.core.IoDispatcher
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.time.Clock
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

public class BrowseListBannerEffects @Inject constructor(
    private val dismissalPersistence: BrowseBannerDismissalPersistence,
    private val ioDispatcher: IoDispatcher,
) {
    /**
     * The wall-clock source of truth for "now" used when stamping and resolving dismissals.
     */
    private val clock: Clock = Clock.systemDefaultZone()

    /**
     * Persists a dismissal stamp for the connect music upsell banner, dismissing it for
     * [DISMISSAL_WINDOW] from the current [clock] instant.
     */
    public fun persistBannerDismissal(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(ioDispatcher) {
            // Example: a dismissal at instant T hides the banner until T plus 90 days.
            val dismissedUntil = clock.instant().plus(DISMISSAL_WINDOW)
            // Reaches the preferences by casting the injected persistence to its
            // shared-preferences implementation.
            val editor = (dismissalPersistence as SharedPreferencesBrowseBannerDismissalPersistence).sharedPreferences.edit()
            // The stored key is the prefix that resolveDismissedBanners strips, followed by the
            // banner key.
            editor.putLong("browseBannerDismissedUntil_connect_music_upsell", dismissedUntil.toEpochMilli())
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
        }
    }

    /**
     * Resolves the set of banner keys whose dismissal has not yet expired and dispatches them.
     */
    public fun resolveDismissedBanners(): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        val bannerKeys = withContext(ioDispatcher) {
            // Only Long values strictly greater than now count, so an expiry equal to now or a
            // non-Long value is treated as expired. Example: a stored 1000 with now at 900 yields
            // connect_music_upsell.
            val nowMillis = clock.instant().toEpochMilli()
            (dismissalPersistence as SharedPreferencesBrowseBannerDismissalPersistence).sharedPreferences.all
                .entries
                .asSequence()
                .filter { entry -> (entry.value as? Long)?.let { it > nowMillis } ?: false }
                .map { entry -> entry.key.removePrefix("browseBannerDismissedUntil_") }
                .toSet()
        }
        dispatch(Message.OnBannerDismissalsResolved(bannerKeys))
    }

    private companion object {
        val DISMISSAL_WINDOW: Duration = Duration.ofDays(90)
    }

    /**
     * Creates a new instance on each invoke, pulling both dependencies from their providers.
     */
    public class MetroFactory(
        @JvmField public val dismissalPersistence: Provider<BrowseBannerDismissalPersistence>,
        @JvmField public val ioDispatcher: Provider<IoDispatcher>,
    ) : Provider<BrowseListBannerEffects> {
        override fun invoke(): BrowseListBannerEffects = BrowseListBannerEffects(dismissalPersistence(), ioDispatcher())
    }
}
