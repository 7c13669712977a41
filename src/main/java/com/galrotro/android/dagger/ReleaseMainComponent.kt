/*
 * Declares no members of its own; everything it offers comes from MainComponent.
 */
package com.galrotro.android.dagger

public interface ReleaseMainComponent : MainComponent
