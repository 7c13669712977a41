/*
 * Two states, resumed or paused, published by PauseStateProvider streams.
 */
package com.galrotro.api.util.rx;

public enum PauseState {
    RESUMED,
    PAUSED
}
