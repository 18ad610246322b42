/*
 * Holds hash and newsId, both strings defaulting to empty when omitted.
 */
package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

data class RequestGetNewsContent(
        @SerializedName("hash") private val hash: String = "",
        @SerializedName("newsId") private val newsId: String = ""
)
