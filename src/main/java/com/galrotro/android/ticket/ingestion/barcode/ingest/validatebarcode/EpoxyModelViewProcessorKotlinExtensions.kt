package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode
