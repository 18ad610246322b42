package com.owen.netcore.request

import annotations.AlternateName

/**
 * Property yo carries the "hash" tag and defaults to an empty string.
 */
data class RequestGetAllVideo(
        @AlternateName("hash") private val yo: String = ""
)
