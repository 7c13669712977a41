/*
 * Thrown when a response body fails to decode, and it keeps the original error as its cause.
 */
package com.galrotro.retrofit

class ResponseConversionException(
  message: String,
  cause: Throwable
) : RuntimeException(message, cause)
