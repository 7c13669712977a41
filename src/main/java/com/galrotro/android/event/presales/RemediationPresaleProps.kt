/*
 * Row data for RemediationPresale. A null iconUrl, body or onClick each drops that part of the
 * row.
 */
package com.galrotro.android.event.presales

data class RemediationPresaleProps(
    val iconUrl: String?,
    val title: String,
    val body: String?,
    val onClick: (() -> Unit)?
)
