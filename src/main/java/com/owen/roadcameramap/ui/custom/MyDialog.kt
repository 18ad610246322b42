/*
 * Shows a configurable alert in a DialogFragment. Builder collects title, message or styled text,
 * header image, list items and button labels into a Parcelable DialogConfig, which travels to the
 * fragment through its arguments bundle. Listeners and the custom view skip the bundle: build()
 * sets them directly on the fragment instance. onCreateView reads the config back and binds the
 * template views by hand, then onViewCreated shows or hides each section according to which config
 * fields are set and wires the clicks. show, dismiss and onDismiss share the isShowing flag, which
 * decides whether a show request goes through.
 */
package com.owen.roadcameramap.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.favorite.SampleAdapter

import com.owen.roadcameramap.R

import databinding.DialogTemplateBinding

import util.log
import util.screenSize

class MyDialog : DialogFragment() {
    private var isShowing = false
    /**
     * Assigned in onCreateView and read throughout onViewCreated, so it relies on the fragment
     * lifecycle running those two in that order.
     */
    private lateinit var dialogConfig: DialogConfig
    /**
     * Set only by Builder.build; when non-null it is placed into the custom container at the end
     * of onViewCreated.
     */
    private var mCustomView: View? = null
    private var positiveButtonClickListener: (() -> Unit)? = null
    private var negativeButtonClickListener: (() -> Unit)? = null
    private var onShowListener: (() -> Unit)? = null
    private var itemClickListener: ((Int) -> Unit)? = null
    /**
     * Built by hand in onCreateView from views found by id, rather than by inflating through the
     * binding class.
     */
    private lateinit var binding: DialogTemplateBinding

    companion object {
        /**
         * Bundle key under which build() stores the DialogConfig and onCreateView reads it back.
         */
        private const val INTENT_DATA_CONFIG = "INTENT_DATA_CONFIG"
    }

    /**
     * config is public; isCacncel has no setter here and is reached only
     * through it.
     */
    class Builder(context: Context) {
        /**
         * Also reachable from Kotlin and Java as a public field, which is the only way to change
         * config fields that have no setter here.
         */
        @JvmField
        val config = DialogConfig()
        @JvmField var customView: View? = null
        /**
         * Cached so repeated build() calls return the same fragment; the arguments bundle is
         * attached only on the first call, while later calls just reapply the listeners and custom
         * view.
         */
        private var dialog: MyDialog? = null
        @JvmField var positiveButtonClickListener: (() -> Unit)? = null
        @JvmField var negativeButtonClickListener: (() -> Unit)? = null
        @JvmField var onShowListener: (() -> Unit)? = null
        private var itemClickListener: ((Int) -> Unit)? = null

        /**
         * Each of these is set either as a property (`title = x`) or through the chained setter
         * below it (`setTitle(x)`, the one Java sees); both write the config.
         */
        var title: String?
            get() = config.title
            @JvmSynthetic set(value) { config.title = value }

        var headerImage: Int
            get() = config.headerImage
            /**
             * Routed through setHeaderImage so that assigning the property also turns
             * showHeaderImage on; without that flag the image would stay hidden.
             */
            @JvmSynthetic set(value) { setHeaderImage(value) }

        var message: String?
            get() = config.message
            @JvmSynthetic set(value) { config.message = value }

        var text: CharSequence?
            get() = config.text
            set(value) { config.text = value }

        fun setTitle(title: String): Builder {
            config.title = title
            return this
        }

        /**
         * Sets both fields because onViewCreated checks only showHeaderImage and otherwise ignores
         * headerImage.
         */
        fun setHeaderImage(
            resId: Int,
        ): Builder {
            config.showHeaderImage = true
            config.headerImage = resId
            return this
        }

        fun setMessage(message: String): Builder {
            config.message = message
            return this
        }

        /**
         * The list is shown only when both items and itemClickListener are non-null, so passing a
         * null listener hides the items entirely.
         */
        fun setItems(
            items: Array<String>,
            itemClickListener: ((Int) -> Unit)?,
        ): Builder {
            config.apply {
                this.items = items
            }
            this.itemClickListener = itemClickListener
            return this
        }

        /**
         * Ignored when a message is also set, since onViewCreated checks message before text.
         */
        fun setText(text: CharSequence?, type: TextView.BufferType): Builder {
            config.text = text
            config.type = type
            return this
        }

