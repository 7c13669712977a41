/*
 * Builds links on an ApiEnvironment's galroTroBaseUrl: a share link for an event listing, and an
 * oauth2 exchange link that carries a redirect URL.
 */
package com.galrotro.networking.di.environment

import com.galrotro.android.utilities.urlEncode
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import okhttp3.HttpUrl

public fun ApiEnvironment.getEventShareUrl(
  eventId: String,
  listingId: String
): HttpUrl {
  // The listing id goes in the fragment, not the query. For example, event "42" with listing "7"
  // gives a path ending in e/events/42 and the fragment listing=7.
  return galroTroBaseUrl.newBuilder()
    .addPathSegments("e/events/")
    .addPathSegment(eventId)
    .fragment("listing=$listingId")
    .build()
}

internal fun ApiEnvironment.getOauth2RedirectToFeatureUrl(
  url: HttpUrl,
  singleUseToken: String?
): HttpUrl {
  val builder = galroTroBaseUrl.newBuilder()
  builder.addPathSegments("oauth2/exchange")
  builder.addQueryParameter("redirect", url.toString().urlEncode())
  // single_use_token is added only when isNotNullOrEmpty holds for the token; otherwise the link
  // carries only the redirect.
  if (singleUseToken.isNotNullOrEmpty()) {
    builder.addQueryParameter("single_use_token", singleUseToken)
  }
  return builder.build()
}
