/*
 * Holds an AuthController in a lateinit property; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.galrotro.android.auth

class AuthExpiredSnackBar {
    lateinit var authController: AuthController
}
