package com.galrotro.android.browse.data.mapper

import com.galrotro.android.browse.data.api.bff.BffBrowseResponse
import com.galrotro.android.browse.data.api.bff.BffListOption
import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.browse.BrowseListOption

/**
 * Top-level DTO `[BffBrowseResponse]` → [BrowseFeed]. Section conversion lives in
 * [toFeedSections] (separate file).
 */
internal fun BffBrowseResponse.toBrowseFeed(): BrowseFeed = BrowseFeed(
    sections.toFeedSections(),
    false,
    // `meta.title` is preferred; fall back to the analytics list title.
    meta.title ?: analytics?.listTitle,
    null,
    null,
    BffListOption.LOGIN_REQUIRED in allowedOptions,
    allowedOptions.toDomainOptions(),
    null,
)

/**
 * LinkedHashSet keeps first-seen wire order and drops repeats: [LOCATION, DATE_TIME, LOCATION]
 * maps to {LOCATION, DATE_TIME}. Empty or all-unmapped input gives an empty set.
 */
internal fun List<BffListOption>.toDomainOptions(): LinkedHashSet<BrowseListOption> =
    LinkedHashSet<BrowseListOption>().apply {
        for (option in this@toDomainOptions) {
            when (option) {
                BffListOption.DATE_TIME -> add(BrowseListOption.DATE_TIME)
                BffListOption.LOCATION -> add(BrowseListOption.LOCATION)
                // Remaining options, including LOGIN_REQUIRED, have no domain counterpart.
                else -> Unit
            }
        }
    }
