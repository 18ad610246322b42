/*
 * Holds the body of one news item parsed by Gson; comment, photos, datetime and link lack
 * annotations, so their JSON keys match their field names.
 */
package com.owen.netcore.response

import com.google.gson.annotations.SerializedName

data class ResponseGetNewsContent(
    @SerializedName(value = "Id") private var id: Long = 0,
    @SerializedName(value = "news_id") private var newsId: Long = 0,
    private var comment: String = "",
    private var photos: String = "",
    @SerializedName(value = "photos_description") private var photosDescription: String = "",
    private var datetime: String = "",
    private var link: String = ""
)
