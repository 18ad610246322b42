/*
 * Wraps a single config key string sent under "key".
 */
package com.owen.netcore.request

import com.google.gson.annotations.SerializedName

data class RequestSystemConfig(@SerializedName("key") private val key: String){
    /**
     * Pass value, not name: APP_VERSION and APP_UPDATE_MESSAGE differ.
     */
    enum class KEY(val value: String)  {
        VIDEO_VERSION("VIDEO_VERSION"),
        APP_VERSION("ANDROID_ROAD_CAMERA_VERSION"),
        APP_UPDATE_MESSAGE("ANDROID_ROAD_CAMERA_APP_UPDATE_MESSAGE"),
        VIDEO_AUTHORIZATION("VIDEO_AUTHORIZATION");

        /**
         * getValue just returns value.
         */
        val getValue: String
            get() = value
    }
}
