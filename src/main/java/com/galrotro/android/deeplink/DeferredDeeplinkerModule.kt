/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.galrotro.android.deeplink

class DeferredDeeplinkerModule
