/*
 * Either no Ada section, or an Ada section carrying its description text.
 */
package com.galrotro.listingdetail.presentation.props

internal sealed class AdaViewProps {

    object NoAda : AdaViewProps()

    data class Ada(
        val description: String,
    ) : AdaViewProps()

    companion object
}
