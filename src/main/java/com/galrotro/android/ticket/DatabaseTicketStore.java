/*
 * Caches ticket groups and their ticket IDs in a local ORMLite database and exposes each read or
 * write as a deferred RxJava Observable, or as an Action1 for use as a side effect. Ticket group
 * rows are looked up by the group's id, and each row keeps the whole TicketGroup in its group
 * field. Reads that find nothing fail with CacheMissException instead of emitting empty results.
 * storeTicketGroups compares the incoming groups with the stored ones: it upserts new and updated
 * groups and reports stored groups that are missing from the input. Ticket IDs live in a separate
 * table, and each one carries its group's visibleUntil.
 */
package com.galrotro.android.ticket;

import com.j256.ormlite.misc.TransactionManager;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.data.tickets.TicketGroupWithHistoryMeta;
import com.galrotro.android.rx.Func2Tupler;
import com.galrotro.android.rx.Functions;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.android.ticket.db.dao.TicketGroupDao;
import com.galrotro.android.ticket.db.dao.TicketIdDao;
import com.galrotro.android.ticket.db.model.DBTicketGroup;
import com.galrotro.android.ticket.db.model.DBTicketId;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.java.util.Lists;
import com.galrotro.java.util.Tuple2;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.internal.operators.OperatorToObservableList;

public class DatabaseTicketStore implements TicketStore {
    public static final String TAG = DatabaseTicketStore.class.getSimpleName();

    final TicketGroupDao ticketGroupDao;
    final TicketIdDao ticketIdDao;

    final Logger logger;

    public DatabaseTicketStore(TicketGroupDao ticketGroupDao, TicketIdDao ticketIdDao, Logger logger) {
        this.ticketGroupDao = ticketGroupDao;
        this.ticketIdDao = ticketIdDao;
        this.logger = logger;
    }

    @Override
    public final Observable<List<TicketGroup>> storedTicketGroups() {
        // A null or empty query result becomes a CacheMissException. Rows whose group is null are
        // dropped afterwards, so a table holding only such rows still emits an empty list.
        return Observable.fromCallable(ticketGroupDao::queryJustGroups)
            .flatMap(dbTicketGroups -> {
                if (dbTicketGroups != null && !dbTicketGroups.isEmpty()) {
                    return Observable.from(dbTicketGroups);
                } else {
                    return Observable.error(new CacheMissException("No ticket groups currently stored in db"));
                }
            })
            .map(dbTicketGroup -> dbTicketGroup.group)
            .filter(Functions.notNull())
            .toList();
    }

    @Override
    public final Observable<List<TicketGroup>> storeTicketGroups(List<TicketGroup> groupPartials) {
        // A cache miss is turned into an empty list, so on a first store with nothing saved, every
        // incoming group falls through to newGroups below. The stream is shared between the two
        // lookups.
        Observable<TicketGroup> stored = storedTicketGroups()
            .onErrorResumeNext(Observable.just(new ArrayList<>()))
            .flatMap(Observable::from)
            .share();

        // Pairs a map of stored groups, keyed by id, with the incoming groups as they are emitted,
        // so each incoming group can be checked against what is already stored.
        Observable<Tuple2<HashMap<String, TicketGroup>, TicketGroup>> newLookup =
            Observable.combineLatest(
                stored.collect(() -> new HashMap<>(), (map, ticketGroup) -> {
                    map.put(ticketGroup.id, ticketGroup);
                }),
                Observable.from(groupPartials),
                new Func2Tupler()
            ).share();

        // The reverse pairing: a map of incoming groups by id, joined with the stored groups, so
        // each stored group can be matched or marked for removal.
        Observable<Tuple2<HashMap<String, TicketGroup>, TicketGroup>> storedLookup =
            Observable.combineLatest(
                Observable.from(groupPartials).collect(() -> new HashMap<>(), (map, ticketGroup) -> {
                    map.put(ticketGroup.id, ticketGroup);
                }),
                stored,
                new Func2Tupler()
            ).share();

        // Emits the incoming copy from the map, not the stored one, so fresh data overwrites the
        // row. Example: stored {A, B} and incoming {B, C} give updated = B, toRemove = A and
        // newGroups = C.
        final Observable<TicketGroup> updated = storedLookup
            .filter(newTableStoredItem -> newTableStoredItem.first.containsKey(newTableStoredItem.second.id))
            .map(newTableStoredItem -> newTableStoredItem.first.get(newTableStoredItem.second.id));

        // Stored groups that are absent from the input are not deleted here. They are only
        // reported through the removed list.
        final Observable<TicketGroup> toRemove = storedLookup
            .filter(newTableStoredItem -> !newTableStoredItem.first.containsKey(newTableStoredItem.second.id))
            .map(newTableStoredItem -> newTableStoredItem.second);

        final Observable<TicketGroup> newGroups = newLookup
            .filter(storedTableNewItem -> !storedTableNewItem.first.containsKey(storedTableNewItem.second.id))
            .map(storedTableNewItem -> storedTableNewItem.second);


        // Groups are persisted as a side effect; the saved stream itself emits nothing
        final Observable<List<TicketGroup>> saved = Observable.merge(updated, newGroups)
            .compose(new RxLoggerTransformer<>(TAG+"Save", logger))
            .doOnNext( ticketGroup -> {
                // Each group is upserted in its own transaction. A SQLException is logged and the
                // stream continues with the next group, so one bad group does not fail the whole
                // store.
                try {
                    TransactionManager.callInTransaction(
                        ticketGroupDao.getConnectionSource(),
                        () -> {
                            // The row is found by ticketGroupId, not _id, so an existing group
                            // keeps its row and its _id, which stableIdForGroup returns as the
                            // stable id.
                            DBTicketGroup dbTicketGroup = ticketGroupDao.queryByTicketGroupId(ticketGroup.id);
                            if (dbTicketGroup == null) {
                                dbTicketGroup = new DBTicketGroup();
                            }

                            dbTicketGroup.ticketGroupId = ticketGroup.id;
                            dbTicketGroup.visibleUntil = ticketGroup.event.visibleUntilUtc;
                            dbTicketGroup.group = ticketGroup;
                            dbTicketGroup.save(ticketGroupDao);
                            return null;
                        }
                    );
                } catch (SQLException e) {
                    logger.e(TAG, "SQLException inserting ticket group "+ ticketGroup, e);
                }
            })
            .lift(OperatorToObservableList.instance())
            .flatMap(t -> Observable.empty())
            ;

        final Observable<List<TicketGroup>> removed =
            toRemove
                .compose(new RxLoggerTransformer<>(TAG+"Delete", logger))
                .lift(OperatorToObservableList.instance());

        // The merged stream emits a single list, from removed, and completes only after the saves
        // finish. If nothing needs removing, that list is empty rather than missing.
        return Observable.merge(saved, removed);
    }

