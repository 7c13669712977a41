/*
 * Binds the shared channel-backed repository to the application channel set, so it serves only the
 * news channels whose ids that set holds.
 */
package com.galrotro.news.data.repository

import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.constraint.ApplicationNewsChannelSet
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.repository.ApplicationNewsRepository
import dev.zacsweers.metro.Inject

@Inject
class ApplicationNewsRepositoryImpl(
    channelIds: ApplicationNewsChannelSet,
    crashReporter: CrashReporter,
) : NewsRepositoryImpl(
    channelIds = channelIds,
    crashReporter = crashReporter,
), ApplicationNewsRepository {
    /**
     * Builds a new repository on every invoke, reading each dependency from its provider at that
     * moment, so two calls yield two instances, each with its own channels.
     */
    class MetroFactory(
        @JvmField val channelIds: dev.zacsweers.metro.Provider<ApplicationNewsChannelSet>,
        @JvmField val crashReporter: dev.zacsweers.metro.Provider<CrashReporter>,
    ) : dev.zacsweers.metro.Provider<ApplicationNewsRepositoryImpl> {
        override fun invoke(): ApplicationNewsRepositoryImpl = ApplicationNewsRepositoryImpl(channelIds(), crashReporter())
    }
}
