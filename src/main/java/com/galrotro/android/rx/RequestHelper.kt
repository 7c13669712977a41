/*
 * Declares a deprecated class with no members, no constructor parameters and no behaviour.
 */
package com.galrotro.android.rx

@Deprecated("")
class RequestHelper
