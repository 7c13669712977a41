/*
 * Props for the Ada view: NoAda, or Ada with a description string.
 */
package com.galrotro.checkout.presentation.props

abstract class AdaViewProps {
    object NoAda : AdaViewProps()
    data class Ada(val description: String) : AdaViewProps()

    companion object
}
