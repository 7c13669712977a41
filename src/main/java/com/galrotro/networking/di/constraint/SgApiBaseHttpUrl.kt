/*
 * Wraps an HttpUrl in its own type, apart from other HttpUrl values.
 */
package com.galrotro.networking.di.constraint

import okhttp3.HttpUrl

public class SgApiBaseHttpUrl(
  public val value: HttpUrl
)
