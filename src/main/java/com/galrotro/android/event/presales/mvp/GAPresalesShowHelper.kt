/*
 * Declares an empty class with no members, constructors or behavior of its own.
 */
package com.galrotro.android.event.presales.mvp

class GAPresalesShowHelper
