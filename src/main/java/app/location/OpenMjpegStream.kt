/*
 * Executes a blocking, authorized GET for videoUrl and stores the call on the controller so stop()
 * can cancel it; returns the body stream, or null without a body.
 */
package app.location

import app.video.repository.VideoStreamRepository
import okhttp3.Request
import java.io.InputStream

suspend fun openMjpegStream(controller: MjpegController): InputStream? {
    val requestBuilder = Request.Builder()
    requestBuilder.addHeader("Connection", "keep-alive")
    requestBuilder.addHeader("Authorization", VideoStreamRepository.authToken)
    val url = controller.videoUrl
    requestBuilder.url(url)
    val request = requestBuilder.build()
    controller.httpCall = controller.httpClient.newCall(request)
    return controller.httpCall?.execute()?.body?.source()?.inputStream()
}
