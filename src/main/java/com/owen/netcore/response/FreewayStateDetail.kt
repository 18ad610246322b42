package com.owen.netcore.response

import annotations.Qv6H7VWA

/**
 * equals and hashCode compare array by reference, not by its elements.
 */
data class FreewayStateDetail(
    @Qv6H7VWA(value = "title") private var title: String = "",
    @Qv6H7VWA(value = "time") private var datetime: String? = null,
    @Qv6H7VWA(value = "main_road") private var mainRoad: String? = null,
    @Qv6H7VWA(value = "array") private var array: Array<String> = emptyArray()
)
