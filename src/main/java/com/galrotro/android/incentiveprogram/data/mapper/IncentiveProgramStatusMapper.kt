/*
 * Turns the server's status response into the domain status. Inactive, ineligible-geo,
 * not-in-experiment, locked-out and unknown states become Idle with a matching reason. The four
 * enrollment states go through actionable, which checks the counts and the promotion, formats its
 * dates with the supplied formatters and fills placeholders in its texts. It then passes progress
 * and promotion to the matching Actionable constructor. A missing field, an unparseable date or an
 * unfilled placeholder yields Error instead.
 */
package com.galrotro.android.incentiveprogram.data.mapper

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramProgress
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.core.model.IncentivePromotion
import com.galrotro.android.incentiveprogram.data.api.IncentiveProgramStatusResponse
import com.galrotro.android.incentiveprogram.data.api.IncentiveProgramStateResponse
import com.galrotro.android.incentiveprogram.data.api.IncentivePromotionStepIconResponse

/**
 * Maps a wire [IncentiveProgramStatusResponse] to a domain [IncentiveProgramStatus].
 */
internal fun IncentiveProgramStatusResponse.toStatus(formatters: PromotionDateFormatters): IncentiveProgramStatus = when (state) {
    // Idle results carry no counts or promotion, so the other response fields are not read for
    // these states.
    IncentiveProgramStateResponse.PROGRAM_INACTIVE -> IncentiveProgramStatus.Idle(IncentiveProgramStatus.Idle.Reason.ProgramInactive)
    IncentiveProgramStateResponse.INELIGIBLE_GEO -> IncentiveProgramStatus.Idle(IncentiveProgramStatus.Idle.Reason.IneligibleGeo)
    IncentiveProgramStateResponse.NOT_IN_EXPERIMENT -> IncentiveProgramStatus.Idle(IncentiveProgramStatus.Idle.Reason.NotInExperiment)
    IncentiveProgramStateResponse.LOCKED_OUT -> IncentiveProgramStatus.Idle(IncentiveProgramStatus.Idle.Reason.LockedOut)
    // The constructor reference is the builder; actionable calls it only after the whole promotion
    // has mapped successfully.
    IncentiveProgramStateResponse.ELIGIBLE_NOT_ENROLLED -> actionable(formatters, IncentiveProgramStatus.Actionable::EligibleNotEnrolled)
    IncentiveProgramStateResponse.ENROLLED_IN_PROGRESS -> actionable(formatters, IncentiveProgramStatus.Actionable::EnrolledInProgress)
    IncentiveProgramStateResponse.ENROLLED_PENDING_DONE -> actionable(formatters, IncentiveProgramStatus.Actionable::EnrolledPendingDone)
    IncentiveProgramStateResponse.ENROLLED_COMPLETED -> actionable(formatters, IncentiveProgramStatus.Actionable::EnrolledCompleted)
    // UNKNOWN maps to Idle, not Error, so no counts or promotion are checked for it.
    IncentiveProgramStateResponse.UNKNOWN -> IncentiveProgramStatus.Idle(IncentiveProgramStatus.Idle.Reason.Unknown)
}

/**
 * Resolves the template strings on [IncentiveProgramStatusResponse.promotion] and builds the
 * domain [IncentivePromotion], handing it together with the progress counts to [builder].
 *
 * - `{end_date}` is substituted with the formatter's version of the promotion's end date.
 * - `{credits_expiry_date}` is substituted with the formatter's version of the promotion's
 *   credits expiry date, when one is present.
 *
 * Returns [IncentiveProgramStatus.Error] if a count or the promotion is missing, if a present date
 * can't be parsed, or if a text references a placeholder that couldn't be substituted. The ISO date
 * itself is never rendered, only the user-locale form.
 */
