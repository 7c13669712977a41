/*
 * Lists the listing sort orders, each paired with a serialized string name.
 */
package com.galrotro.maps.helper

enum class ListingSortMethod(
    val serializedName: String
) {
  SORT_BY_DEAL_SCORE("deal_score"),
  SORT_BY_PRICE("price"),
  SORT_BY_BEST_SEAT("best_seat");

  companion object
}
