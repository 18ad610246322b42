package com.owen.netcore.request

import annotations.AlternateName

/**
 * Unlike most sibling requests, the "hash" property itself is named hash.
 */
data class RequestGetNewsCase(
        @AlternateName("hash") private val hash: String = ""
)
