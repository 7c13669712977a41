/*
 * Holds one browse category's id, section id, display name and optional background image.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.ImageSource

data class BrowseCategoryItem(
    val id: String,
    val sectionId: String,
    val name: String,
    val background: ImageSource?
)
