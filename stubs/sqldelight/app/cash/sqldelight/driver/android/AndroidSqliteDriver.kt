// Stand-in for the SQLDelight Android driver (app.cash.sqldelight.driver.android), which no registry here serves: only what the app calls.
package app.cash.sqldelight.driver.android

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

/**
 * The app's generated database code takes and overrides with this type where SQLDelight's own
 * code has [SqlDriver] (for example `SqlSchema.create(driver: AndroidSqliteDriver)`), so it is
 * the same type; [AndroidSqliteDriver] the function builds the Android implementation.
 */
typealias AndroidSqliteDriver = SqlDriver

/**
 * A [SqlDriver] over the SQLite database file [name] of [context] (in memory when null), created
 * with [schema] on first open and migrated by it when [SqlSchema.version] grows.
 */
fun AndroidSqliteDriver(
    schema: SqlSchema<QueryResult.Value<Unit>>,
    context: Context,
    name: String?,
): SqlDriver {
    // This stub opens the file through the framework SQLiteOpenHelper and keeps no statement
    // cache, unlike SQLDelight's own driver, which goes through an androidx
    // SupportSQLiteOpenHelper and keeps a cache of compiled statements.
    val helper = SchemaOpenHelper(context, name, schema)
    return SqliteDriver(helper, null)
}

private class SchemaOpenHelper(
    context: Context,
    name: String?,
    private val schema: SqlSchema<QueryResult.Value<Unit>>,
) : SQLiteOpenHelper(context, name, null, schema.version.toInt()) {
    override fun onCreate(db: SQLiteDatabase) {
        schema.create(SqliteDriver(null, db))
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        schema.migrate(SqliteDriver(null, db), oldVersion.toLong(), newVersion.toLong())
    }
}

/**
 * Runs statements on the helper's writable database, or on [openDatabase] while the helper is
 * creating or upgrading it. Bind indexes are 0-based, as SQLDelight generates them.
 */
private class SqliteDriver(
    private val helper: SQLiteOpenHelper?,
    private val openDatabase: SQLiteDatabase?,
) : SqlDriver {
    private val database: SQLiteDatabase by lazy { openDatabase ?: helper!!.writableDatabase }
    private val transactions = ThreadLocal<Transacter.Transaction?>()
    private val listeners = LinkedHashMap<String, MutableSet<Query.Listener>>()

    /**
     * Here and in execute, identifier is ignored: every call compiles a fresh statement and closes
     * it afterwards, where SQLDelight reuses the cached statement for the same identifier.
     */
    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> {
        val arguments = BoundArguments(parameters).apply { binders?.invoke(this) }
        val cursor = database.rawQueryWithFactory(
            { _, masterQuery, editTable, query ->
                arguments.bindTo(query)
                SQLiteCursor(masterQuery, editTable, query)
            },
            sql,
            null,
            "",
        )
        return cursor.use { mapper(CursorAdapter(it)) }
    }

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> {
        val arguments = BoundArguments(parameters).apply { binders?.invoke(this) }
        return database.compileStatement(sql).use { statement ->
            arguments.bindTo(statement)
            QueryResult.Value(statement.executeUpdateDelete().toLong())
        }
    }

    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        if (enclosing == null) database.beginTransactionNonExclusive()
        val transaction = object : Transacter.Transaction() {
            override val enclosingTransaction: Transacter.Transaction? = enclosing

            override fun endTransaction(successful: Boolean): QueryResult<Unit> {
                if (enclosingTransaction == null) {
                    if (successful) database.setTransactionSuccessful()
                    database.endTransaction()
                }
                transactions.set(enclosingTransaction)
                return QueryResult.Unit
            }
        }
        transactions.set(transaction)
        return QueryResult.Value(transaction)
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) {
            for (key in queryKeys) listeners.getOrPut(key) { LinkedHashSet() }.add(listener)
        }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) {
            for (key in queryKeys) listeners[key]?.remove(listener)
        }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        val toNotify = LinkedHashSet<Query.Listener>()
        synchronized(listeners) {
            for (key in queryKeys) listeners[key]?.let { toNotify.addAll(it) }
        }
        toNotify.forEach { it.queryResultsChanged() }
    }

    override fun close() {
        helper?.close()
    }
}

/** Collects the values SQLDelight binds (0-based) and puts them into a statement (1-based). */
private class BoundArguments(parameters: Int) : SqlPreparedStatement {
    private val values = arrayOfNulls<Any?>(parameters)

    override fun bindBytes(index: Int, bytes: ByteArray?) {
        values[index] = bytes
    }

    override fun bindLong(index: Int, long: Long?) {
        values[index] = long
    }

    override fun bindDouble(index: Int, double: Double?) {
        values[index] = double
    }

    override fun bindString(index: Int, string: String?) {
        values[index] = string
    }

    override fun bindBoolean(index: Int, boolean: Boolean?) {
        values[index] = boolean?.let { if (it) 1L else 0L }
    }

    fun bindTo(program: SQLiteProgram) {
        values.forEachIndexed { index, value ->
            val position = index + 1
            when (value) {
                null -> program.bindNull(position)
                is Long -> program.bindLong(position, value)
                is Double -> program.bindDouble(position, value)
                is String -> program.bindString(position, value)
                is ByteArray -> program.bindBlob(position, value)
            }
        }
    }
}

/** A [SqlCursor] over an Android [Cursor]; a NULL column reads as null. */
private class CursorAdapter(private val cursor: Cursor) : SqlCursor {
    override fun next(): QueryResult<Boolean> = QueryResult.Value(cursor.moveToNext())

    override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)

    override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)

    override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)

    override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)

    override fun getBoolean(index: Int): Boolean? = getLong(index)?.let { it == 1L }
}
