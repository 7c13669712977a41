/*
 * Taxonomy id list attached to every fake promotion response.
 */
package com.galrotro.android.incentiveprogram.data.api

val TAXONOMY_IDS: List<String> = listOf("1030100")
