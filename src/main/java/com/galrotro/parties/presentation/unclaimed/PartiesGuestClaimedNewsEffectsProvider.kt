package com.galrotro.parties.presentation.unclaimed
