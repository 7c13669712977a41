package com.galrotro.android.db.tracking

class DateTimeInMillisColumnAdapter
