package com.owen.netcore.response

import annotations.Qv6H7VWA

/**
 * All fields default to zero or empty, so construction needs no arguments.
 */
data class ResponseGetNewsContent(
    @Qv6H7VWA(value = "Id") private var id: Long = 0,
    @Qv6H7VWA(value = "news_id") private var newsId: Long = 0,
    private var comment: String = "",
    private var photos: String = "",
    @Qv6H7VWA(value = "photos_description") private var photosDescription: String = "",
    private var datetime: String = "",
    private var link: String = ""
)
