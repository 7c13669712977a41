/*
 * Parses the factory's row-map URI for this key; returns null when the key, its section or row, or
 * the factory is null.
 */
package com.galrotro.android.api.listings

import android.net.Uri

import com.galrotro.android.api.listings.model.MapKey

public fun MapKey?.buildRowStaticMapUri(block: RowMapUriFactory?): Uri? {
  if (this == null) return null

  return section?.let { sectionMapUri ->
    row?.let { rowMapUri ->
      block?.buildRowMapUri(sectionMapUri, rowMapUri)?.let { Uri.parse(it) }
    }
  }
}
