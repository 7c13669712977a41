/*
 * Declares an empty final class with no members or body.
 */
package com.galrotro.android.account.view.changeemail

public final class ComposableSingletons_ChangeEmailComposablesKt
