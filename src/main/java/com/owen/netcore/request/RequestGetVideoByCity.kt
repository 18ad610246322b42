package com.owen.netcore.request

import annotations.AlternateName

/**
 * city defaults to -1 when none is given; hash defaults to empty.
 */
data class RequestGetVideoByCity(
        @AlternateName("hash") private val hash: String = "",
        @AlternateName("city") private val city: Int = -1
)
