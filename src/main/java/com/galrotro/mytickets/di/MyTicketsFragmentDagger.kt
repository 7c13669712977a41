package com.galrotro.mytickets.di

import com.galrotro.oolong.anvil_autoruntimehelper.annotation.Arch2FragmentDagger

/**
 * Scope marker of the My Tickets fragment graph; the generated code contributes to it.
 */
@Arch2FragmentDagger
public interface MyTicketsFragmentDagger
