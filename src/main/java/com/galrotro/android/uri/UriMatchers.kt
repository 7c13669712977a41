/*
 * Registers one path and match code under every authority in the given set.
 */
package com.galrotro.android.uri

import android.content.UriMatcher

public fun UriMatcher.addURI(authorities: Set<String>, path: String, code: Int) {
  authorities.forEach { authority ->
    addURI(authority, path, code)
  }
}
