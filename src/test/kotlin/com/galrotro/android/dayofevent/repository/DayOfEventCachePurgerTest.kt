package com.galrotro.android.dayofevent.repository

import io.reactivex.Observable
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The purge rule every day-of-event cache (event tickets, membership cards, widgets) rests on:
 * a cached file is purged when its name is not one of the upcoming cache keys, and a pass with
 * nothing to purge emits nothing.
 */
class DayOfEventCachePurgerTest {

    @Test
    fun filesWhoseNameIsNotAnUpcomingKeyArePurged() {
        val onDisk = setOf(File("/cache/101"), File("/cache/202"), File("/cache/303"))

        val purged = DayOfEventCachePurger
            .determineEventsToPurge(Observable.just(onDisk), setOf("202"))
            .test()
            .assertComplete()
            .values()

        assertEquals(1, purged.size)
        assertEquals(setOf("101", "303"), purged.single().map { it.name }.toSet())
    }

    @Test
    fun nothingIsEmittedWhenEveryFileIsStillUpcoming() {
        val onDisk = setOf(File("/cache/101"), File("/cache/202"))

        DayOfEventCachePurger
            .determineEventsToPurge(Observable.just(onDisk), setOf("101", "202", "404"))
            .test()
            .assertComplete()
            .assertNoValues()
    }

    @Test
    fun theWholeFileNameIsCompared() {
        // "101.json" is not the key "101", so it is purged.
        val onDisk = setOf(File("/cache/101.json"))

        DayOfEventCachePurger
            .determineEventsToPurge(Observable.just(onDisk), setOf("101"))
            .test()
            .assertValue { files -> files.map { it.name } == listOf("101.json") }
    }
}
