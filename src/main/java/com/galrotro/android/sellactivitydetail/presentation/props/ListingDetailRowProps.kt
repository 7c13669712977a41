package com.galrotro.android.sellactivitydetail.presentation.props

/**
 * Represents a single row in the listing details table.
 * Sealed interface discriminates between different row types for type-safe rendering.
 *
 * - [SimpleText]: Label:value pairs
 * - [PriceWithQuantity]: Price per ticket with quantity
 * - [Perks]: List of perks
 * - [SmartPricing]: Base for smart pricing rows
 */
sealed interface ListingDetailRowProps {
    /**
     * Every row type shares this field, so code can read the label without checking the subtype.
     * Subclasses of SmartPricing must also provide it.
     */
    val label: String
    /**
     * Nullable on every row type. Only SimpleText defaults it to null, so callers building
     * PriceWithQuantity or Perks must pass it explicitly.
     */
    val tooltipText: String?

    /**
     * Simple text row: "Label:" / "Value".
     */
    data class SimpleText(
        override val label: String,
        val value: String,
        override val tooltipText: String? = null,
        val isDisabled: Boolean = false,
        val isLabelEmphasized: Boolean = false,
        val isValueEmphasized: Boolean = false,
    ) : ListingDetailRowProps

    /**
     * Price with quantity.
     *
     * [isObfuscated] marks the price value as hidden.
     */
    data class PriceWithQuantity(
        override val label: String,
        val quantity: Int,
        val pricePerTicket: String?,
        override val tooltipText: String?,
        val isObfuscated: Boolean,
    ) : ListingDetailRowProps

    /**
     * Perks row.
     */
    data class Perks(
        override val label: String,
        val perks: List<PerkPillProps>,
        override val tooltipText: String?,
    ) : ListingDetailRowProps

    /**
     * Base for smart pricing rows.
     */
    abstract class SmartPricing : ListingDetailRowProps {
        internal abstract val value: SmartPricingValue
    }
}
