package com.galrotro.android.incentiveprogram.core.model

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * A running incentive promotion with its copy already resolved for display: the home banner, the
 * account card and the details screen. Only events in one of [eventTaxonomyIds] count toward it.
 */
data class IncentivePromotion(
    val endDate: Instant,
    val amount: Int,
    val currency: String,
    val eventTaxonomyIds: List<String>,
    val banner: Banner,
    val card: Card,
    val details: Details,
) {
    /** True when an event with [eventTaxonomyIds] shares at least one taxonomy with this promotion. */
    fun appliesTo(eventTaxonomyIds: List<String>): Boolean =
        eventTaxonomyIds.any { it in this.eventTaxonomyIds }

    data class Banner(
        val title: String,
        val cta: String,
    )

    data class Card(
        val badge: String,
        val title: String,
        val description: String,
        val detailsCta: String,
        val enrollmentCta: String?,
    )

    data class Details(
        val title: String,
        val steps: List<Step>,
        val browse: Browse?,
        val terms: Terms?,
    )

    data class Step(
        val icon: StepIcon,
        val title: String,
        val subtitle: String,
    )

    enum class StepIcon {
        Ticket,
        Calendar,
        Credit,
        Unknown,
    }

    data class Browse(
        val url: String,
        val primaryCta: String,
        val enrolledCta: String?,
    )

    data class Terms(
        val title: String,
        val url: String,
        val legalMarkdown: String?,
    )

    companion object {
        /** Zone the promotion's dates are given in (they are parsed as UTC); dates are shown in it too. */
        val DEADLINE_ZONE: ZoneId = ZoneOffset.UTC
    }
}
