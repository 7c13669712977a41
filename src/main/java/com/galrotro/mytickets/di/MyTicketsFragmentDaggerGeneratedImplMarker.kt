package com.galrotro.mytickets.di

/** Marker interface for auto generated implementations of [MyTicketsFragmentDagger]. */
internal interface MyTicketsFragmentDaggerGeneratedImplMarker : MyTicketsFragmentDagger
