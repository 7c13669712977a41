package com.galrotro.oolong.compose
