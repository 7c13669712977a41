package com.galrotro.twofactor.core.repository

/**
 * Declares no members, so callers can depend on the type alone.
 */
interface SentTwoFactorVerificationChallengesRepository {
}
