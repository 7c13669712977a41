/*
 * Builds static seat-map image URLs by filling placeholders in the row and section URI templates
 * of a ListingsResponse. Every branch of both methods performs the same substitutions, so the
 * output does not depend on classId.
 */
package com.galrotro.android.api.listings

import android.net.Uri

import com.galrotro.android.api.listings.model.ListingsResponse

public class ListingsResponseMapUriFactory(
  private val response: ListingsResponse,
  private val mapConfigId: Long,
  private val classId: Int,
) : RowMapUriFactory, SectionMapUriFactory {

  /**
   * Uses replaceFirst, so only the first occurrence of each placeholder is filled and a template
   * without a placeholder passes through unchanged. The map config id, section and row are escaped
   * with Uri.encode, so section "A 1" becomes "A%201". Escaping also turns braces into percent
   * codes, so a substituted value can never create a new placeholder for a later step. Width and
   * height are fixed at 1100 and 700. For example,
   * "/{map_config_id}/{section}/{row}?w={width}&h={height}" with id 42, section "A 1" and row "B"
   * gives "/42/A%201/B?w=1100&h=700".
   */
  override fun buildRowMapUri(section: String, row: String): String {
    return when (classId) {
      0 -> {
        response.rowMapUri
          .replaceFirst(
            oldValue = "{map_config_id}",
            newValue = Uri.encode(mapConfigId.toString()),
          )
          .replaceFirst(
            oldValue = "{section}",
            newValue = Uri.encode(section),
          )
          .replaceFirst(
            oldValue = "{row}",
            newValue = Uri.encode(row),
          )
          .replaceFirst(
            oldValue = "{width}",
            newValue = 1100.toString(),
          )
          .replaceFirst(
            oldValue = "{height}",
            newValue = 700.toString(),
          )
      }
      3 -> {
        response.rowMapUri
          .replaceFirst(
            oldValue = "{map_config_id}",
            newValue = Uri.encode(mapConfigId.toString()),
          )
          .replaceFirst(
            oldValue = "{section}",
            newValue = Uri.encode(section),
          )
          .replaceFirst(
            oldValue = "{row}",
            newValue = Uri.encode(row),
          )
          .replaceFirst(
            oldValue = "{width}",
            newValue = 1100.toString(),
          )
          .replaceFirst(
            oldValue = "{height}",
            newValue = 700.toString(),
          )
      }
      else -> {
        response.rowMapUri
          .replaceFirst(
            oldValue = "{map_config_id}",
            newValue = Uri.encode(mapConfigId.toString()),
          )
          .replaceFirst(
            oldValue = "{section}",
            newValue = Uri.encode(section),
          )
          .replaceFirst(
            oldValue = "{row}",
            newValue = Uri.encode(row),
          )
          .replaceFirst(
            oldValue = "{width}",
            newValue = 1100.toString(),
          )
          .replaceFirst(
            oldValue = "{height}",
            newValue = 700.toString(),
          )
      }
    }
  }

  /**
   * Works like the row version but has no row placeholder. For example,
   * "/{map_config_id}/{section}?w={width}" with id 42 and section "1/2" gives "/42/1%2F2?w=1100".
   */
  override fun buildSectionMapUri(section: String): String {
    return when (classId) {
      1 -> {
        response.sectionMapUri
          .replaceFirst(
            oldValue = "{map_config_id}",
            newValue = Uri.encode(mapConfigId.toString()),
          )
          .replaceFirst(
            oldValue = "{section}",
            newValue = Uri.encode(section),
          )
          .replaceFirst(
            oldValue = "{width}",
            newValue = 1100.toString(),
          )
          .replaceFirst(
            oldValue = "{height}",
            newValue = 700.toString(),
          )
      }
      2 -> {
        response.sectionMapUri
          .replaceFirst(
            oldValue = "{map_config_id}",
            newValue = Uri.encode(mapConfigId.toString()),
          )
          .replaceFirst(
            oldValue = "{section}",
            newValue = Uri.encode(section),
          )
          .replaceFirst(
            oldValue = "{width}",
            newValue = 1100.toString(),
          )
          .replaceFirst(
            oldValue = "{height}",
            newValue = 700.toString(),
          )
      }
      else -> {
        response.sectionMapUri
          .replaceFirst(
            oldValue = "{map_config_id}",
            newValue = Uri.encode(mapConfigId.toString()),
          )
          .replaceFirst(
            oldValue = "{section}",
            newValue = Uri.encode(section),
          )
          .replaceFirst(
            oldValue = "{width}",
            newValue = 1100.toString(),
          )
          .replaceFirst(
            oldValue = "{height}",
            newValue = 700.toString(),
          )
      }
    }
  }
}
