/*
 * Holds one news list entry; only id is renamed, from the JSON key "Id".
 */
package com.owen.netcore.response

import com.google.gson.annotations.SerializedName

data class ResponseGetNewsList(
    @SerializedName(value = "Id") private var id: Long = 0,
    private var title: String = "",
    private var modify: Long = 0,
    private var read: Int = 0
)
