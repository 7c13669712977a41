package com.galrotro.android.support.ui

/**
 * Marks a component that provides the contact-support select-method fragment's injection; the
 * day-of-event component lists it among its supertypes.
 */
public interface ContactSupportSelectMethodFragmentComponentProvider
