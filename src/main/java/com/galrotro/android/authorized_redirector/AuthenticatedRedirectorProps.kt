/*
 * The two screen states for the redirector: loading, or error with retry.
 */
package com.galrotro.android.authorized_redirector

sealed interface AuthenticatedRedirectorProps {
    data object Loading : AuthenticatedRedirectorProps
    data object Error : AuthenticatedRedirectorProps
}