        /**
         * A null label hides the button and removes its click handler; if both labels are null the
         * whole button row and its divider disappear.
         */
        fun setPositiveButton(
            positiveButtonText: String?,
            positiveButtonClickListener: (() -> Unit)?,
        ): Builder {
            config.positiveButtonText = positiveButtonText
            this.positiveButtonClickListener = positiveButtonClickListener
            return this
        }

        fun setNegativeButton(
            negativeButtonText: String?,
            negativeButtonClickListener: (() -> Unit)?,
        ): Builder {
            config.negativeButtonText = negativeButtonText
            this.negativeButtonClickListener = negativeButtonClickListener
            return this
        }

        fun setCustomView(view: View): Builder {
            customView = view
            return this
        }

        fun build(): MyDialog {
            if (dialog == null) {
                dialog = MyDialog()
                val bundle = Bundle()
                bundle.putParcelable(INTENT_DATA_CONFIG, config)
                dialog!!.arguments = bundle
            }
            // A null customView leaves any view already assigned to the cached dialog in place.
            customView?.let { dialog?.mCustomView = it }

            dialog?.positiveButtonClickListener = positiveButtonClickListener
            dialog?.negativeButtonClickListener = negativeButtonClickListener
            dialog?.onShowListener = onShowListener
            dialog?.itemClickListener = itemClickListener
            return dialog!!
        }

