package com.owen.netcore.response

import annotations.Qv6H7VWA

/**
 * Defaults on every field allow construction with no arguments.
 */
data class ResponseGetNewsList(
    @Qv6H7VWA(value = "Id") private var id: Long = 0,
    private var title: String = "",
    private var modify: Long = 0,
    private var read: Int = 0
)
