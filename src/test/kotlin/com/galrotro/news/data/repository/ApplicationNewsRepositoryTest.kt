/*
 * Runs ApplicationNewsRepositoryImpl with a channel set holding only CHANNEL and a crash reporter
 * proxy that returns null for every call. It checks publishing and observing inside runBlocking.
 */
package com.galrotro.news.data.repository

import arrow.core.Either
import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.constraint.ApplicationNewsChannelSet
import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.core.failure.NewsPublishingFailureDomain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The in-app news bus's job: news one feature publishes on an application channel reaches the feature that
 * observes that channel; a channel the application does not hold is refused, to the publisher and the observer.
 */
class ApplicationNewsRepositoryTest {

    /**
     * Its channel is fixed to CHANNEL, so publishing it targets the one held channel.
     */
    private data class Created(val partyId: String) : IdentifiedByNewsChannel {
        override val newsChannelId = CHANNEL
    }

    /**
     * Every CrashReporter call goes to this handler and is dropped.
     */
    private val crashes = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(CrashReporter::class.java),
    ) { _, _, _ -> null } as CrashReporter

    private val repository = ApplicationNewsRepositoryImpl(ApplicationNewsChannelSet(setOf(CHANNEL)), crashes)

    @Test
    fun publishedNewsReachesTheChannelsObserver() = runBlocking {
        // publishNews returns null on success; on failure it returns an object whose failure field
        // says why.
        assertNull(repository.publishNews(Created("p-1")))
        // The test observes only after publishing and still expects first() to get the news.
        // withTimeout makes the test fail after 5 seconds instead of hanging.
        val received = withTimeout(5_000) { repository.observeNews<Created>(CHANNEL).first() }
        assertEquals(Either.Right(Created("p-1")), received)
    }

    @Test
    fun aChannelTheApplicationDoesNotHoldIsRefused() = runBlocking {
        val other = NewsChannelId("not-held")
        val published = repository.publishNews(object : IdentifiedByNewsChannel { override val newsChannelId = other })
        assertEquals(NewsPublishingFailureDomain.Failure.NoSuchChannel(other), published?.failure)
        // For a channel that is not held, observation is expected to emit a Left right away; fold
        // maps a Left to its failure and a Right to null.
        val observed = repository.observeNews<Created>(other).first()
        assertEquals(NewsObservationFailureDomain.Failure.NoSuchChannel(other), observed.fold({ it.failure }, { null }))
    }

    private companion object {
        val CHANNEL = NewsChannelId("party-created")
    }
}
