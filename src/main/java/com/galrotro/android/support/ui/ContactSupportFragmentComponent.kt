/*
 * Declares a component type whose sole contract is ContactSupportFragment.Injector.
 */
package com.galrotro.android.support.ui

public interface ContactSupportFragmentComponent : ContactSupportFragment.Injector
