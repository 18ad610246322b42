package com.owen.netcore.request

import annotations.AlternateName

/**
 * newsId is a String here, while RequestGetNewsList tags a Long as "newsId".
 */
data class RequestGetNewsContent(
        @AlternateName("hash") private val yo: String = "",
        @AlternateName("newsId") private val newsId: String = ""
)
