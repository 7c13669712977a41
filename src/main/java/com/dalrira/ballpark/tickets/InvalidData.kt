/*
 * Error raised for unusable ticket data, with its message depending on whether any response
 * arrived.
 */
package com.dalrira.ballpark.tickets

/**
 * With hasResponse true the text ends in a space that trim removes, giving "Invalid Ticket Data";
 * with false it becomes "Invalid Ticket Data No response data".
 */
class InvalidData(hasResponse: Boolean = true, e : Throwable? = null) :
    MLBNetworkError("Invalid Ticket Data ${if(hasResponse){""}else{"No response data"}}".trim(), e)
