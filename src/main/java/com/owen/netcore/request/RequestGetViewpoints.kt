package com.owen.netcore.request

import annotations.AlternateName

/**
 * It has one "hash"-tagged field, yo, with an empty-string default.
 */
data class RequestGetViewpoints(
        @AlternateName("hash") private val yo: String = ""
)
