package com.galrotro.news.data.exception

/**
 * Reported when a news item is dropped before any observer received it.
 */
class UndeliveredNewsException(message: String) : Exception(message)
