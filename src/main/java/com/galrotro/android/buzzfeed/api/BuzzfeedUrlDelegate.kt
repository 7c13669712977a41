/*
 * Supplies the head URL of a content list and the next URL derived from the responses received so
 * far; either result can be null.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

interface BuzzfeedUrlDelegate<Response : BuzzfeedResponse, in Input> {
    fun getHeadUrl(input: Input, contentList: BuzzfeedContentList<*, *>): String?
    fun getNextUrl(responses: List<Response>, input: Input): String?
}
