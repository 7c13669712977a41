package com.galrotro.android.dayofevent.repository.shared

/**
 * Implemented by DayOfEventPersistenceImpl; declares no members of its own.
 */
interface DayOfEventPersistence<Response> {

}
