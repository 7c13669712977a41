/*
 * Declares an internal store contract, generic over item and image metadata types, whose listing
 * and deletion calls return subscribe-on singles of id sets and whose per-ticket image lookup
 * returns an observable stream.
 */
package com.galrotro.android.dayofevent.repository.image

import com.galrotro.domain.common.model.tickets.EventTicket
import io.reactivex.Observable
import io.reactivex.internal.operators.single.SingleSubscribeOn

internal interface DayOfEventImageStore<Item, ImageMeta> {

  fun eventIdsOnDisk(): SingleSubscribeOn<Set<String>>

  fun imageForItem(id: String, item: EventTicket): Observable<ImageMeta>

  fun deleteAll(ids: Set<String>): SingleSubscribeOn<Set<String>>
}
