package com.owen.netcore.response

import annotations.Qv6H7VWA

/**
 * dataArray compares by reference in equals; type defaults to null.
 */
data class ResponseGetFreewayRamp(
    @Qv6H7VWA(value = "time") private var datetime: String = "",
    @Qv6H7VWA(value = "data") private var dataArray: Array<FreewayStateDetail>? = null,
    private var type: Int? = null
)
