/*
 * An unchecked exception with only the default constructor and no fields.
 */
package com.galrotro.android.shortcuts;

public class NoShortcutAvailableError extends RuntimeException
{
}
