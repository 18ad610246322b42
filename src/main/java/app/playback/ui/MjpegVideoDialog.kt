/*
 * Shows one camera video in a bottom sheet, taking the Video from the arguments that newInstance
 * sets. The video's picture value picks how it is shown: value 2 loads its URL in a WebView, value
 * 1 shows a single picture through the injected MjpegController, and any other value streams
 * through that controller. While open, the sheet follows the host HomeActivity's HomeViewModel for
 * favourite state and group picker events; under any other activity those features do nothing. The
 * controller is stopped on dismiss and again when the view is destroyed.
 */
package app.playback.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import app.base2.ErrorHandler
import app.group.GroupDialogsKt.showChangeGroupDialog
import app.home.getVideoJob
import app.home.triggerFavoriteGroupPicker
import app.location.MjpegController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.owen.roadcameramap.R
import com.owen.roadcameramap.databinding.DialogBottomSheetMjpegViewBinding
import com.owen.roadcameramap.model.db.Video
import com.owen.roadcameramap.ui.expand.ExpandMJPEGActivity
import com.owen.roadcameramap.ui.home.HomeActivity
import com.owen.roadcameramap.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MjpegVideoDialog : HiltBottomSheetFragment() {
    /**
     * Set only from the arguments in onViewCreated, so the dialog must be built through
     * newInstance; if no Video is found, the first read of this property throws.
     */
    lateinit var mVideo: Video
    lateinit var binding: DialogBottomSheetMjpegViewBinding
    @Inject
    lateinit var mMjpegController: MjpegController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetMjpegViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { arguments ->
            val video = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(ARGUMENT_VIDEO, Video::class.java) as? Video
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<Parcelable>(ARGUMENT_VIDEO) as? Video
            }
            if (video != null) this.mVideo = video
        }

        // Starts the view model's video job on its own scope, so the work is not tied to this
        // sheet's lifecycle.
        getViewModel()?.let { vm ->
            val videoId = mVideo.video_id
            vm.viewModelScope.launch(ErrorHandler(vm, null)) {
                vm.getVideoJob(videoId)
            }
        }

        binding.tvTitle.text = mVideo.comment

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.imageFavorite.setOnClickListener {
            getViewModel()?.let { vm -> vm.viewModelScope.launch(ErrorHandler(vm, null)) { vm.triggerFavoriteGroupPicker(mVideo) } }
        }
        binding.imageExpand.setOnClickListener {
            dismiss()
            activity?.let { it.startActivity(ExpandMJPEGActivity.newIntent(it, mVideo.video_id)) }
        }
        // For example, picture 2 leaves the MJPEG view invisible and shows the web layout, while
        // picture 1 hides the web layout and calls startPicture instead of play.
        when (mVideo.picture) {
            2 -> {
                binding.mjpegView.visibility = View.INVISIBLE
                binding.layoutWebView.visibility = View.VISIBLE
                val settings = binding.webView.settings
                settings.domStorageEnabled = true
                settings.loadWithOverviewMode = true
                settings.builtInZoomControls = false
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                settings.useWideViewPort = true
                settings.javaScriptEnabled = true
                binding.webView.webViewClient = PageLoadClient(this)
                binding.webView.loadUrl(mVideo.url.replace("http://", "https://"))
            }
            else -> {
                binding.mjpegView.visibility = View.VISIBLE
                // Halts any page load before the web layout is hidden, so only the MJPEG view is
                // active.
                binding.webView.stopLoading()
                binding.layoutWebView.visibility = View.GONE
                when (mVideo.picture) {
                    1 -> mMjpegController.startPicture(binding.mjpegView, mVideo.url)
                    else -> mMjpegController.play(binding.mjpegView, mVideo.url)
                }
            }
        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // never touches a stale binding.
        getViewModel()?.favoriteLiveData?.observe(viewLifecycleOwner) { isFavorite ->
            if (isFavorite) {
                binding.imageFavorite.setImageResource(R.drawable.ic_favorite_24dp)
            } else {
                binding.imageFavorite.setImageResource(R.drawable.ic_favorite_border_24dp)
            }
        }

        // Unlike the favourite observer, this one is bound to the fragment's lifecycle, so it
        // stays registered until the fragment itself is destroyed.
        getViewModel()?.groupPickerEvent?.observe(this) { items: Array<String> ->
            val context: Context? = context
            if (context != null) {
                showChangeGroupDialog(context, childFragmentManager, items, ChangeGroupHandler(items, this))
            }
        }
    }

    override fun getTheme() = R.style.MyTheme_Dialog_Picker_Theme

    override fun onDestroyView() {
        super.onDestroyView()
        mMjpegController.stop()

    }

    /**
     * Stops the stream before the dialog closes; onDestroyView then calls stop a second time on
     * the same path.
     */
    override fun dismiss() {
        mMjpegController.stop()
        super.dismiss()
    }

    /**
     * Forces the sheet fully open instead of resting at its peek height; this only works once the
     * dialog exists, which is why it runs in onStart.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            if (dialog is BottomSheetDialog) {
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            // Transparent, undimmed window on versions before Android 8.0
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                dialog.window?.let {
                    it.setBackgroundDrawableResource(android.R.color.transparent)
                    it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
            }
        }
    }

    /**
     * Returns the view model only when the host is a HomeActivity and returns null otherwise, so
     * every call above that depends on it is skipped.
     */
    fun getViewModel(): HomeViewModel? {
        val act = activity ?: return null
        return if (act is HomeActivity) act.viewModel else null
    }

    companion object {
        const val ARGUMENT_VIDEO = "ARGUMENT_VIDEO"

        /**
         * Stores the Video as a Parcelable under ARGUMENT_VIDEO, the key onViewCreated reads it
         * back from.
         */
        fun newInstance(video: Video): MjpegVideoDialog {
            val bundle = Bundle()
            bundle.putParcelable(ARGUMENT_VIDEO, video)
            val dialog = MjpegVideoDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
