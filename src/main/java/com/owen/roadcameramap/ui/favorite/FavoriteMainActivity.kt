/*
 * Shows the user's favorite videos, split into group tabs, and lets them reorder cards by
 * dragging. On creation the activity binds each LiveData of FavoriteMainViewModel to a handler
 * object that receives the activity. It then asks the view model for the groups and the video
 * list. The options menu opens the group screen or reloads the selected group. ItemTouchCallback
 * swaps entries in the view model's list as a card moves, then hands the finished order to
 * dragFinishCoroutine when the gesture ends.
 */
package com.owen.roadcameramap.ui.favorite

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.owen.roadcameramap.R
import app.favorite.FavoriteVideoAdapter
import com.owen.roadcameramap.ui.custom.MyDialog
import com.owen.roadcameramap.ui.favorite.group.FavoriteGroupActivity
import databinding.ActivityFavoriteMainBinding
import app.base2.ErrorHandler
import app.favorite.ui.GroupTabsBuilder
import app.favorite.ui.FavoriteMainBaseActivity
import app.favorite.ui.VideoListLoadedHandler
import favorite.ChangeGroupDialogShower
import app.favorite.ui.TabSelectedListener
import app.favorite.ui.DragHintDialogShower
import app.favorite.ui.dragFinishCoroutine
import app.base2.BaseActivity.ObserverWrapper
import util.L
import kotlinx.coroutines.launch
import app.base2.AppViewModel
import java.util.Collections

class FavoriteMainActivity : FavoriteMainBaseActivity<ActivityFavoriteMainBinding>() {
    /**
     * The JvmName keeps this getter's JVM signature from clashing with the getViewModel() override
     * below, which returns the same object typed as AppViewModel.
     */
    @get:JvmName("getFavoriteViewModel") val viewModel: FavoriteMainViewModel by viewModels()
    public override fun getViewModel(): AppViewModel {
        return viewModel
    }

    override fun createBinding(): ActivityFavoriteMainBinding {
        return ActivityFavoriteMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are bound to this activity's lifecycle and wrapped in ObserverWrapper, so
        // updates reach the handlers only while the screen is active.
        viewModel.videoListLiveData.observe(this, ObserverWrapper(VideoListLoadedHandler(this)))
        viewModel.groupsLiveData.observe(this, ObserverWrapper(GroupTabsBuilder(this)))
        viewModel.groupChoices.observe(this, ObserverWrapper(ChangeGroupDialogShower(this)))
        viewModel.showDragHintEvent.observe(this, ObserverWrapper(DragHintDialogShower(this)))

        setSupportActionBar(binding.toolbar)
        // Horizontal list in landscape, vertical otherwise
        binding.recyclerView.layoutManager =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            } else {
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            }
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(this))

        viewModel.initFavoriteGroup()
        // The first load passes -1 as the group id, while the refresh menu passes selectedGroupId
        // instead.
        viewModel.getFavoriteVideoList(-1)

        // Close dialogs restored from a previous instance
        for (fragment in supportFragmentManager.fragments) {
            (fragment as? MyDialog)?.dismiss()
        }
    }

    override fun onDestroy() {
        // The flag is static on the adapter class, so it is reset here before the view model
        // releases its resources.
        FavoriteVideoAdapter.initialized = false
        viewModel.releaseResources()
        super.onDestroy()
    }

    /**
     * The launcher is registered as a field initializer, which runs before the activity is
     * started, as registerForActivityResult requires. Groups are reloaded only on RESULT_OK; any
     * other result leaves the tabs as they are.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            viewModel.initFavoriteGroup()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_favorite_video, menu)
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_list -> {
                val intent = Intent(this, FavoriteGroupActivity::class.java)
                // SINGLE_TOP reuses the group screen if it is already on top instead of stacking a
                // second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activityLauncher.launch(intent)
            }
            R.id.menu_refresh -> {
                viewModel.getFavoriteVideoList(viewModel.selectedGroupId)
            }
            else -> Unit
        }
        // The super result is returned even for handled items, so the base class still sees every
        // selection.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Exposed as a plain public field for Java callers; it starts null.
     */
    @JvmField var adapter: FavoriteVideoAdapter? = null

    /**
     * Dragging is allowed in all four directions so both layouts can reorder, and the swipe flags
     * are 0.
     */
    class ItemTouchCallback(private val mViewModel: FavoriteMainViewModel) : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
            0
    ) {
        /**
         * Called once when a drag gesture ends, so the order is saved once per gesture, not on
         * every move. Swiping is off: nothing removes a swiped card.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            log("##DEV##ItemTouchCallback# clearView: $viewHolder")
            // The work runs in viewModelScope, so it outlives this view, and ErrorHandler receives
            // any failure.
            mViewModel.viewModelScope.launch(ErrorHandler(mViewModel, null)) {
                dragFinishCoroutine(mViewModel)
            }
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val adapter = recyclerView.adapter as FavoriteVideoAdapter
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // onMove fires once per step, so dragging item 2 down to 4 moves 2→3, then 3→4,
            // swapping neighbours each time.
            adapter.notifyItemMoved(from, to)
            log("##DEV##ItemTouchCallback# from: $from, to: $to")

            val list = mViewModel.videoListLiveData.value
            // A position of -1 or one past the list's end moves only the view, not the data.
            if (list != null && from >= 0 && from < list.size && to >= 0 && to < list.size) {
                Collections.swap(list, from, to)
            }
            // Returning true tells ItemTouchHelper the move was accepted.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Swipes are only logged.
            log("##DEV##ItemTouchCallback# viewHolder: $viewHolder, direction: $direction")
        }
    }

    companion object {
        /**
         * The screen's binding, for its listeners written in Java.
         */
        @JvmStatic
        fun getBinding(activity: FavoriteMainActivity): ActivityFavoriteMainBinding = activity.binding
    }
}

/**
 * File-private shortcut that sends every debug message to L.d.
 */
private fun log(message: String) = L.d(message)
