/*
 * Category data where id, name and rank are required and the rest are nullable.
 */
package com.galrotro.domain.common.model.browse

data class FeedCategory(
    val id: String,
    val name: String,
    val shortName: String?,
    val background: ImageSource?,
    val navigationPath: String?,
    val rank: Long
)
