/*
 * Declares an empty class with no members or behaviour.
 */
package com.galrotro.android.contract

class ApplicationContext
