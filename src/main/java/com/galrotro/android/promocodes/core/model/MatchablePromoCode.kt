package com.galrotro.android.promocodes.core.model

/**
 * Normalizes a promo code for matching: trimmed and uppercased, or null when nothing is left.
 */
fun matchablePromoCode(code: String): String? = code.trim().uppercase().takeIf { it.isNotEmpty() }
