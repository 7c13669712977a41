/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.galrotro.android.debug

public class StrictModeController
