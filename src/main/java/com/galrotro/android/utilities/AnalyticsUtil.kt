/*
 * Derives analytics values from discovery prompts and deep links: a promotion id, numeric event or
 * performer ids, and a promotion display type. The event and performer tests are plain substring
 * checks on the path or authority. Both the id getters and the display-type mapping share these
 * tests.
 */
package com.galrotro.android.utilities

import android.net.Uri

import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.api.model.discovery.content.DiscoveryContentStyleType
import com.galrotro.domain.common.model.prompt.PromptData
import com.galrotro.domain.view.extensions.getAffirmativeDeeplink
import com.galrotro.java.tracker.TsmEnumPromotionDisplayType

/**
 * The prompt's own id wins; the list's id is used only when the prompt has none, and the result is
 * null when neither has one.
 */
fun findPromotionId(list: DiscoveryContentList?, promptData: PromptData): Long? {
    return promptData.promotionId ?: list?.promotionId
}

fun getEventIdFromUri(uri: Uri?): Long {
    // A path ending in e/events/123 gives 123, and a non-event or null URI gives 0. A non-numeric
    // last segment makes toLong throw.
    return (if (isEventUri(uri)) uri?.lastPathSegment?.toLong() else null) ?: 0L
}

fun getPerformerIdFromUri(uri: Uri?): Long {
    return (if (isPerformerUri(uri)) uri?.lastPathSegment?.toLong() else null) ?: 0L
}

fun isEventUri(uri: Uri?): Boolean {
    return uri?.path?.contains("e/events/") == true || uri?.authority?.contains("events") == true
}

fun isPerformerUri(uri: Uri?): Boolean {
    return uri?.path?.contains("e/performers/") == true || uri?.authority?.contains("performers") == true
}

fun DiscoveryContentStyleType?.toPromotionDisplayType(promptData: PromptData): TsmEnumPromotionDisplayType? {
    return when (this) {
        DiscoveryContentStyleType.PROMPT_LARGE_CARD -> {
            val affirmativeDeeplink = promptData.getAffirmativeDeeplink()

            when {
                // Events are checked first, so a link that passes both tests counts as a featured
                // event.
                isEventUri(affirmativeDeeplink) -> {
                    TsmEnumPromotionDisplayType.FEATURED_EVENT
                }

                isPerformerUri(affirmativeDeeplink) -> {
                    TsmEnumPromotionDisplayType.FEATURED_PERFORMER
                }

                affirmativeDeeplink?.authority == "referrals" -> {
                    TsmEnumPromotionDisplayType.REFERRAL
                }

                else -> {
                    null
                }
            }
        }
        DiscoveryContentStyleType.PROMPT_PRICE_DROP -> {
            TsmEnumPromotionDisplayType.PRICE_DROP
        }
        else -> {
            null
        }
    }
}
