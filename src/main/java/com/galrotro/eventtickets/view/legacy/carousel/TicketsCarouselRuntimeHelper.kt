package com.galrotro.eventtickets.view.legacy.carousel
