/*
 * Reduces a DisplayPriceProps to its displayPrice alone, so props that differ only in other fields
 * give equal results.
 */
package com.galrotro.android.event.ui.listing.vertical

internal object ContentBodyDisplayPriceSelector : (DisplayPriceProps) -> Any? {
    override fun invoke(props: DisplayPriceProps): Any? {
        return props.displayPrice
    }
}
