/*
 * Maps one query row to a history result, with the row type chosen by the classId fixed at
 * construction. Column 0 holds JSON text decoded by the shared GalroTroJson serializer, and a SQL
 * NULL yields a null payload.
 */
package com.galrotro.android.db.history.dblocalhistory

import com.galrotro.android.db.history.AllLocations
import com.galrotro.android.db.history.RecentsDto
import com.galrotro.android.db.history.ValidAutocompleteResults
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.search.core.model.ApiSearchResult
import com.galrotro.domain.common.model.CityLocation
import com.squareup.sqldelight.db.SqlCursor

internal class Local_history_databaseQueriesImplLambda4(
  `function`: Function<*>,
  internal val this_: Local_history_databaseQueriesImpl,
  public val classId: Int,
) : Function1<SqlCursor, Any> {
  // classId 0 maps a row to AllLocations, any other value to ValidAutocompleteResults
  public override fun invoke(cursor: SqlCursor): Any = when (classId) {
    0 -> run {
      val string = cursor.getString(0)
      // Malformed JSON in a non-null column makes decodeFromString throw, which aborts mapping of
      // the row.
      val location: CityLocation? = if (string != null) {
        this_.`database`.dbLocationAdapter.locationAdapter
        GalroTroJson.serializer.decodeFromString(CityLocation.serializer(), string)
      } else {
        null
      }
      AllLocations(location)
    }
    else -> run {
      val string = cursor.getString(0)
      val dto: RecentsDto<ApiSearchResult>? = if (string != null) {
        this_.`database`.dbAutocompleteResultAdapter.resultAdapter
        // The stored JSON must match RecentsDto with ApiSearchResult elements.
        GalroTroJson.serializer.decodeFromString(RecentsDto.serializer(ApiSearchResult.serializer()), string)
      } else {
        null
      }
      // Column 1 is read even when column 0 was null.
      ValidAutocompleteResults(dto, cursor.getLong(1))
    }
  }
}
