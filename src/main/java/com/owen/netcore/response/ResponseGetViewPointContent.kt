/*
 * Holds one video entry with its road ids, coordinates, city and viewpoint. No field has a
 * SerializedName annotation, so each JSON key must be spelled exactly like its field.
 */
package com.owen.netcore.response

data class ResponseGetViewPointContent(
    private val video_id:String,
    private val url:String,
    private val status:Int,
    private val comment:String,
    private val road_id:String,
    private val road_start_id:String,
    private val road_end_id:String,
    private val latitude:Double,
    private val longitude:Double,
    private val city:Int,
    private val viewpoint:Int,
    private val viewpoint_comment:String,
    private val picture:Int
)
