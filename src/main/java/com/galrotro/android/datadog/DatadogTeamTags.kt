package com.galrotro.android.datadog

import com.datadog.android.log.Logger

/**
 * Team identity tags attached to Datadog loggers and traced spans.
 */
internal object DatadogTeamTags {
  val tags: Map<String, String> = mapOf(
    "org.department" to "rnd",
    "org.subdepartment" to "fan-experience",
    "org.team" to "fanx-foundation",
    "org.subteam" to "mobile-foundation",
    "org.squad" to "android",
  )

  /**
   * Applies the team tags to [logger] in the `key:value` form.
   */
  fun applyTo(
    logger: Logger,
  ) {
    // Logger tags are single strings, for example "org.squad:android".
    tags.forEach { (key, value) -> logger.addTag("$key:$value") }
  }
}
