/*
 * Preview fixtures: a fixed city location and four chip-section category items with no background,
 * held in an immutable persistent list.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowseCategoryItem
import com.galrotro.domain.common.model.CityLocation

import kotlinx.collections.immutable.persistentListOf

private val previewCityLocation = CityLocation(
  city = "Union City",
  state = "NJ",
)

/**
 * Ids are distinct, so these items can serve directly as lazy list keys; all of them share one
 * sectionId.
 */
val previewFilterChips = persistentListOf(
  BrowseCategoryItem(
    id = "1000000",
    sectionId = "list_chips",
    name = "Sports",
    background = null
  ),
  BrowseCategoryItem(
    id = "2000000",
    sectionId = "list_chips",
    name = "Concerts",
    background = null
  ),
  BrowseCategoryItem(
    id = "3000000",
    sectionId = "list_chips",
    name = "Broadway Shows",
    background = null
  ),
  BrowseCategoryItem(
    id = "4000000",
    sectionId = "list_chips",
    name = "Comedy",
    background = null
  ),
)
