/*
 * Declares a member-less interface that is visible only within its module.
 */
package com.galrotro.android.epoxy

internal interface Logger {

}
