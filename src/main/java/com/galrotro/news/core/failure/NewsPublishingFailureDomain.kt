package com.galrotro.news.core.failure

import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

import kotlin.jvm.JvmInline

/**
 * A common interface for the different types of failures that a client can encounter when
 * attempting to publish News.
 */
public interface NewsPublishingFailureDomain : FailureDomain<NewsPublishingFailureDomain.Failure> {

    /**
     * UnableToPublish always carries a non-null cause, while NoSuchChannel carries none.
     */
    public sealed class Failure : DomainFailure() {
        /**
         * The client attempted to manage a News Channel that does not exist.
         */
        public data class NoSuchChannel(
            public val channelId: NewsChannelId,
        ) : Failure()

        /**
         * The client was unable to publish a News object to the specified channel.
         */
        public data class UnableToPublish(
            public val channelId: NewsChannelId,
            override val cause: Throwable,
        ) : Failure()
    }

    /**
     * Impl wraps exactly one Failure; equality follows the wrapped failure, so matching channelId
     * and cause make two Impls equal.
     */
    @JvmInline
    public value class Impl(
        override val failure: Failure,
    ) : NewsPublishingFailureDomain
}
