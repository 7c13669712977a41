/*
 * Declares an empty final class with no members or body.
 */
package com.galrotro.android.account.view.changepassword

public final class ComposableSingletons_ChangePasswordComposablesKt
