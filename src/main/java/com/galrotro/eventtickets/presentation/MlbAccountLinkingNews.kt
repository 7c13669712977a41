/*
 * Models the two outcomes of account linking, failure and success, each carrying toast text, and
 * gives both one shared news channel id.
 */
package com.galrotro.eventtickets.presentation

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId

sealed class MlbAccountLinkingNews : IdentifiedByNewsChannel {

    /**
     * Built from the sealed base class rather than the runtime subclass, so both failure and
     * success news share one channel id.
     */
    final override val newsChannelId: NewsChannelId
        get() = NewsChannelId(requireNotNull(MlbAccountLinkingNews::class.qualifiedName))

    data class MlbAccountLinkingFailure(
        val toastCopy: String,
    ) : MlbAccountLinkingNews()

    data class MlbAccountLinkingSuccess(
        val toastCopy: String,
    ) : MlbAccountLinkingNews()
}
