/*
 * Interface turning an Effect into an Observable stream of Message values via invoke.
 */
package com.galrotro.venue.commerce.domain.presentation.mvi

import io.reactivex.Observable

interface EffectService<Message, Effect> {
    operator fun invoke(effect: Effect): Observable<Message>
}
