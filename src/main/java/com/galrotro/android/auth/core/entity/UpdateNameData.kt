/*
 * Sealed choice of which name parts to update: both, first only, or last only.
 */
package com.galrotro.android.auth.core.entity

public sealed class UpdateNameData {
    public data class FullName(val firstName: String, val lastName: String) : UpdateNameData()
    public data class FirstNameOnly(val firstName: String) : UpdateNameData()
    public data class LastNameOnly(val lastName: String) : UpdateNameData()
}
