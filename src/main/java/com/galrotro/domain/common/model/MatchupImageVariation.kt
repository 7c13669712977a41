package com.galrotro.domain.common.model

/**
 * Variations for the "Matchup" image urls provided by the API.
 */
enum class MatchupImageVariation(internal val pathSegment: String, internal val extension: String) {
  /**
   * The default image variation.
   */
  DEFAULT(pathSegment = "matchup", extension = "jpg"),

  /**
   * Intended to be used in card components where width > height.
   */
  CARD(pathSegment = "card_matchup", extension = "jpg"),

  /**
   * Intended for when the image asset will be on the smaller side.
   */
  SMALL(pathSegment = "small_matchup", extension = "png");

  /**
   * Swaps the matchup path segment and file extension for this variation's. For example, SMALL
   * turns "/img/matchup/abc.jpg" into "/img/small_matchup/abc.png".
   */
  fun retarget(url: String): String {
    // URLs without the "/matchup/" segment come back unchanged, extension included.
    if (!url.contains(MATCHUP_PATH_SEGMENT)) {
      return url
    }

    // Only the first occurrence is replaced. The slashes keep it from matching inside a longer
    // segment name.
    val retargetedPath = url.replaceFirst(MATCHUP_PATH_SEGMENT, "/$pathSegment/")

    // Swap the file extension for the one of this variation
    val lastDot = retargetedPath.lastIndexOf('.')
    // With no dot in the file name, the extension is just appended.
    val baseUrl =  if (lastDot > retargetedPath.lastIndexOf('/')) {
      retargetedPath.substring(0, lastDot)
    } else {
      retargetedPath
    }

    return "$baseUrl.$extension"
  }

  private companion object {
    @Deprecated(
      message = "This API is unstable. We believe that we will deprecate it eventually though we are " +
          "not sure when. It is annotated as Deprecated so that we can add more specific Deprecations " +
          "when we know more."
    )
    const val MATCHUP_PATH_SEGMENT = "/matchup/"
  }
}
