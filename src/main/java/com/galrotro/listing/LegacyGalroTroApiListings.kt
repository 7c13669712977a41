/*
 * Declares one call that turns an id, seed, filter map and token into legacy listings with ticket
 * metadata.
 */
package com.galrotro.listing

import io.reactivex.internal.operators.single.SingleFlatMap

interface LegacyGalroTroApiListings {
	fun legacyListings(originalId: String, userSeed: Long, filterParams: Map<String?, String?>?, snowflakeToken: String?): SingleFlatMap<LegacyListingList?, Pair<LegacyListingList?, LegacyTicketMetadataList?>?>
}
