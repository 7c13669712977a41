package com.galrotro.android.browse.presentation

import java.net.URI

/**
 * Parses a numeric ID from the last path segment of [uri], ignoring trailing slashes.
 */
internal fun entityId(uri: URI): Long? =
  uri.path
    ?.trimEnd('/')
    ?.substringAfterLast('/')
    ?.toLongOrNull()
