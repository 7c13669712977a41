/*
 * Binds the shared channel-backed repository to the feature channel set, so publishing and
 * observing work for the ids in that set and other ids fail with NoSuchChannel.
 */
package com.galrotro.news.data.repository

import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.constraint.FeatureNewsChannelSet
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.repository.FeatureNewsRepository
import dev.zacsweers.metro.Inject

@Inject
class FeatureNewsRepositoryImpl(
    channelIds: FeatureNewsChannelSet,
    crashReporter: CrashReporter,
) : NewsRepositoryImpl(
    channelIds = channelIds,
    crashReporter = crashReporter,
), FeatureNewsRepository
