/*
 * Carries a single configuration string read from the JSON key value.
 */
package com.owen.netcore.response

import com.google.gson.annotations.SerializedName

data class ResponseSystemConfig(
        @SerializedName("value")
        val value:String
)
