package widget

import android.content.Context
import android.util.AttributeSet
import app.di.ViewComponentBase
import app.location.MjpegController
import com.yangping.mjpegview.kt.MjpegSurfaceView
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A camera's picture view. Like a Hilt view, it gets its MjpegController (mMjpegController) from the
 * view component of the activity it is built in, so that activity must have a Hilt component.
 */
class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MjpegSurfaceView(context, attrs), GeneratedComponentManager<Any> {

    lateinit var mMjpegController: MjpegController

    private val componentManager = ViewComponentManager(this, false)

    init {
        (generatedComponent() as ViewComponentBase).injectView(this)
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
