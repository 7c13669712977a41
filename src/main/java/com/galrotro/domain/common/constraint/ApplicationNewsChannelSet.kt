package com.galrotro.domain.common.constraint

/**
 * The news channels that live for the whole application; its own type keeps the binding apart
 * from a feature's channel set.
 */
class ApplicationNewsChannelSet(
    channelIds: Set<NewsChannelId>,
) : Set<NewsChannelId> by channelIds
