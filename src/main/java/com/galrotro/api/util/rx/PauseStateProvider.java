/*
 * Contract for sources that publish an observable stream of PauseState values.
 */
package com.galrotro.api.util.rx;

import rx.Observable;

public interface PauseStateProvider {
    Observable<PauseState> pauseState();
}
