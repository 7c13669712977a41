/*
 * Deprecated enum with exactly two states, RESUMED and PAUSED.
 */
package com.galrotro.android.rx.binder;

@Deprecated
public enum PauseState {

    RESUMED,

    PAUSED,
}
