/*
 * Holds the shared JSON serializer that the generic API failure mapper reads.
 */
package com.galrotro.data.mapper.error

import com.galrotro.android.json.GalroTroJson
import dev.zacsweers.metro.Inject

public class HttpExceptionMapper @Inject constructor() {
	internal val json = GalroTroJson.serializer
}
