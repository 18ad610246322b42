package com.owen.netcore.request

import annotations.AlternateName

/**
 * Constructing with no arguments leaves the "hash"-tagged field yo as an empty string.
 */
data class RequestGetWeatherArray(
        @AlternateName("hash") private val yo: String = ""
)
