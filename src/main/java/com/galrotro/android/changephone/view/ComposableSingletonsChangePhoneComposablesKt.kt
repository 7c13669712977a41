/*
 * Declares an empty public class with no members or constructor arguments.
 */
package com.galrotro.android.changephone.view

public class ComposableSingletonsChangePhoneComposablesKt
