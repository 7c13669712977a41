package com.galrotro.networking.di.environment

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * A set of base URLs for each API environment.
 */
public sealed class ApiEnvironment(
  apiBaseUrl: String,
  galroTroBaseUrl: String,
  mapTilesBaseUrl: String = "https://tiles.tickets.example/v3/",
  mapsBaseUrl: String = "https://maps.tickets.example"
) {
  /**
   * The base URL used to access most of our API environment.
   */
  public val apiBaseUrl: HttpUrl = apiBaseUrl.toHttpUrl()

  /**
   * The base URL of the website, used for share and login redirect links.
   */
  public val galroTroBaseUrl: HttpUrl = galroTroBaseUrl.toHttpUrl()

  /**
   * The base URL used for map tiles assets.
   */
  public val mapTilesBaseUrl: HttpUrl = mapTilesBaseUrl.toHttpUrl()

  /**
   * The base URL used for accessing maps endpoints.
   */
  public val mapsBaseUrl: HttpUrl = mapsBaseUrl.toHttpUrl()

  public data object Local : ApiEnvironment(
    apiBaseUrl = "http://10.0.2.2:3000/",
    galroTroBaseUrl = "https://staging-tickets.example/"
  )

  public data object LocalWeb : ApiEnvironment(
    apiBaseUrl = "https://api.staging-tickets.example/2/",
    galroTroBaseUrl = "https://local-tickets.example/"
  )

  /**
   * All base URLs except maps point at the same local port.
   */
  public data object Test : ApiEnvironment(
    apiBaseUrl = "http://localhost:10031",
    galroTroBaseUrl = "http://localhost:10031",
    mapTilesBaseUrl = "http://localhost:10031"
  )

  /**
   * Staging overrides only the maps URL and keeps the default map tiles URL.
   */
  public data object Staging : ApiEnvironment(
    apiBaseUrl = "https://api.staging-tickets.example/2/",
    galroTroBaseUrl = "https://staging-tickets.example/",
    mapsBaseUrl = "https://maps.staging-tickets.example"
  )

  /**
   * Prod keeps both default map URLs.
   */
  public data object Prod : ApiEnvironment(
    apiBaseUrl = "https://api.tickets.example/2/",
    galroTroBaseUrl = "https://tickets.example/"
  )
}
