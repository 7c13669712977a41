package com.galrotro.news.core.failure

import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain

import kotlin.jvm.JvmInline

/**
 * A common interface for the different types of failures that a client can encounter when
 * attempting to observe news.  Other failure types may be available via the [Throwable.cause]
 * property
 */
public interface NewsObservationFailureDomain : FailureDomain<NewsObservationFailureDomain.Failure> {

    public sealed class Failure : DomainFailure() {
        public data class MismatchedNewsChannel(
            public val channelId: NewsChannelId,
            override val cause: Throwable?,
        ) : Failure() {
            /**
             * Built once from channelId when the failure is created; cause may be null here.
             */
            override val message: String =
                "Tried to incorrectly cast emission from channel $channelId.\n" +
                    "Ensure the channel is actually associated with the news type being observed."
        }

        /**
         * The client attempted to observe a news channel that does not exist.
         */
        public data class NoSuchChannel(
            public val channelId: NewsChannelId,
        ) : Failure()
    }

    /**
     * Impl wraps exactly one Failure, and two Impls are equal when their failures are, which for
     * these data classes means equal fields.
     */
    @JvmInline
    public value class Impl(
        override val failure: Failure,
    ) : NewsObservationFailureDomain
}
