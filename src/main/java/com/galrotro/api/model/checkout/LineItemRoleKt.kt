@file:JvmName("LineItemRoleKt")

package com.galrotro.api.model.checkout

/** Raw API value for this line item role. */
fun LineItemRole.toRaw(): String = serializedName
