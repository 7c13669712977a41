/*
 * One-shot account-linking outcomes, each carrying its toast text, all published on one news
 * channel.
 */
package com.galrotro.android.mlbaccountlinking.presentation

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.domain.common.constraint.NewsChannelId

sealed class MlbAccountLinkingNews : IdentifiedByNewsChannel {
    data class MlbAccountLinkingSuccess(val toastCopy: String) : MlbAccountLinkingNews()
    data class MlbAccountLinkingFailure(val toastCopy: String) : MlbAccountLinkingNews()

    /**
     * Final, so both cases share the sealed parent's qualified name as channel id; checkNotNull
     * throws only if that name is null.
     */
    final override val newsChannelId: NewsChannelId
        get() = NewsChannelId(checkNotNull(MlbAccountLinkingNews::class.qualifiedName))
}
