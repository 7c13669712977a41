/*
 * Sets up the shared day-of-event disk cache for membership-card responses by supplying the key,
 * file lookup and store predicate that the base class is built with.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import com.google.gson.reflect.TypeToken
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.membershipcards.api.model.MembershipCardsResponse
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.shared.DayOfEventDiskCacheImpl
import io.reactivex.Scheduler
import kotlinx.serialization.json.Json

/**
 * Unlike tickets, the key comes from meta.cacheKey rather than an event id, and no cache flag is
 * checked: every response except the Unknown variant is cached. When listFiles() returns null for
 * a missing or unreadable directory, orEmpty() yields an empty array instead.
 */
internal class MembershipCardsDiskCacheImpl(
    fileManager: DayOfEventRepositoryFileManager,
    writeScheduler: Scheduler,
    json: Json,
    crashReporter: CrashReporter,
    logger: Logger,
) : DayOfEventDiskCacheImpl<MembershipCardsResponse>(
    writeScheduler = writeScheduler,
    json = json,
    kClass = MembershipCardsResponse::class,
    type = object : TypeToken<MembershipCardsResponse>() {}.type,
    eventId = { it.meta.cacheKey },
    allFiles = { fileManager.getMembershipCardsCacheDir().listFiles().orEmpty() },
    getFile = { fileManager.getMembershipCardsCacheFile(it) },
    shouldCache = { it !is MembershipCardsResponse.Unknown },
    crashReporter = crashReporter,
    logger = logger,
), MembershipCardsDiskCache
