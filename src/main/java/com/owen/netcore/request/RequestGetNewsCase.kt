package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

/**
 * Like the sibling requests, the "hash" property itself is named hash.
 */
data class RequestGetNewsCase(
        @SerializedName("hash") private val hash: String = ""
)
