/*
 * Declares an empty class that has no members or behaviour.
 */
package com.galrotro.android.dayofevent.repository

class DayOfEventRepositoryModule