    @Override
    public final Observable<TicketGroupWithHistoryMeta> storeSingleTicketGroupHistory(TicketGroupWithHistoryMeta ticketGroupWithHistory) {
        final TicketGroup ticketGroup = ticketGroupWithHistory.ticketGroup;
        // Same insert-or-update as storeTicketGroups, for one group and without the cleanup lookup.
        return Observable.fromCallable(() -> TransactionManager.callInTransaction(
            ticketGroupDao.getConnectionSource(),
            () -> {
                DBTicketGroup dbTicketGroup = ticketGroupDao.queryByTicketGroupId(ticketGroup.id);
                if (dbTicketGroup == null) {
                    dbTicketGroup = new DBTicketGroup();
                }

                dbTicketGroup.ticketGroupId = ticketGroup.id;
                dbTicketGroup.visibleUntil = ticketGroup.event.visibleUntilUtc;
                dbTicketGroup.group = ticketGroup;
                dbTicketGroup.save(ticketGroupDao);
                // Returns the input so callers can chain on it. Unlike storeTicketGroups, a
                // failure here reaches the subscriber as onError instead of being logged.
                return ticketGroupWithHistory;
            }
        ));
    }

    @Override
    public final Observable<Long> stableIdForGroup(TicketGroup group) {
        // A missing row becomes CacheMissException. Otherwise the row's _id is emitted, which
        // storedTicketGroupByStableId accepts.
        return Observable.fromCallable(() -> ticketGroupDao.queryByTicketGroupId(group.id))
            .flatMap(dbTicketGroup -> {
                if (dbTicketGroup == null) {
                    return Observable.error(new CacheMissException("Ticket group with Id "+group.id+" not stored in DB"));
                } else {
                    return Observable.just(dbTicketGroup._id);
                }
            });
    }

    @Override
    public final Observable<TicketGroup> storedTicketGroupByStableId(long stableId) {
        // Looks up by primary key. A row whose group is null emits null here, whereas the list
        // reads filter nulls out.
        return Observable.fromCallable(() -> (DBTicketGroup) ticketGroupDao.queryForId(stableId))
            .flatMap(dbTicketGroup -> {
                if (dbTicketGroup == null) {
                    return Observable.error(new CacheMissException("Ticket group with stableId "+stableId+" not stored in DB"));
                } else {
                    return Observable.just(dbTicketGroup.group);
                }
            });
    }

    @Override
    public final Observable<List<TicketGroup>> upcomingTicketGroups() {
        // Both dates are fixed when the method is called, not when it is subscribed. Subscribing
        // to the returned Observable later reuses the same window.
        Date now = new Date();
        Date tomorrow = DateHelper.getNextDay(now);

        return Observable.fromCallable(() -> ticketGroupDao.queryTicketGroupsInDateRange(now, tomorrow))
            .flatMap(dbTicketGroups -> {
                if (dbTicketGroups != null && !dbTicketGroups.isEmpty()) {
                    return Observable.from(dbTicketGroups);
                } else {
                    return Observable.error(new CacheMissException("No upcoming ticketed events stored in DB"));
                }
            })
            .map(dbTicketGroup -> dbTicketGroup.group)
            .filter(Functions.notNull())
            .toList()
            ;
    }

