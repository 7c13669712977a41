/*
 * Pairs the query parameters with the applied code as the next stage's input; the Long argument
 * has no effect on the result.
 */
package com.galrotro.maps.mapbox

import arrow.core.Option
import com.galrotro.api.model.codes.AppliedCode

class ListingStreamCombiner {
    suspend operator fun invoke(
        appliedCode: Option<AppliedCode>,
        params: Map<String, String>,
        unused: Long,
    ): Pair<Map<String, String>, Option<AppliedCode>> {
        return params to appliedCode
    }
}