        /**
         * Returns null without building when the manager has already saved its state, because a
         * fragment transaction committed then would throw.
         */
        fun show(manager: FragmentManager, tag: String?): MyDialog? {
            if (!manager.isStateSaved) {
                val dialog = build()
                dialog.show(manager, tag)
                return dialog
            }
            return null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The !! throws if the fragment was created without arguments, so instances must come from
        // Builder.build.
        dialogConfig = arguments?.getParcelable<DialogConfig>(INTENT_DATA_CONFIG)!!

        // Inflated with no parent; the cast to CardView in the binding call below throws if the
        // layout root is anything else.
        val view = layoutInflater.inflate(R.layout.dialog_template, null, false)
        // A required child view that is missing fails the inflation
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val btnNegative = requireChild<Button>(R.id.btn_negative)
        val btnPostive = requireChild<Button>(R.id.btn_postive)
        val imgHeader = requireChild<ImageView>(R.id.img_header)
        // Only checked for presence; the binding has no slot for it.
        requireChild<LinearLayout>(R.id.lay_root)
        val layoutButtons = requireChild<LinearLayout>(R.id.layout_buttons)
        val layoutCustomContainer = requireChild<FrameLayout>(R.id.layout_custom_container)
        val layoutItemsContainer = requireChild<ConstraintLayout>(R.id.layout_items_container)
        // Looked up without requireChild, so it may be null, which is why its one use below goes
        // through a safe call.
        val layoutMessageContainer = view.findViewById<ConstraintLayout>(R.id.layout_message_container)
        val line1 = requireChild<View>(R.id.line1)
        val recyclerView = requireChild<RecyclerView>(R.id.recycler_view)
        val svMessage = requireChild<ScrollView>(R.id.sv_message)
        val tvMessage = requireChild<TextView>(R.id.tv_message)
        val tvTitle = requireChild<TextView>(R.id.tv_title)
        val viewSpace2 = requireChild<View>(R.id.view_space_2)
        // Arguments are positional and must follow the binding constructor's parameter order, or
        // views end up in the wrong properties.
        binding = DialogTemplateBinding(view as CardView,
            btnNegative,
            btnPostive,
            imgHeader,
            layoutButtons,
            layoutCustomContainer,
            layoutItemsContainer,
            layoutMessageContainer,
            line1,
            recyclerView,
            svMessage,
            tvMessage,
            tvTitle,
            viewSpace2)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs only the keys of the restored state; nothing is read back from it.
        if (savedInstanceState != null) {
            val keys = savedInstanceState.keySet()
            for (key in keys) {
                "[MyDialog] savedInstanceState: $key".log()
            }
        }

        "[MyDialog] width: ${view.width}, height: ${view.height}".log()


        "[MyDialog][Screen] width: ${requireContext().screenSize.width}, height: ${requireContext().screenSize.height}".log()


        val configuration = requireContext().resources.configuration
        "[MyDialog][Screen][Configuration] width: ${Size(configuration.screenWidthDp, configuration.screenHeightDp).width}, height: ${requireContext().screenSize.height}".log()

        // 根據 DialogConfig 調整 UI
        context?.let {
            dialogConfig.apply {
                // headerImage defaults to -1; it is only applied when setHeaderImage also turned
                // showHeaderImage on.
                if (showHeaderImage) {
                    binding.imgHeader.visibility = View.VISIBLE
                    binding.imgHeader.setImageResource(this.headerImage)
                } else {
                    binding.imgHeader.visibility = View.GONE
                }

                // Without a title, the spacer view_space_2 is hidden along with it so no empty gap
                // stays above the content.
                title?.apply {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvTitle.text = this
                } ?: let {
                    binding.tvTitle.visibility = View.GONE
                    binding.viewSpace2.visibility = View.GONE
                }

                // Precedence is message, then text, then nothing: apply returns its non-null
                // receiver, so each elvis branch runs only when everything before it was null.
                message?.apply {
                    binding.svMessage.visibility = View.VISIBLE
                    // Short messages are centred; for example "Saved" (5 chars) is centred, while
                    // a 40-char message keeps the layout's gravity, which is never reset here.
                    if (this.length < 18) { // 內容置中
                        binding.tvMessage.gravity = Gravity.CENTER
                    }
                    binding.tvMessage.text = this
                } ?: text?.apply {
                    binding.svMessage.visibility = View.VISIBLE
                    // Passes the stored BufferType so styled text set through setText(text, type)
                    // keeps the buffer type it was given.
                    binding.tvMessage.setText(this, dialogConfig.type)
                } ?: let {
                    binding.svMessage.visibility = View.GONE
                    binding.layoutMessageContainer?.visibility = View.GONE
                }

                if (binding.svMessage.visibility == View.VISIBLE) {
                    // Sized from the screen height minus 210dp
                    (binding.svMessage.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // With density 3.0 the reserve is (630 + 0.5).toInt() = 630 px, so a
                        // screenSize height of 2400 caps the message at 1770 px; the +0.5 rounds
                        // to nearest before truncation.
                        matchConstraintMaxHeight = requireContext().screenSize.height -
                            (requireContext().resources.displayMetrics.density * 210.0f + 0.5f).toInt()
                    }
                }

                // 設置 RecyclerView
                if (this.items != null && itemClickListener != null) {
                    binding.layoutItemsContainer.visibility = View.VISIBLE
                    binding.recyclerView.layoutManager = LinearLayoutManager(context)
                    binding.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

                    binding.recyclerView.adapter =
                        SampleAdapter(this.items!!, object : SampleAdapter.OnItemClickListener {
                            override fun onItemClick(position: Int) {
                                // The item callback runs before dismiss, the reverse of the button
                                // handlers below, which dismiss first.
                                itemClickListener?.invoke(position)
                                this@MyDialog.dismiss() // 關閉對話框
                            }
                        })

                    // The list gets the same screen-relative height cap as the message, so a long
                    // list scrolls inside the dialog.
                    binding.recyclerView.layoutParams?.apply {
                        // Sized from the screen height minus 210dp
                        (this as ConstraintLayout.LayoutParams).matchConstraintMaxHeight = requireContext().screenSize.height -
                            (requireContext().resources.displayMetrics.density * 210.0f + 0.5f).toInt()
                    }
                } else {
                    binding.layoutItemsContainer.visibility = View.GONE
                }

                positiveButtonText?.apply {
                    binding.btnPostive.visibility = View.VISIBLE
                    binding.btnPostive.text = this
                    // Dismisses before invoking the callback, so the callback runs while the
                    // dialog is already closing.
                    binding.btnPostive.setOnClickListener {
                        this@MyDialog.dismiss()
                        positiveButtonClickListener?.invoke()
                    }
                } ?: let {
                    binding.btnPostive.visibility = View.GONE
                    binding.btnPostive.setOnClickListener(null)
                }

                negativeButtonText?.apply {
                    binding.btnNegative.visibility = View.VISIBLE
                    binding.btnNegative.text = this
                    binding.btnNegative.setOnClickListener {
                        this@MyDialog.dismiss()
                        negativeButtonClickListener?.invoke()
                    }
                } ?: let {
                    binding.btnNegative.visibility = View.GONE
                    binding.btnNegative.setOnClickListener(null)
                }

                // Runs after both buttons are resolved; each button alone hides only itself, so
                // the container and divider need this combined check.
                if (binding.btnPostive.visibility == View.GONE && binding.btnNegative.visibility == View.GONE) {
                    binding.layoutButtons.visibility = View.GONE
                    binding.line1.visibility = View.GONE
                }
            }
        }

        // DialogConfig defaults isCacncel to false, so unless it was set through config the dialog
        // ignores back presses and outside taps.
        isCancelable = dialogConfig.isCacncel
        // Resets the message scroll to the top.
        binding.svMessage.fullScroll(View.FOCUS_UP)

        mCustomView?.apply {
            // Empties the container first so it holds only the configured custom view.
            binding.layoutCustomContainer.removeAllViews()
            binding.layoutCustomContainer.addView((mCustomView))
            binding.layoutCustomContainer.visibility = View.VISIBLE
        }

        // The listener fires once the window is actually shown, after layout, so the tvMessage
        // size logged here is the measured one.
        dialog?.setOnShowListener {
            "[MyDialog][tvMessage] width: ${binding.tvMessage.width}, height: ${binding.tvMessage.height}".log()
            onShowListener?.invoke()
        }
    }

