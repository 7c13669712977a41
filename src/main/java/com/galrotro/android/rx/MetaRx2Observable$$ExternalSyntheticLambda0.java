/*
 * Implements an RxJava Action shared by several unrelated callers. The int id given at
 * construction picks the branch that run() takes, and the stored object is cast to the type that
 * branch needs. Branch 0 detaches a MetaRx2Observable's subscriber and disposes its subscriptions.
 * The other branches fill in default filters, hide a view, clear a status field, delete expired
 * filters, or push a value into a relay or notifier. If the id and the object don't match, run()
 * fails with ClassCastException, and not before.
 */
package com.galrotro.android.rx;

import com.galrotro.android.discovery.filter.DiscoveryFilter;
import com.galrotro.android.discovery.filter.DiscoveryFilterControllerImpl;
import com.galrotro.android.event.promotions.EventPromotionView;
import com.galrotro.android.ingestion.PerformerIngestionManagerImpl;
import com.galrotro.android.listings.data.repository.ClearExpiredFiltersInitializer;
import com.galrotro.android.playstoreprompt.PlayStoreReviewControllerImpl;
import com.galrotro.android.sdk.sale.MarketplaceControllerImpl;
import com.galrotro.android.tracking.TrackingSyncControllerImpl;
import com.galrotro.api.model.discovery.DiscoveryFilterType;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.util.Date;
import java.util.LinkedHashMap;

import kotlin.Unit;

public final /* synthetic */ class MetaRx2Observable$$ExternalSyntheticLambda0 implements Action {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    /**
     * Nothing checks that the object suits the id here, so a mismatch shows up only when run()
     * executes.
     */
    public /* synthetic */ MetaRx2Observable$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                MetaRx2Observable metaRx2Observable = (MetaRx2Observable) obj;
                // The observer is cleared under the same instance lock that the forwarding
                // function holds while it reads it. A value forwarded concurrently is therefore
                // either delivered before this point or dropped afterwards.
                synchronized (metaRx2Observable) {
                    metaRx2Observable.observer = null;
                    Unit unit = Unit.INSTANCE;
                }
                // Disposing ends the content and error subscriptions that subscribe() added. The
                // disposal happens outside the lock, and the field is nulled afterwards.
                CompositeDisposable compositeDisposable = metaRx2Observable.compositeDisposable;
                if (compositeDisposable != null) {
                    compositeDisposable.dispose();
                }
                metaRx2Observable.compositeDisposable = null;
                break;
            case 1:
                DiscoveryFilterControllerImpl controller = (DiscoveryFilterControllerImpl) obj;
                DiscoveryFilterType[] types = DiscoveryFilterType.values();
                LinkedHashMap filters = controller.filters;
                // Adds defaults only for keys that are missing. LOCATION gets a filter with a null
                // location, and DATE_TIME gets a NONE date filter whose start and end are both
                // Date(0), the epoch. Any other missing type stays absent from the map.
                for (DiscoveryFilterType type : types) {
                    if (!filters.keySet().contains(type)) {
                        if (type == DiscoveryFilterType.LOCATION) {
                            filters.put(type, new DiscoveryFilter.DiscoveryFilterLocation(null));
                        } else if (type == DiscoveryFilterType.DATE_TIME) {
                            filters.put(type, new DiscoveryFilter.DiscoveryFilterDate(DiscoveryFilter.DiscoveryFilterDate.DateType.NONE, new Date(0L), new Date(0L)));
                        }
                    }
                }
                // Publishes a new LinkedHashMap copy, so later changes to the controller's map do
                // not alter the value already emitted.
                controller.discoveryFilterHolder.filters.accept(new LinkedHashMap(filters));
                break;
            case 2:
                EventPromotionView promotionView = (EventPromotionView) obj;
                // 8 is View.GONE, which hides the view and gives up its layout space.
                promotionView.setVisibility(8);
                break;
            case 3:
                PerformerIngestionManagerImpl ingestionManager = (PerformerIngestionManagerImpl) obj;
                ingestionManager.activeStatusUpdate = null;
                break;
            case 4:
                ClearExpiredFiltersInitializer filtersInitializer = (ClearExpiredFiltersInitializer) obj;
                filtersInitializer.savedFiltersDTOStore.deleteExpiredFilters();
                break;
            case 5:
                PlayStoreReviewControllerImpl reviewController = (PlayStoreReviewControllerImpl) obj;
                reviewController._isOnValidScreen.accept(Boolean.TRUE);
                break;
            case 6:
                MarketplaceControllerImpl marketplaceController = (MarketplaceControllerImpl) obj;
                marketplaceController.ticketUpdateNotifier.automaticRefresh(false);
                break;
            default:
                // Every id outside 0 to 6 reaches this branch, so an unexpected id ends up casting
                // the object to TrackingSyncControllerImpl.
                TrackingSyncControllerImpl syncController = (TrackingSyncControllerImpl) obj;
                syncController.syncCompletionRelay.accept(Unit.INSTANCE);
                break;
        }
    }
}
