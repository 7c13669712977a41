package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowseCategoryItem
import com.galrotro.domain.common.model.CityLocation

import kotlinx.collections.immutable.persistentListOf

private val previewCityLocation = CityLocation(
  name = "Union City",
  state = "NJ",
)

/**
 * Sample categories with distinct ids and no images, so preview cards render only the background,
 * scrim and name.
 */
val previewFilterChips = persistentListOf(
  BrowseCategoryItem(
    id = "1000000",
    name = "Sports",
    imageUrl = null
  ),
  BrowseCategoryItem(
    id = "2000000",
    name = "Concerts",
    imageUrl = null
  ),
  BrowseCategoryItem(
    id = "3000000",
    name = "Broadway Shows",
    imageUrl = null
  ),
  BrowseCategoryItem(
    id = "4000000",
    name = "Comedy",
    imageUrl = null
  ),
)
