package com.owen.netcore.request

import annotations.AlternateName

/**
 * roadCode defaults to empty; property yo carries the "hash" tag.
 */
data class RequestGetRoadSpeed(
        @AlternateName("hash") private val yo: String = "",
        @AlternateName("roadCode") private val roadCode: String = ""
)
