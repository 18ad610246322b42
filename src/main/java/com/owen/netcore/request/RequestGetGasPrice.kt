package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

/**
 * The only field is hash, tagged "hash", defaulting to an empty string.
 */
data class RequestGetGasPrice(
        @SerializedName("hash") private val hash: String = ""
)
