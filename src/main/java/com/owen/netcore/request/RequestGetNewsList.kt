/*
 * lastId serializes as newsId, defaulting to 0; hash defaults to null.
 */
package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

data class RequestGetNewsList(
        @SerializedName("hash") private var hash: String? = null,
        @SerializedName("newsId") private var lastId: Long = 0
)
