/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.galrotro.android.dagger.modules

class EvreRenModule
