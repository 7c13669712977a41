/*
 * Declares an interface with no members, so implementing it requires nothing.
 */
package com.galrotro.android.epoxy

interface ExceptionReporter {

}
