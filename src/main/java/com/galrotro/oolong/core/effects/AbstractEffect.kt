package com.galrotro.oolong.core.effects
