/*
 * Declares a memberless preferences type that the ticket fetch worker injects.
 */
package com.galrotro.android.dayofevent.repository

interface DayOfEventRepositoryPreferences
