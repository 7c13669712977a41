/*
 * Observes news on the channel keyed by the fully qualified name of TwoFactorVerificationNews. The
 * lifecycle owner, filter, news callback and failure callback go to observeNews unchanged.
 */
package com.galrotro.twofactor.view.verification

import androidx.lifecycle.LifecycleOwner
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.view.NewsObserver
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationNews

/**
 * A convenience wrapper around [NewsObserver.observeNews] to simplify observing
 * two factor news events.
 */
public suspend fun NewsObserver.observeTwoFactorNews(
  lifecycleOwner: LifecycleOwner,
  filter: (TwoFactorVerificationNews) -> Boolean,
  onNews: suspend (TwoFactorVerificationNews) -> Unit,
  onFailure: suspend (NewsObservationFailureDomain) -> Unit,
) {
  // The receiver must be a NewsObserver.Impl, and the qualified name is required to be non-null.
  val channelId = NewsChannelId(
    requireNotNull(TwoFactorVerificationNews::class.qualifiedName)
  )
  (this as NewsObserver.Impl).observeNews(
    lifecycleOwner,
    channelId,
    filter,
    onNews,
    onFailure,
  )
}
