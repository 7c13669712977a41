/*
 * Empty interface; it declares no members for implementers to provide.
 */
package com.galrotro.android.dagger.subcomponents

interface DebugViewComponent
