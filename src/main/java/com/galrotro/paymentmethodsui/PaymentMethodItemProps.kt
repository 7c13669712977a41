/*
 * Bundles what one payment method row needs: its display strings, resource ids for the icon and
 * its description, flags for selection, loading, edit and make-default, and four click callbacks.
 */
package com.galrotro.paymentmethodsui

data class PaymentMethodItemProps(
    val token: String?,
    val cardIconRes: Int,
    val cardContentDescriptionRes: Int,
    val lastFour: String,
    val lastFourAccessibility: String,
    val nameAndExpiry: String,
    val isDefault: Boolean,
    val showSelection: Boolean = false,
    val isChecked: Boolean = false,
    val showLoading: Boolean,
    val showEdit: Boolean = false,
    val showMakeDefault: Boolean,
    val onClick: () -> Unit,
    val onClickEdit: () -> Unit,
    val onClickMakeDefault: () -> Unit,
    val onClickDelete: () -> Unit,
)
