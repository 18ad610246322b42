/*
 * Room database over the Video, FavoriteGroup and FavoriteVideo tables, exposing three abstract
 * DAO getters that Room generates; version 4 must be raised whenever any entity's columns change.
 */
package com.owen.roadcameramap.model.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.FavoriteGroupDao
import app.database.FavoriteVideoDao
import app.database.VideoDao

@Database(entities = [Video::class, FavoriteGroup::class, FavoriteVideo::class], version = 4, exportSchema = false)
abstract class NewsbroadcastDb : RoomDatabase() {
    abstract fun videoDao(): VideoDao
    abstract fun favoriteGroupDao(): FavoriteGroupDao
    abstract fun favoriteVideoDao(): FavoriteVideoDao
}
