/*
 * Holds one payout card's image, texts, selection and edit flags and its click and edit callbacks,
 * embedded by Payout list rows.
 */
package com.galrotro.android.payoutmethods.compose.props

data class PayoutMethodCardProps(
  val imageUrl: String?,
  val title: String,
  val body: String,
  val isSelected: Boolean,
  val editable: Boolean,
  val selectionEnabled: Boolean,
  val onClick: () -> Unit,
  val onEdit: () -> Unit,
)
