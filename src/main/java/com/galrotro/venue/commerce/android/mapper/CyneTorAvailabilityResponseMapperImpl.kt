/*
 * Maps a CyneTor availability response into remote-controlled menu buttons, one per usable
 * floating-button entry, and converts directives through a shared helper that also receives the
 * crash reporter. Each button combines session fields, the JWT and appearance settings from that
 * entry's config, plus a freshly generated id.
 */
package com.galrotro.venue.commerce.android.mapper

import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.model.venue.commerce.RemoteControlledColor
import com.galrotro.domain.common.model.venue.commerce.RemoteControlledMenuItem
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective
import com.galrotro.domain.common.model.venue.commerce.CyneTorConfig
import com.galrotro.identifying.IdFactory
import com.galrotro.venue.commerce.api.galrotro.CyneTorAvailabilityResponse
import com.galrotro.venue.commerce.domain.boundary.CyneTorAvailabilityResponseMapper

class CyneTorAvailabilityResponseMapperImpl(
  private val idFactory: IdFactory,
  private val crashReporter: CrashReporter
) : CyneTorAvailabilityResponseMapper {

  /**
   * Delegates to the helper declared on the mapper interface, so both this method and mapToButtons
   * convert directives the same way.
   */
  override fun mapExternalDirectiveToInternalDirective(directive: CyneTorConfig.Directive?): VenueCommerceDirective? {
    return CyneTorAvailabilityResponseMapper.mapExternalDirectiveToInternalDirective(crashReporter, directive)
  }

  /**
   * A null availability or null fabs list yields an empty list. Entries without buttonAppearance,
   * or whose directive maps to null, are dropped. For example, three fabs where one lacks
   * buttonAppearance and one has an unmappable directive give one button.
   */
  override fun mapToButtons(response: CyneTorAvailabilityResponse): List<RemoteControlledMenuItem> {
    return response.availability?.fabs?.mapNotNull { fab ->
      val config = fab.meta.cyneTorConfig
      val buttonAppearanceConfig = config.buttonAppearance ?: return@mapNotNull null

      RemoteControlledMenuItem(
        id = idFactory.uniqueId,
        session = Session(
          id = config.sessionId,
          eventId = config.eventId,
          domainSlug = config.domainSlug,
          initializationSlug = config.ordernextSlug
        ),
        authorization = UserAuthorization(jwt = config.jwt),
        textColor = RemoteControlledColor(buttonAppearanceConfig.textColor),
        backgroundColor = RemoteControlledColor(buttonAppearanceConfig.backgroundColor),
        title = buttonAppearanceConfig.title,
        directive = CyneTorAvailabilityResponseMapper.mapExternalDirectiveToInternalDirective(
          crashReporter,
          config.directive
        ) ?: return@mapNotNull null
      )
    } ?: emptyList()
  }
}
