/*
 * Dispatches on classId to one of several callbacks over a target object, and each branch casts
 * target and arg to the types it expects. The branches call the Spotify connect endpoint, build a
 * status-polling stream, react to auth-user changes, report errors, clear the active status
 * update, or connect a newly authenticated source. A classId that doesn't match the target's type
 * throws ClassCastException.
 */
package com.galrotro.android.ingestion

import arrow.core.Option
import com.galrotro.android.json.JsonsLambda
import com.galrotro.domain.common.model.user.AuthUser

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SpotifyIngestionSourceLambda0(
    private val classId: Byte,
    private val target: Any
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val source = target as SpotifyIngestionSourceImpl
                val facebookAuthorizationCode = arg as Option<*>
                // Sends the stored authorization code, the fixed callback URI and the optional
                // Facebook code, which is null when the Option is empty.
                return source.api.apiService.connectSpotify(
                    source.authorizationCode,
                    "galrotro://spotifyCallback",
                    facebookAuthorizationCode.orNull() as String?
                )
            }
            1 -> {
                val manager = target as PerformerIngestionManagerImpl
                val ingestionId = arg as String
                // Fetches the status once as an Observable, then passes it through a filter, a
                // flatMap and a second filter, each a SpotifyIngestionSourceLambda1 wrapping a
                // JsonsLambda.
                return manager.api.apiService.ingestionStatus(ingestionId).toObservable()
                    .filter(SpotifyIngestionSourceLambda1(JsonsLambda(21), 1))
                    .flatMap(
                        SpotifyIngestionSourceLambda1(JsonsLambda(22), 2)
                            as Function<Any, ObservableSource<Any>>
                    )
                    .filter(SpotifyIngestionSourceLambda1(JsonsLambda(23), 3))
            }
            2 -> {
                val manager = target as PerformerIngestionManagerImpl
                val user = (arg as Option<*>).orNull() as AuthUser?
                if (!manager.hasReceivedFirstAuthEvent) {
                    manager.hasReceivedFirstAuthEvent = true
                    manager.lastUser = user
                } else {
                    val lastUser = manager.lastUser
                    if (user == null) {
                        // User logged out: reset every source
                        if (lastUser != null) {
                            for (source in manager.availableIngestionSources) {
                                val ingestionSource = source as BasePerformerIngestionSource
                                ingestionSource.clearUserData()
                                ingestionSource.state = 0
                            }
                            manager.syncIngestionSourcesWithApi()
                        }
                    } else if (lastUser == null) {
                        manager.refreshServerStatuses()
                    }
                    manager.lastUser = user
                }
                return Unit
            }
            3 -> {
                val manager = target as PerformerIngestionManagerImpl
                manager.crashReporter.crash(arg as Throwable)
                return Unit
            }
            4 -> {
                val manager = target as PerformerIngestionManagerImpl
                manager.activeStatusUpdate = null
                return Unit
            }
            else -> {
                val manager = target as PerformerIngestionManagerImpl
                val source = arg as SpotifyIngestionSourceImpl
                // Connects only an authenticated source whose flag 16 is still clear, so a source
                // with that flag set is left alone.
                if (source.isAuthenticated && !source.checkStateFlag(16)) {
                    source.connect()
                    manager.syncIngestionSourcesWithApi()
                }
                return Unit
            }
        }
    }
}
