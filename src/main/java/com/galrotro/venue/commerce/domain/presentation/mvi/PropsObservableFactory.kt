package com.galrotro.venue.commerce.domain.presentation.mvi

import io.reactivex.Observable

/**
 * Gives the props of a running presentation; a new subscriber gets the latest props first.
 */
interface PropsObservableFactory<Props> {
    val props: Observable<Props>
}
