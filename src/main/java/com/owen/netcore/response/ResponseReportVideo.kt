/*
 * Carries one private result string read from a JSON reply.
 */
package com.owen.netcore.response

data class ResponseReportVideo(
    private val result:String
)
