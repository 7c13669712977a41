/*
 * Maps listing sort choices to their serialized names; fromSerializedName falls back to
 * SORT_BY_DEAL_SCORE for null or unknown names such as "name".
 */
package com.galrotro.domain.common.model.event

import kotlin.jvm.JvmStatic

enum class ListingSortMethod(val serializedName: String) {
    SORT_BY_DEAL_SCORE("dq"),
    SORT_BY_PRICE("price"),
    SORT_BY_BEST_SEAT("best_seat");

    companion object {
        @JvmStatic
        fun fromSerializedName(serializedName: String?): ListingSortMethod =
            entries.firstOrNull { it.serializedName == serializedName } ?: SORT_BY_DEAL_SCORE
    }
}
