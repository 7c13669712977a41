/*
 * Declares an empty reducer interface with an Impl that adds nothing.
 */
package com.galrotro.android.auth.presentation.props

internal interface SignUpViewReducer {

    class Impl : SignUpViewReducer
}
