package com.owen.netcore.request

import annotations.AlternateName

/**
 * Both fields are nullable vars that default to null when omitted.
 */
data class RequestReportVideo(
        @AlternateName("hash") private var hash: String? = null,
        @AlternateName("video_id") private var video_id: String? = null
)
