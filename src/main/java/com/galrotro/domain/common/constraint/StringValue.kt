/*
 * Contract for types that expose their content as one String.
 */
package com.galrotro.domain.common.constraint

interface StringValue {
    val value: String
}
