/*
 * Each search kind carries the exact lowercase string it supplies as apiValue to satisfy ApiEnum.
 */
package com.galrotro.android.search.core.model

import com.galrotro.domain.common.model.ApiEnum

enum class SearchType(override val apiValue: String) : ApiEnum<SearchType> {
    EVENT("event"),
    VENUE("venue"),
    PERFORMER("performer"),
    PERFORMER_PASS("performer_pass"),
    VENUE_PASS("venue_pass"),
    LIST("list"),
}
