package com.owen.netcore.request

import annotations.AlternateName

/**
 * This is the only request without a "hash" field; viewpointId defaults to 99.
 */
data class RequestGetViewPointContent(
        @AlternateName("viewpoint") private val viewpointId: Int = 99
)
