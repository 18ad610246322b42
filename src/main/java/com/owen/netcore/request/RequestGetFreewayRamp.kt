package com.owen.netcore.request

import annotations.AlternateName

/**
 * Both fields default to empty strings; index is text, not a number.
 */
data class RequestGetFreewayRamp(
        @AlternateName("hash") private val yo: String = "",
        @AlternateName("index") private val index: String = ""
)
