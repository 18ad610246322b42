package com.owen.netcore.request

import annotations.AlternateName

/**
 * lastId carries the "newsId" tag; both are mutable, defaulting to null and 0.
 */
data class RequestGetNewsList(
        @AlternateName("hash") private var hash: String? = null,
        @AlternateName("newsId") private var lastId: Long = 0
)
