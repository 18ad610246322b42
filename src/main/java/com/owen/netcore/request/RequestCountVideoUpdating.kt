package com.owen.netcore.request

import annotations.AlternateName

/**
 * hash may be null, but datetime has no default and must be given.
 */
data class RequestCountVideoUpdating(
        @AlternateName("hash") private val hash: String?,
        @AlternateName("datetime") private val datetime: String
)
