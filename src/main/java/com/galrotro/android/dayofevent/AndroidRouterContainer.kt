/*
 * Declares a class with no constructor parameters or members.
 */
package com.galrotro.android.dayofevent

class AndroidRouterContainer
