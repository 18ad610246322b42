package com.owen.netcore.request

import annotations.AlternateName

/**
 * The only field is yo, tagged "hash", defaulting to an empty string.
 */
data class RequestGetGasPrice(
        @AlternateName("hash") private val yo: String = ""
)
