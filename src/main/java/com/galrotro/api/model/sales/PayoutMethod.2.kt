package com.galrotro.api.model.sales

/**
 * Acts once, on the first method whose acceptedStripeTos is false, not null.
 */
inline fun List<PayoutMethod>.ifMustAcceptStripeTOS(conditionalAction: (payoutMethod: PayoutMethod) -> Unit) {
    firstOrNull { it.acceptedStripeTos == false }?.let(conditionalAction)
}
