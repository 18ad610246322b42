/*
 * viewpointId serializes as "viewpoint"; it defaults to 99 when omitted.
 */
package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

data class RequestGetViewPointContent(
        @SerializedName("viewpoint") private val viewpointId: Int = 99
)
