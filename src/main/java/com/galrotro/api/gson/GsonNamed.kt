/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.galrotro.api.gson

object GsonNamed
