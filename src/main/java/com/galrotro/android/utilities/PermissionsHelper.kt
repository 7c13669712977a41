/*
 * Declares an empty class with no members, state or behavior.
 */
package com.galrotro.android.utilities

class PermissionsHelper
