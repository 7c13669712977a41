package com.galrotro.event.core.model