    @Override
    public final Observable<Integer> clearTickets() {
        // Deletes every ticket group row and emits the number of rows deleted. The ticket ID table
        // is left alone.
        return Observable.fromCallable(() -> ticketGroupDao.deleteBuilder().delete());
    }

    @Override
    public final Observable<Integer> clearTicketIds() {
        return Observable.fromCallable(() -> ticketIdDao.deleteBuilder().delete());
    }

    @Override
    public final Observable<List<Long>> storeTicketIdsForTicketGroup(TicketGroup ticketGroup) {
        return Observable.fromCallable(() -> {
            // Starts with every ticket id in the group. Ids that already have rows are updated and
            // taken out of the list, and the rest are inserted. Example: tickets 1, 2 and 3 with 2
            // already saved updates 2, inserts 1 and 3, and emits [1, 3].
            List<Long> ticketIds = new ArrayList<>();

            for (Ticket ticket : ticketGroup.tickets) {
                ticketIds.add((long) ticket.id);
            }

            List<DBTicketId> savedIds = ticketIdDao.queryByTicketIds(ticketIds);

            if (!Lists.isNullOrEmpty(savedIds)) {
                for (DBTicketId ticketId : savedIds) {
                    ticketId.visibleUntil = ticketGroup.event.visibleUntilUtc;
                    ticketId.save(ticketIdDao);
                    // Long.valueOf makes this call List.remove(Object), which removes by value. A
                    // primitive argument could select remove(int) and remove by index instead.
                    ticketIds.remove(Long.valueOf(ticketId.ticketId));
                }
            }

            for (Long ticketId : ticketIds) {
                DBTicketId dbTicketId = new DBTicketId();
                dbTicketId.ticketId = ticketId;
                dbTicketId.visibleUntil = ticketGroup.event.visibleUntilUtc;
                dbTicketId.save(ticketIdDao);
            }
            return ticketIds;
        });
    }

    @Override
    public final Action1<TicketGroup> clearUnownedTicket() {
        // Meant for use as a side effect, such as doOnNext. A SQLException is logged and
        // swallowed, so the surrounding stream does not fail.
        return ticketGroup -> {
            try {
                ticketGroupDao.deleteByTicketGroupId(ticketGroup.id);
            } catch (SQLException e) {
                logger.e(TAG, "SQLException deleting unowned ticket group "+ ticketGroup, e);
            }
        };
    }

    @Override
    public final Action1<TicketGroup> clearUnownedTicketIds() {
        return ticketGroup -> {
            try {
                List<Long> ticketIds = new ArrayList<>();
                // A group whose tickets are null or empty passes an empty id list to
                // deleteTicketIds.
                if (!Lists.isNullOrEmpty(ticketGroup.tickets)) {
                    for (Ticket ticket : ticketGroup.tickets) {
                        ticketIds.add((long) ticket.id);
                    }
                }
                ticketIdDao.deleteTicketIds(ticketIds);
            } catch (SQLException e) {
                logger.e(TAG, "SQLException deleting unowned ticket group ids "+ ticketGroup, e);
            }
        };
    }

    @Override
    public final Observable<Boolean> hasScheduledGeofence(TicketGroup ticketGroup) {
        // A missing row is a CacheMissException. A row whose flag was never set reports false
        // rather than null.
        return Observable.fromCallable(() -> ticketGroupDao.queryByTicketGroupId(ticketGroup.id))
            .flatMap(dbTicketGroup -> {
                if (dbTicketGroup == null) {
                    return Observable.error(new CacheMissException("Ticket group with Id "+ticketGroup.id+" not stored in DB"));
                } else if (dbTicketGroup.scheduledGeofence != null) {
                    return Observable.just(dbTicketGroup.scheduledGeofence);
                } else {
                    return Observable.just(false);
                }
            });
    }

    @Override
    public final Action1<TicketGroup> setHasScheduledGeofence() {
        return ticketGroup -> {
            try {
                // Does nothing when the group has no row, and can only set the flag to true. The
                // flag is read back by hasScheduledGeofence.
                DBTicketGroup dbTicketGroup = ticketGroupDao.queryByTicketGroupId(ticketGroup.id);
                if (dbTicketGroup != null) {
                    dbTicketGroup.scheduledGeofence = true;
                    dbTicketGroup.save(ticketGroupDao);
                }
            } catch (SQLException e) {
                logger.e(TAG, "SQLException fetching ticket group "+ ticketGroup, e);
            }
        };
    }
}