private fun IncentiveProgramStatusResponse.actionable(formatters: PromotionDateFormatters, builder: (IncentiveProgramProgress, IncentivePromotion) -> IncentiveProgramStatus): IncentiveProgramStatus {
    // A null count or promotion returns Error before any date parsing; zero counts are accepted as
    // they are.
    val c = currentCount ?: return IncentiveProgramStatus.Error
    val r = requiredCount ?: return IncentiveProgramStatus.Error
    val p = pendingCount ?: return IncentiveProgramStatus.Error
    val raw = promotion ?: return IncentiveProgramStatus.Error

    // Every failure inside this block is a return@run null, which leaves only the block; the elvis
    // at its end turns that null into Error.
    val promotion = run {
        // The end date must be an ISO local date-time without an offset and is read as UTC; a
        // parse failure aborts the whole promotion.
        val endDate = raw.endDate.parseUtc() ?: return@run null

        val required = mutableMapOf<String, String>()
        // Formatting uses the formatter's own zone, so the shown day can differ from the UTC day.
        required["{end_date}"] = formatters.endDate.format(endDate)

        // With no expiry date, the key is never added, and any text that mentions it later sets
        // dropped. An expiry date that is present but unparseable aborts the promotion.
        raw.creditsExpiryDate?.let {
            required["{credits_expiry_date}"] = formatters.creditsExpiryDate.format(it.parseUtc() ?: return@run null)
        }

        val resolver = required.toMap()
        // Set when a text references a placeholder that has no value
        var dropped = false
        // Folds over PLACEHOLDERS in order, and replace swaps every occurrence of a present key.
        // With the end date formatted as F, "Ends {end_date}" becomes "Ends F". Braced text that
        // is not in PLACEHOLDERS is left untouched.
        val resolve: (String) -> String = { text ->
            PLACEHOLDERS.fold(text) { acc, key ->
                if (key !in acc) {
                    acc
                } else {
                    // A key with no value stays in the text and marks the result for rejection;
                    // the remaining keys are still replaced.
                    resolver[key]?.let { acc.replace(key, it) } ?: acc.also { dropped = true }
                }
            }
        }

        // All constructor arguments, and so every resolve call, run before takeIf, so dropped
        // covers every text.
        IncentivePromotion(
            endDate = endDate,
            amount = raw.amount,
            currency = raw.currency,
            eventTaxonomyIds = raw.taxonomyIds,
            banner = IncentivePromotion.Banner(
                title = resolve(raw.banner.title),
                cta = resolve(raw.banner.cta),
            ),
            card = IncentivePromotion.Card(
                badge = resolve(raw.card.badge),
                title = resolve(raw.card.title),
                description = resolve(raw.card.description),
                detailsCta = resolve(raw.card.detailsCta),
                enrollmentCta = raw.card.enrollmentCta?.let { resolve(it) },
            ),
            details = IncentivePromotion.Details(
                title = resolve(raw.details.title),
                steps = raw.details.steps.map { step ->
                    IncentivePromotion.Step(
                        icon = when (step.icon) {
                            // Step icons map one-to-one, and an UNKNOWN icon is kept as Unknown
                            // rather than failing the mapping.
                            IncentivePromotionStepIconResponse.TICKET -> IncentivePromotion.StepIcon.Ticket
                            IncentivePromotionStepIconResponse.CALENDAR -> IncentivePromotion.StepIcon.Calendar
                            IncentivePromotionStepIconResponse.CREDIT -> IncentivePromotion.StepIcon.Credit
                            IncentivePromotionStepIconResponse.UNKNOWN -> IncentivePromotion.StepIcon.Unknown
                        },
                        title = resolve(step.title),
                        subtitle = resolve(step.subtitle),
                    )
                },
                browse = raw.details.browseUrl?.let { url ->
                    raw.details.primaryCta?.let {
                        // Browse exists only when both browseUrl and primaryCta are present;
                        // otherwise it is null, and enrolledCta stays optional.
                        IncentivePromotion.Browse(
                            url = url,
                            primaryCta = resolve(it),
                            enrolledCta = raw.details.enrolledCta?.let { resolve(it) }
                        )
                    }
                },
                terms = raw.details.termsUrl?.let { url ->
                    raw.details.termsCta?.let {
                        // Terms needs both termsUrl and termsCta; legalMarkdown is passed through
                        // without placeholder resolution.
                        IncentivePromotion.Terms(
                            title = resolve(it),
                            url = url,
                            legalMarkdown = raw.details.legalMarkdown
                        )
                    }
                },
            ),
        ).takeIf { !dropped }
    } ?: return IncentiveProgramStatus.Error

    // currentCount becomes confirmed; the required and pending counts keep their roles.
    return builder.invoke(
        IncentiveProgramProgress(confirmed = c, required = r, pending = p),
        promotion,
    )
}
