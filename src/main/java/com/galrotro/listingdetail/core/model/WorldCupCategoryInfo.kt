/*
 * Holds a category's title and an optional description that may be null.
 */
package com.galrotro.listingdetail.core.model

data class WorldCupCategoryInfo(
    val categoryTitle: String,
    val categoryDescription: String?
)
