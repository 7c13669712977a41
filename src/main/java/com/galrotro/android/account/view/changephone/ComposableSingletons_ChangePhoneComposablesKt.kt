/*
 * Declares an empty final class with no members or body.
 */
package com.galrotro.android.account.view.changephone

public final class ComposableSingletons_ChangePhoneComposablesKt
