package com.galrotro.media.feature
