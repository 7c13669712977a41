/*
 * Two button color variants, each carrying a lowercase string readable only within this module.
 */
package com.galrotro.domain.common.model.rally

enum class ButtonColorType(
    internal val type: String
) {
    LIGHT("light"),
    DARK("dark"),
}
