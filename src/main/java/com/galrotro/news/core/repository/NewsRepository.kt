package com.galrotro.news.core.repository

/**
 * A repository for news.
 */
interface NewsRepository
