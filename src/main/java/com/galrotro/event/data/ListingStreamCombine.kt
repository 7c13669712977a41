/*
 * Pairs the current filter map with the applied code option, filters first.
 */
package com.galrotro.event.data

import arrow.core.Option
import com.galrotro.api.model.codes.AppliedCode

internal fun listingStreamCombine(
    appliedCode: Option<AppliedCode>,
    filters: Map<String, String>,
    ignore: Long,
) = filters to appliedCode
