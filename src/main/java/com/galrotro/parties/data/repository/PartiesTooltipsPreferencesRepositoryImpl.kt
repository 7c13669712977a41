/*
 * Stores and reads, for each tooltip kind, the set of event ids whose create-party or invite-guest
 * tooltip was dismissed, kept as string sets in a Preferences DataStore. A read takes the first
 * snapshot of the store's data flow and builds a Preferences value holding both sets. A write goes
 * through putPreferences, which both put methods call with a tooltip type; it adds the id to the
 * matching set in one edit and returns both sets from the resulting snapshot. Failures are logged
 * and returned as UnknownDomain.Failure, except read IOExceptions, which yield empty sets.
 */
package com.galrotro.parties.data.repository

import androidx.datastore.preferences.core.edit
import arrow.core.Either
import com.galrotro.android.contract.Logger
import com.galrotro.api.model.packaging.succeed
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.parties.core.repository.PartiesTooltipPreferences
import com.galrotro.parties.core.repository.PartiesTooltipType
import com.galrotro.parties.core.repository.PartiesTooltipsPreferencesRepository
import java.io.IOException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PartiesTooltipsPreferencesRepositoryImpl(
    private val tooltipsDataStore: PartiesTooltipsPreferencesDataStore,
    private val logger: Logger,
) : PartiesTooltipsPreferencesRepository {
    /**
     * Completes after the first snapshot is emitted, so later changes to the store are not
     * observed; a missing key becomes an empty set through orEmpty.
     */
    override suspend fun fetchPreferences(): Either<UnknownDomain.Failure, PartiesTooltipPreferences> {
        return tooltipsDataStore.data
            .map { preferences ->
                val createTooltipDismissedEvents =
                    preferences[PreferenceKeys.PARTIES_CREATE_TOOLTIP_DISMISSED_EVENTS].orEmpty()
                val inviteTooltipDismissedEvents =
                    preferences[PreferenceKeys.PARTIES_INVITE_TOOLTIP_DISMISSED_EVENTS].orEmpty()
                PartiesTooltipPreferences
                    .Preferences(
                        createTooltipDismissedEvents = createTooltipDismissedEvents,
                        inviteTooltipDismissedEvents = inviteTooltipDismissedEvents,
                    )
                    .succeed<UnknownDomain.Failure, PartiesTooltipPreferences>()
            }
            .catch { exception ->
                logger.e(TAG, "Failed to read from DataStore", exception)
                // dataStore.data throws an IOException when an error is encountered when reading data
                if (exception is IOException) {
                    // An IOException counts as no recorded dismissals: both sets are empty and the
                    // result is still Right, so callers cannot tell it apart from a fresh store.
                    emit(
                        Either.Right(
                            PartiesTooltipPreferences.Preferences(
                                createTooltipDismissedEvents = emptySet(),
                                inviteTooltipDismissedEvents = emptySet(),
                            ),
                        ),
                    )
                } else {
                    // Any other exception, including one thrown in the map step above, becomes a
                    // Left carrying that exception.
                    emit(Either.Left(UnknownDomain.Failure(exception)))
                }
            }
            .first()
    }

    override suspend fun putCreatePartyTooltipSeenPreferences(eventId: Long): Either<UnknownDomain.Failure, PartiesTooltipPreferences> {
        return putPreferences(eventId, PartiesTooltipType.PARTIES_CREATE)
    }

    override suspend fun putInviteGuestTooltipSeenPreferences(eventId: Long): Either<UnknownDomain.Failure, PartiesTooltipPreferences> {
        return putPreferences(eventId, PartiesTooltipType.PARTIES_INVITE)
    }

    /**
     * The tooltip type chooses which key is updated; the other key keeps its stored value.
     */
    suspend fun putPreferences(
        eventId: Long,
        tooltipType: PartiesTooltipType,
    ): Either<UnknownDomain.Failure, PartiesTooltipPreferences> {
        val updatedPreferences = try {
            // edit runs the block as one read-modify-write and returns the Preferences snapshot
            // after the change, which is used below to build the result.
            tooltipsDataStore.edit { preferences ->
                when (tooltipType) {
                    PartiesTooltipType.PARTIES_CREATE -> {
                        val dismissedEvents = preferences[PreferenceKeys.PARTIES_CREATE_TOOLTIP_DISMISSED_EVENTS]
                        // Adding to a set ignores duplicates: with 5 stored, id 7 gives {5, 7},
                        // while id 5 again leaves {5}.
                        if (dismissedEvents.isNotNullOrEmpty()) {
                            preferences[PreferenceKeys.PARTIES_CREATE_TOOLTIP_DISMISSED_EVENTS] = dismissedEvents + eventId.toString()
                        } else {
                            // Reached when the key is absent or holds an empty set; both start a
                            // one-element set, e.g. id 42 stored as the string "42".
                            preferences[PreferenceKeys.PARTIES_CREATE_TOOLTIP_DISMISSED_EVENTS] = setOf(eventId.toString())
                        }
                    }

                    PartiesTooltipType.PARTIES_INVITE -> {
                        val dismissedEvents = preferences[PreferenceKeys.PARTIES_INVITE_TOOLTIP_DISMISSED_EVENTS]
                        // Same rule as the create branch, applied to the invite key.
                        if (dismissedEvents.isNotNullOrEmpty()) {
                            preferences[PreferenceKeys.PARTIES_INVITE_TOOLTIP_DISMISSED_EVENTS] = dismissedEvents + eventId.toString()
                        } else {
                            preferences[PreferenceKeys.PARTIES_INVITE_TOOLTIP_DISMISSED_EVENTS] = setOf(eventId.toString())
                        }
                    }
                }
            }
        } catch (exception: Throwable) {
            logger.e(TAG, "Failed to write to DataStore", exception)
            // Any throwable from the edit, including one thrown inside the block, is logged and
            // returned as a Left, skipping the result built below.
            return Either.Left(UnknownDomain.Failure(exception))
        }

        // Both sets come from the post-edit snapshot, so the result includes the id just added and
        // the other tooltip's current set.
        val createTooltipDismissedEvents =
            updatedPreferences[PreferenceKeys.PARTIES_CREATE_TOOLTIP_DISMISSED_EVENTS].orEmpty()
        val inviteTooltipDismissedEvents =
            updatedPreferences[PreferenceKeys.PARTIES_INVITE_TOOLTIP_DISMISSED_EVENTS].orEmpty()

        return Either.Right(
            PartiesTooltipPreferences.Preferences(
                createTooltipDismissedEvents = createTooltipDismissedEvents,
                inviteTooltipDismissedEvents = inviteTooltipDismissedEvents,
            ),
        )
    }

    companion object {
        /**
         * Log tag used for both the read and the write error messages.
         */
        private const val TAG = "PartiesTooltipsPreferencesRepositoryImpl"
    }
}
