/*
 * Declares an empty class with no members or behavior.
 */
package com.galrotro.android.social.contacts

class ContactsModule
