package com.galrotro.eventtickets.view.compose
