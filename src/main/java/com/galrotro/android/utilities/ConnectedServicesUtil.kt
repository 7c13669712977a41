/*
 * Turns a performer ingestion source's state flags into one analytics event. While flag 16 is set
 * it reports connect success or error, and otherwise disconnect success or error. Success is
 * checked before failure, so a source with both 4 and 8 reports success, and one with neither
 * sends nothing. Only Spotify maps to a service type; other services still send the event with a
 * null type.
 */
package com.galrotro.android.utilities

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.ingestion.BasePerformerIngestionSource
import com.galrotro.android.ingestion.PerformerIngestionManager
import com.galrotro.android.ingestion.PerformerIngestionSource
import com.galrotro.api.model.performeringestion.PerformerIngestionService
import com.galrotro.java.tracker.TsmEnumUserServiceConnectServiceType
import com.galrotro.java.tracker.TsmEnumUserServiceDisconnectServiceType
import com.galrotro.java.tracker.TsmUserServiceConnectError
import com.galrotro.java.tracker.TsmUserServiceConnectSuccess
import com.galrotro.java.tracker.TsmUserServiceDisconnectError
import com.galrotro.java.tracker.TsmUserServiceDisconnectSuccess

/**
 * Any service other than Spotify maps to null.
 */
public fun PerformerIngestionService.toTsmEnumUserServiceDisconnectServiceType(): TsmEnumUserServiceDisconnectServiceType? {
  return when (this) {
    PerformerIngestionService.SPOTIFY -> TsmEnumUserServiceDisconnectServiceType.SPOTIFY
    else -> null
  }
}

// State flags: 16 = transitioning to on, 4 = succeeded, 8 = failed
public fun trackConnectDisconnectUpdate(analytics: Analytics, source: PerformerIngestionSource, ingestionManager: PerformerIngestionManager) {
  // Throws ClassCastException for any source that is not a BasePerformerIngestionSource.
  val theSource = source as BasePerformerIngestionSource

  if (theSource.checkStateFlag(16)) {
    when {
      theSource.checkStateFlag(4) -> analytics.track(TsmUserServiceConnectSuccess(
        when (theSource.service) {
            PerformerIngestionService.SPOTIFY -> TsmEnumUserServiceConnectServiceType.SPOTIFY
            else -> null
          },
      ))
      theSource.checkStateFlag(8) -> analytics.track(TsmUserServiceConnectError(
          when (theSource.service) {
            PerformerIngestionService.SPOTIFY -> TsmEnumUserServiceConnectServiceType.SPOTIFY
            else -> null
          },
        ))
    }
  } else {
    // Any state without flag 16 is reported as a disconnect outcome.
    when {
      theSource.checkStateFlag(4) -> analytics.track(TsmUserServiceDisconnectSuccess(
          theSource.service.toTsmEnumUserServiceDisconnectServiceType(),
        ))
      theSource.checkStateFlag(8) -> analytics.track(TsmUserServiceDisconnectError(
          theSource.service.toTsmEnumUserServiceDisconnectServiceType(),
        ))
    }
  }
}