    @SuppressLint("PrivateResource")
    override fun getTheme(): Int {
        // Returning the style from getTheme applies it to the dialog window the fragment creates.
        return R.style.MyTheme_Dialog_Alert
    }

    /**
     * isShowing blocks a second show on the same instance until the dialog closes, by dismiss()
     * or by a back press or outside tap (onDismiss).
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Checks the fragment manager's state as well, since Builder.show is not the only way to
        // reach this method.
        if (!isShowing && !manager.isStateSaved) {
            isShowing = true
            super.show(manager, tag)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cleared after super.dismiss so the instance can be shown again; onDismiss below covers
        // closes that do not go through this method.
        isShowing = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    /**
     * Parcelled field by field; writeToParcel and the Parcel constructor must read and write the
     * same fields in the same order, or every later field is misread.
     */
    data class DialogConfig(
        var title: String? = null,
        var message: String? = null,
        var type: TextView.BufferType? = null,
        var text: CharSequence? = null,
        var showHeaderImage: Boolean = false,
        var items: Array<String>? = null,
        var isCacncel: Boolean = false,
        var headerImage: Int = -1,
        var positiveButtonText: String? = null,
        var negativeButtonText: String? = null,
    ) : Parcelable {
        /**
         * Reads back in exactly the order writeToParcel wrote.
         */
        constructor(parcel: Parcel) : this(
            title = parcel.readString(),
            message = parcel.readString(),
            type = parcel.readInt().let { index ->
                if (index == 0) null else TextView.BufferType.valueOf(parcel.readString()!!)
            },
            text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            showHeaderImage = parcel.readInt() != 0,
            items = parcel.createStringArray(),
            isCacncel = parcel.readInt() != 0,
            headerImage = parcel.readInt(),
            positiveButtonText = parcel.readString(),
            negativeButtonText = parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
            // type is written as a presence flag followed by the enum name; for example SPANNABLE
            // writes 1 then "SPANNABLE", and null writes only 0, matching the reader's index
            // check.
            type.let { type ->
                if (type == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(type.name)
                }
            }
            // Pairs with TextUtils.CHAR_SEQUENCE_CREATOR in the reading constructor, which
            // restores the text together with any parcelable spans it carried.
            TextUtils.writeToParcel(text, parcel, flags)
            parcel.writeInt(if (showHeaderImage) 1 else 0)

            // A null array is written as a null marker, and createStringArray on the reading side
            // returns null for it.
            parcel.writeStringArray(items)
            parcel.writeInt(if (isCacncel) 1 else 0)
            parcel.writeInt(headerImage)

            parcel.writeString(positiveButtonText)
            parcel.writeString(negativeButtonText)
        }

        /**
         * 0 means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR because the Parcelable mechanism looks up a static field of that name to
         * rebuild the class.
         */
        companion object CREATOR : Parcelable.Creator<DialogConfig> {
            override fun createFromParcel(parcel: Parcel): DialogConfig {
                return DialogConfig(parcel)
            }

            override fun newArray(size: Int): Array<DialogConfig?> {
                // Needed for parcelling arrays of DialogConfig; slots start as null.
                return arrayOfNulls(size)
            }
        }
    }
}
