/*
 * Unchecked exception for a failed calendar save, with no added fields.
 */
package com.galrotro.android.calendarintegration;

public class CalendarSaveFailedException extends RuntimeException {

}
