/*
 * Extension checks for emptiness of ProtectedString values.
 */
@file:JvmName("ProtectedStringKt")

package com.galrotro.domain.common.constraint

fun ProtectedString.isEmpty(): Boolean {
    return this.value.isEmpty()
}

/**
 * A null receiver gives false here, and isNullOrEmpty treats null as true.
 */
fun ProtectedString?.isNotNullOrEmpty(): Boolean {
    return this != null && !this.isEmpty()
}

fun ProtectedString?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}
