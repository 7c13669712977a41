/*
 * Lists the two layout styles a card can take.
 */
package com.galrotro.domain.common.model.browse

enum class CardStyle {
    STANDARD,
    COMPACT,
}
