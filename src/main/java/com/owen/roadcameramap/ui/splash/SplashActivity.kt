/*
 * Runs the splash screen while start-up work proceeds. onCreate binds the view model's LiveData to
 * action objects and sets up the animator, the update manager and the messaging token request.
 * Each onResume restarts the progress animation, the start-task coroutine and the version check.
 * onPause cancels the animation and dismisses the update dialog. SplashViewModel counts distinct
 * finished task names and fires navigateEvent at five.
 */
package com.owen.roadcameramap.ui.splash

import kotlinx.coroutines.Dispatchers
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Size
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import app.databinding.ActivitySplashBinding
import app.push.TokenSuccessListener
import app.base2.BaseActivity.ObserverWrapper
import app.splash.BaseHiltActivity
import app.splash.checkVersion
import app.splash.ForceUpdateAction
import app.splash.LoadErrorHandler
import app.splash.NavigateToHomeAction
import app.splash.SetStatusTextAction
import app.splash.StartErrorHandler
import app.splash.StartTasksCoroutine
import app.splash.UpdateInfoAction
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SplashActivity : BaseHiltActivity<ActivitySplashBinding>() {

    override fun getViewModel(): SplashViewModel = splashViewModel
    private val splashViewModel by viewModels<SplashViewModel>()

    lateinit var mAppUpdateManager: AppUpdateManager

    // Cycles the trailing dots of the progress text.
    private val animator: ValueAnimator = ValueAnimator.ofInt(0, 3)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this activity as lifecycle owner, each action runs only while the activity is at
        // least started.
        splashViewModel.navigateEvent.observe(this, ObserverWrapper(NavigateToHomeAction(this)))
        splashViewModel.updateCheckState.observe(this, ObserverWrapper(UpdateInfoAction(this)))
        splashViewModel.progressText.observe(this, ObserverWrapper(SetStatusTextAction(this)))
        splashViewModel.messageEvent.observe(this, ObserverWrapper(ForceUpdateAction(this)))

        // This is created here, before onResume passes it to checkVersion.
        mAppUpdateManager = AppUpdateManagerFactory.create(this)
        // One pass over the values 0 to 3 takes 1200 ms.
        animator.duration = 1200
        animator.addUpdateListener(ProgressAnimationListener())
        // The dots cycle until onPause cancels the animator.
        animator.repeatCount = ValueAnimator.INFINITE

        FirebaseMessaging.getInstance().token.addOnSuccessListener(TokenSuccessListener())
        val widthPixels = resources.displayMetrics.widthPixels
        val heightPixels = resources.displayMetrics.heightPixels
        val strLog = "Screen: H:${Size(widthPixels, heightPixels).height}"
    }

    override fun onResume() {
        super.onResume()
        animator.start()
        with(splashViewModel) {
            // Cancelling the previous job keeps a second resume from running two start coroutines
            // at once.
            initJob?.cancel()
            initJob = CoroutineScope(Dispatchers.Main).launch(StartErrorHandler(this), block = StartTasksCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        }
        with(splashViewModel) {
            // This launch is separate from initJob, so a failure here goes to LoadErrorHandler and
            // leaves the start tasks running.
            CoroutineScope(Dispatchers.Main).launch(
                LoadErrorHandler(this),
                block = { checkVersion(this@with, mAppUpdateManager) }
            )
        }
    }


    inner class ProgressAnimationListener : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val currentText = binding.tvProgress.text.toString()
            // The first 11 characters are kept as the base text, and the animated value adds that
            // many dots. For example, a value of 2 gives the base text plus "..", and a value of 0
            // gives the base text alone.
            var newText = currentText.substring(CONSTANT_ZERO, 11)
            for (i in CONSTANT_ZERO until animation.animatedValue as Int) newText += "."
            binding.tvProgress.text = newText
        }
    }


    override fun createBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 597, any result other than RESULT_OK marks "checkVersion" as done. That lets
        // the five-task count still reach navigation.
        if (requestCode == 597)
            if (resultCode != RESULT_OK) splashViewModel.completeTask("checkVersion")
    }

    override fun onPause() {
        animator.cancel()
        // The version check runs again on the next resume.
        supportFragmentManager.findFragmentByTag("DIALOG_TAG_UPDATE")?.let {
            (it as DialogFragment).dismiss()
        }
        super.onPause()
    }


    companion object {
        const val CONSTANT_ZERO = 0

        /**
         * Gives callers outside the class static access to the activity's binding.
         */
        @JvmStatic
        fun getBinding(activity: SplashActivity): ActivitySplashBinding = activity.binding
    }
}
