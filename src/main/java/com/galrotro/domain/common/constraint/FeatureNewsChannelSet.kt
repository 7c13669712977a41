package com.galrotro.domain.common.constraint

/**
 * The news channels a feature scope owns; its own type keeps the binding apart from the
 * application's channel set.
 */
class FeatureNewsChannelSet(
    channelIds: Set<NewsChannelId>,
) : Set<NewsChannelId> by channelIds
