package com.galrotro.android.notificationhub.data.iterable

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.iterable.iterableapi.IterableApi
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

@Inject
class IterableAppVisibility : IsAppVisible, DefaultLifecycleObserver {

    /**
     * Resets Iterable's auth retries and, for an identified user, queues a refresh of the auth token
     * when the app comes to the foreground.
     */
    override fun onStart(owner: LifecycleOwner) {
        IterableApi.getInstance().apply {
            // Reset on each foreground so retries counted earlier don't carry over into this
            // session.
            authManager.retryCount = 0

            // Skipped when neither id nor email is set, so no refresh is queued without an
            // identity.
            if (_userId != null || _email != null) {
                authManager.queueExpirationRefresh(_authToken)
            }
        }
    }

    object MetroFactory : Provider<IterableAppVisibility> {
        override fun invoke(): IterableAppVisibility = IterableAppVisibility()
    }
}
