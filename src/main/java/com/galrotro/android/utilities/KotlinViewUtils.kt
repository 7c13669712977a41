/*
 * Declares KotlinViewUtils, an empty class with no members or behavior.
 */
package com.galrotro.android.utilities

class KotlinViewUtils
