package com.galrotro.android.ui

import com.galrotro.api.model.checkout.LineItem
import com.galrotro.api.model.checkout.LineItemRole

/**
 * The first line item with the given role; null for an empty list or no match.
 */
fun List<LineItem>.getByRole(role: LineItemRole): LineItem? = firstOrNull { it.role == role }
