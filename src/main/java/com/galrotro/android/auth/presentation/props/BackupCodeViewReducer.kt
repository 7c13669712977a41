/*
 * Empty marker interface with a member-less Impl, read by AuthViewReducer's factory.
 */
package com.galrotro.android.auth.presentation.props

interface BackupCodeViewReducer {
    class Impl : BackupCodeViewReducer
}
