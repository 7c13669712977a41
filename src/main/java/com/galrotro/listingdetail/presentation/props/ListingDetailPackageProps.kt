/*
 * Models the package section of a listing detail screen as a closed set: three package kinds that
 * each carry a description string, or one case that has none.
 */
package com.galrotro.listingdetail.presentation.props

public sealed class ListingDetailPackageProps {
    /**
     * Grouping the described kinds under one abstract parent lets callers read packageDescription
     * without matching each kind separately.
     */
    public abstract sealed class WithDescription : ListingDetailPackageProps() {
        public abstract val packageDescription: String

        public data class Vip(override val packageDescription: String) : WithDescription()
        public data class Bundle(override val packageDescription: String) : WithDescription()
        public data class Prime(override val packageDescription: String) : WithDescription()
    }

    public object NoDescription : ListingDetailPackageProps()
}
