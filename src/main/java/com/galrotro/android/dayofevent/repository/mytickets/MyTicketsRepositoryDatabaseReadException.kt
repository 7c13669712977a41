/*
 * Defines a Throwable that passes its nullable message and cause unchanged to the base
 * constructor.
 */
package com.galrotro.android.dayofevent.repository.mytickets

class MyTicketsRepositoryDatabaseReadException(
  message: String?,
  cause: Throwable?,
) : Throwable(message, cause)
