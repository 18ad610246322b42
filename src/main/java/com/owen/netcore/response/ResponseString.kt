/*
 * Pairs a content string with a hash string, read from the keys content and hash.
 */
package com.owen.netcore.response

import com.google.gson.annotations.SerializedName

data class ResponseString(
        @SerializedName("content")
        val content: String,
        @SerializedName("hash")
        val hash: String
)
