package com.galrotro.api.model

import com.galrotro.api.gson.GalroTroGson
import org.junit.Assert.assertEquals
import org.junit.Test

class EventTest {

    private val gson = GalroTroGson.getBaseGsonBuilder().create()

    /** Two events read from the same JSON are equal and hash alike. */
    @Test
    fun eventsWithTheSameFieldsAreEqual() {
        val json = """{"id":7,"title":"A show","type":"concert"}"""
        val first = gson.fromJson(json, Event::class.java)
        val second = gson.fromJson(json, Event::class.java)

        assertEquals(first, second)
        assertEquals(first.hashCode(), second.hashCode())
    }
}
