package app.location

import util.UrlCipher
import app.util.Hasher
import com.owen.roadcameramap.model.db.Video

/**
 * The URL a favourite keeps for the camera: the stored one decrypted with the camera's key (the
 * first 32 characters of its id's hash).
 */
fun Video.favoriteUrl(): String = UrlCipher.decrypt(Hasher.hash(video_id).substring(0, 32), url)
