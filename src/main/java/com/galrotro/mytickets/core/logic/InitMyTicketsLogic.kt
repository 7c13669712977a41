/*
 * Declares an injectable implementation that only holds a MyTicketsRepository and adds no
 * behavior.
 */
package com.galrotro.mytickets.core.logic

import com.galrotro.mytickets.core.repository.MyTicketsRepository
import dev.zacsweers.metro.Inject

public interface InitMyTicketsLogic {

    @Inject
    public class Impl(
        public val myTicketsRepository: MyTicketsRepository,
    ) : InitMyTicketsLogic
}
