package com.galrotro.eventtickets.view.legacy.mvp
