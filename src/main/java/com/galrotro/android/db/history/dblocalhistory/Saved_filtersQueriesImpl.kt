/*
 * Keeps per-event listing filter choices in the dbSavedFilters SQLite table, with one row per
 * eventId, using the SQLDelight Android driver. Reads go through savedFilters. It turns JSON text
 * columns and 1/0 integer columns back into Kotlin values. Each update method upserts one filter
 * column together with expiration, encoding it the same way. After every write, notifyQueries is
 * called with the savedFilters listener list so that live savedFilters queries run again. Cleanup
 * is done by deleteExpiredFilters, which compares expiration with the current time in
 * milliseconds, and by trimSavedFilters, which caps the row count in expiration order.
 */
package com.galrotro.android.db.history.dblocalhistory

import com.galrotro.android.db.history.DbSavedFilters
import com.galrotro.android.db.history.Saved_filtersQueries
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.listings.core.PackageViewModel
import com.galrotro.android.listings.core.SeatTypeMeta
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.PillSection
import com.galrotro.domain.common.model.listings.SeatFeature
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver
import kotlinx.serialization.builtins.ListSerializer
import java.util.concurrent.CopyOnWriteArrayList

internal class Saved_filtersQueriesImpl(
    private val database: LocalHistoryDBImpl,
    private val driver: AndroidSqliteDriver
) : TransacterImpl(driver), Saved_filtersQueries {
    /**
     * Holds the live queries made by savedFilters, because the Query built there is given this
     * list. Every write method passes the list to notifyQueries so those queries learn the table
     * changed. A copy-on-write list lets queries join or leave while a notification is walking it.
     */
    internal val savedFilters: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

    /**
     * The cursor indices 0-8 follow the column order of SELECT *, so reordering the table's
     * columns changes what each index reads. eventId and expiration must be non-null or the !!
     * throws. The other columns are nullable, and their JSON text is decoded with GalroTroJson.
     */
    public override fun <T : Any> savedFilters(mapper: (
        eventId: EventId,
        price: CurrentMinMaxPrice?,
        perks: List<SeatFeature>?,
        sections: List<PillSection>?,
        hideObstructed: Boolean?,
        primaryOnly: Boolean?,
        adaSeatTypes: List<SeatTypeMeta.Accessible>?,
        packages: List<PackageViewModel>?,
        expiration: Long
    ) -> T): Query<T> = Query(-1950020666, savedFilters, driver, "saved_filters.sq",
        "savedFilters", "SELECT * FROM dbSavedFilters") { cursor ->
      mapper(
        EventId.fromString(cursor.getString(0)!!),
        cursor.getString(1)?.let { GalroTroJson.serializer.decodeFromString(CurrentMinMaxPrice.serializer(), it) },
        cursor.getString(2)?.let { GalroTroJson.serializer.decodeFromString(ListSerializer(SeatFeature.serializer()), it) },
        cursor.getString(3)?.let { GalroTroJson.serializer.decodeFromString(ListSerializer(PillSection.serializer()), it) },
        // Booleans are stored as 1/0
        cursor.getLong(4)?.let { it == 1L },
        cursor.getLong(5)?.let { it == 1L },
        cursor.getString(6)?.let { GalroTroJson.serializer.decodeFromString(ListSerializer(SeatTypeMeta.Accessible.serializer()), it) },
        cursor.getString(7)?.let { GalroTroJson.serializer.decodeFromString(ListSerializer(PackageViewModel.serializer()), it) },
        cursor.getLong(8)!!
      )
    }

    /**
     * Each DbSavedFilters is built from the mapper arguments in cursor column order. The SELECT
     * has no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    public override fun savedFilters(): Query<DbSavedFilters> = savedFilters { eventId, price,
        perks, sections, hideObstructed, primaryOnly, adaSeatTypes, packages, expiration ->
      DbSavedFilters(
        eventId,
        price,
        perks,
        sections,
        hideObstructed,
        primaryOnly,
        adaSeatTypes,
        packages,
        expiration
      )
    }

    /**
     * With 50 rows or fewer, the subquery returns every eventId and nothing is deleted. When
     * several rows share the expiration value at the cutoff, ORDER BY does not settle which of
     * them fall inside LIMIT 50.
     */
    public override fun trimSavedFilters() {
      // Keeps only the 50 rows with the largest expiration values and deletes every other row.
      // With 60 rows, the 10 that expire soonest are removed.
      driver.execute(836319240,
          """
          |DELETE FROM dbSavedFilters
          |WHERE eventId NOT IN (
          |    SELECT eventId
          |    FROM dbSavedFilters
          |    ORDER BY expiration DESC
          |    LIMIT 50
          |)
          """.trimMargin(), 0)
      // Inside a transaction, TransacterImpl holds this notification until the transaction ends
      // rather than firing it at once.
      notifyQueries(836319240) { database.saved_filtersQueries.savedFilters }
    }

    public override fun deleteExpiredFilters() {
      // strftime('%s', 'now') gives whole seconds since the Unix epoch, so the cutoff is in epoch
      // milliseconds. At 5,000 seconds the cutoff is 5,000,000, so a row with expiration 4,999,999
      // is deleted. A row that expires later within the current second survives, because the
      // cutoff is rounded down to the whole second.
      driver.execute(-840720909,
          """
          |DELETE FROM dbSavedFilters
          |WHERE expiration < strftime('%s', 'now') * 1000
          """.trimMargin(), 0)
      notifyQueries(-840720909) { database.saved_filtersQueries.savedFilters }
    }

    /**
     * Deleting an eventId that has no row changes nothing, but observers are still notified.
     */
    public override fun deleteFilters(eventId: EventId) {
      driver.execute(-661699138, """
          |DELETE FROM dbSavedFilters
          |WHERE eventId = ?
          """.trimMargin(), 1) {
            // Writes encode the eventId with eventIdAdapter, while savedFilters decodes it with
            // EventId.fromString. The two must stay inverses, or a stored row will not match or
            // map back to the same EventId.
            bindString(1, database.dbSavedFiltersAdapter.eventIdAdapter.encode(eventId))
          }
      notifyQueries(-661699138) { database.saved_filtersQueries.savedFilters }
    }

    public override fun updateAccessible(
      eventId: EventId,
      adaSeatTypes: List<SeatTypeMeta.Accessible>?,
      expiration: Long
    ) {
      // The upsert needs a unique constraint on eventId. A new row gets only eventId, this column
      // and expiration. An existing row has only these two columns replaced, and its other filters
      // are kept. Each of the two SET values needs its own placeholder, which is why values 4 and
      // 5 repeat 2 and 3.
      driver.execute(1868883121, """
          |INSERT INTO dbSavedFilters(eventId, adaSeatTypes, expiration)
          |VALUES (?, ?, ?)
          |ON CONFLICT(eventId) DO UPDATE SET
          |    adaSeatTypes = ?,
          |    expiration = ?
          """.trimMargin(), 5) {
            // The list is encoded once and bound to both placeholders. A null list is bound as SQL
            // NULL, so it clears the column on an existing row, and savedFilters later reads it
            // back as null.
            val encoded = adaSeatTypes?.let {
              GalroTroJson.serializer.encodeToString(ListSerializer(SeatTypeMeta.Accessible.serializer()), it)
            }
            bindString(1, database.dbSavedFiltersAdapter.eventIdAdapter.encode(eventId))
            bindString(2, encoded)
            bindLong(3, expiration)
            bindString(4, encoded)
            bindLong(5, expiration)
          }
      notifyQueries(1868883121) { database.saved_filtersQueries.savedFilters }
    }

    public override fun updateHideObstructed(
      eventId: EventId,
      hideObstructed: Boolean?,
      expiration: Long
    ) {
      driver.execute(525296740, """
          |INSERT INTO dbSavedFilters(eventId, hideObstructed, expiration)
          |VALUES (?, ?, ?)
          |ON CONFLICT(eventId) DO UPDATE SET
          |    hideObstructed = ?,
          |    expiration = ?
          """.trimMargin(), 5) {
            bindString(1, database.dbSavedFiltersAdapter.eventIdAdapter.encode(eventId))
            // true is bound as 1, false as 0 and null as SQL NULL. On reading, only 1 maps to
            // true, so any other stored integer reads as false.
            bindLong(2, hideObstructed?.let { if (it) 1L else 0L })
            bindLong(3, expiration)
            bindLong(4, hideObstructed?.let { if (it) 1L else 0L })
            bindLong(5, expiration)
          }
      notifyQueries(525296740) { database.saved_filtersQueries.savedFilters }
    }

    /**
     * Here the expiration parameter comes first, unlike the sibling update methods. packages
     * cannot be null, so this column is never cleared: an empty list is stored as the JSON text
     * "[]" and reads back as an empty list, not null.
     */
    public override fun updatePackages(
      expiration: Long,
      eventId: EventId,
      packages: ArrayList<PackageViewModel>
    ) {
      driver.execute(1062379688, """
          |INSERT INTO dbSavedFilters(eventId, packages, expiration)
          |VALUES (?, ?, ?)
          |ON CONFLICT(eventId) DO UPDATE SET
          |    packages = ?,
          |    expiration = ?
          """.trimMargin(), 5) {
            // Encoding happens inside the binder, so a serialization failure throws before the
            // statement runs and before notifyQueries is called.
            val encoded = GalroTroJson.serializer.encodeToString(ListSerializer(PackageViewModel.serializer()), packages)
            bindString(1, database.dbSavedFiltersAdapter.eventIdAdapter.encode(eventId))
            bindString(2, encoded)
            bindLong(3, expiration)
            bindString(4, encoded)
            bindLong(5, expiration)
          }
      notifyQueries(1062379688) { database.saved_filtersQueries.savedFilters }
    }

    /**
     * Perks follow the same rule: null clears the column, and a non-null list replaces it with its
     * JSON text. Either way the row's expiration is reset to the value given.
     */
    public override fun updatePerks(
      eventId: EventId,
      perks: List<SeatFeature>?,
      expiration: Long
    ) {
      driver.execute(909881706, """
          |INSERT INTO dbSavedFilters(eventId, perks, expiration)
          |VALUES (?, ?, ?)
          |ON CONFLICT(eventId) DO UPDATE SET
          |    perks = ?,
          |    expiration = ?
          """.trimMargin(), 5) {
            val encoded = perks?.let {
              GalroTroJson.serializer.encodeToString(ListSerializer(SeatFeature.serializer()), it)
            }
            bindString(1, database.dbSavedFiltersAdapter.eventIdAdapter.encode(eventId))
            bindString(2, encoded)
            bindLong(3, expiration)
            bindString(4, encoded)
            bindLong(5, expiration)
          }
      notifyQueries(909881706) { database.saved_filtersQueries.savedFilters }
    }

    public override fun updatePrice(
      eventId: EventId,
      price: CurrentMinMaxPrice?,
      expiration: Long
    ) {
      driver.execute(910260078, """
          |INSERT INTO dbSavedFilters(eventId, price, expiration)
          |VALUES (?, ?, ?)
          |ON CONFLICT(eventId) DO UPDATE SET
          |    price = ?,
          |    expiration = ?
          """.trimMargin(), 5) {
            // A null price clears any stored range for the event. A non-null price is stored as
            // CurrentMinMaxPrice JSON text and decoded with the same serializer in savedFilters.
            val encoded = price?.let {
              GalroTroJson.serializer.encodeToString(CurrentMinMaxPrice.serializer(), it)
            }
            bindString(1, database.dbSavedFiltersAdapter.eventIdAdapter.encode(eventId))
            bindString(2, encoded)
            bindLong(3, expiration)
            bindString(4, encoded)
            bindLong(5, expiration)
          }
      notifyQueries(910260078) { database.saved_filtersQueries.savedFilters }
    }

    /**
     * Calling this with a new expiration also extends or shortens how long every other saved
     * filter for this event survives deleteExpiredFilters and trimSavedFilters.
     */
    public override fun updatePrimaryOnly(
      eventId: EventId,
      primaryOnly: Boolean?,
      expiration: Long
    ) {
      driver.execute(-2038192333, """
          |INSERT INTO dbSavedFilters(eventId, primaryOnly, expiration)
          |VALUES (?, ?, ?)
          |ON CONFLICT(eventId) DO UPDATE SET
          |    primaryOnly = ?,
          |    expiration = ?
          """.trimMargin(), 5) {
            bindString(1, database.dbSavedFiltersAdapter.eventIdAdapter.encode(eventId))
            // As with hideObstructed, a null primaryOnly is stored as SQL NULL.
            bindLong(2, primaryOnly?.let { if (it) 1L else 0L })
            bindLong(3, expiration)
            bindLong(4, primaryOnly?.let { if (it) 1L else 0L })
            bindLong(5, expiration)
          }
      notifyQueries(-2038192333) { database.saved_filtersQueries.savedFilters }
    }

    public override fun updateSections(
      eventId: EventId,
      sections: List<PillSection>?,
      expiration: Long
    ) {
      driver.execute(1259448809, """
          |INSERT INTO dbSavedFilters(eventId, sections, expiration)
          |VALUES (?, ?, ?)
          |ON CONFLICT(eventId) DO UPDATE SET
          |    sections = ?,
          |    expiration = ?
          """.trimMargin(), 5) {
            // Sections use the PillSection list serializer on both write and read, so changing
            // that type's serialized form changes how stored rows decode.
            val encoded = sections?.let {
              GalroTroJson.serializer.encodeToString(ListSerializer(PillSection.serializer()), it)
            }
            bindString(1, database.dbSavedFiltersAdapter.eventIdAdapter.encode(eventId))
            bindString(2, encoded)
            bindLong(3, expiration)
            bindString(4, encoded)
            bindLong(5, expiration)
          }
      notifyQueries(1259448809) { database.saved_filtersQueries.savedFilters }
    }
}
