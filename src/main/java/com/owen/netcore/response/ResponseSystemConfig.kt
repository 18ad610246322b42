package com.owen.netcore.response

import annotations.AlternateName

/**
 * The value is always a String, so any other type must be parsed from it.
 */
data class ResponseSystemConfig(
        @AlternateName("value")
        val value:String
)
