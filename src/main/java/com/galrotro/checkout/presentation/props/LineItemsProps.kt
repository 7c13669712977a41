/*
 * Pairs an optional venue with the async state of the line items, whose type parameters are left
 * as star projections.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.presentation.props.AsyncProps

internal data class LineItemsProps(
    val venue: Venue?,
    val lineItemsAsyncProps: AsyncProps<*, *>,
)
