/*
 * Holds a person's name, email, date of birth and optional tax id as an immutable value.
 */
package com.galrotro.android.payout.presentation.props

data class PersonalData constructor(
    val firstName: String,
    val lastname: String,
    val email: String,
    val dateOfBirth: String,
    val taxId: String?
) {
    /**
     * Returns a fixed text with every field shown as null, so no actual value reaches the string
     * form.
     */
    override fun toString(): String {
        return "PersonalData(firstName=null, lastname=null, email=null, dateOfBirth=null, taxId=null)"
    }
}
