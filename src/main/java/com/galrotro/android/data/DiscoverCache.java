/*
 * Contract for a source that streams lists of recommended performers as an Observable.
 */
package com.galrotro.android.data;

import com.galrotro.domain.common.model.performer.Performer;

import java.util.List;

import rx.Observable;

public interface DiscoverCache {

    Observable<List<Performer>> performerRecommendations();

}
