/*
 * Declares an empty deprecated class with no members or behavior.
 */
package com.galrotro.android.rx

@Deprecated("")
class RxPoll {
}
