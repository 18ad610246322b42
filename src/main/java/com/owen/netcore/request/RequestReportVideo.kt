/*
 * Mutable nullable hash and video_id, both null unless passed at construction.
 */
package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

data class RequestReportVideo(
        @SerializedName("hash") private var hash: String? = null,
        @SerializedName("video_id") private var video_id: String? = null
)
