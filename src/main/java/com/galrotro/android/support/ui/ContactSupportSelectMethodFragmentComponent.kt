/*
 * Component type for the method-selection fragment; it adds nothing beyond that fragment's own
 * Injector contract.
 */
package com.galrotro.android.support.ui

interface ContactSupportSelectMethodFragmentComponent : ContactSupportSelectMethodFragment.Injector
