package com.owen.netcore.response

import annotations.AlternateName

/**
 * Both content and hash are public and non-null.
 */
data class ResponseString(
        @AlternateName("content")
        val content: String,
        @AlternateName("hash")
        val hash: String
)
