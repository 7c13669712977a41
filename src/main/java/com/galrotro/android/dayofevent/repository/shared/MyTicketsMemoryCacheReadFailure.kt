/*
 * An IOException raised when a cached file cannot be read.
 */
package com.galrotro.android.dayofevent.repository.shared

import java.io.IOException

class MyTicketsMemoryCacheReadFailure(message: String, cause: Throwable) : IOException(message, cause)
