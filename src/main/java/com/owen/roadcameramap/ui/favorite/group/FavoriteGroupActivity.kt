/*
 * Shows the favourite groups in a list where users can delete, rename or drag them into a new
 * order. Each list the view model emits replaces the adapter and its touch helper. While a row is
 * dragged, the touch callback swaps rows in the view model's mGroupList, and it saves the new
 * order when the drag ends. Delete and rename each open a confirm dialog and call the view model
 * extensions at the end of this file. On success those extensions reload the groups, which
 * rebuilds the list.
 */
package com.owen.roadcameramap.ui.favorite.group

import activity.BaseActivity
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.AppViewModel
import app.base2.ErrorHandler
import com.owen.roadcameramap.R
import com.owen.roadcameramap.databinding.ActivityFavoriteGroupBinding
import com.owen.roadcameramap.model.db.FavoriteGroup
import app.favorite.FavoriteGroupAdapter
import com.owen.roadcameramap.ui.custom.MyDialog
import app.group.ConfirmInputAction
import kotlinx.coroutines.launch
import util.L
import java.util.Collections

class FavoriteGroupActivity : BaseActivity<ActivityFavoriteGroupBinding>() {

    private var adapter: FavoriteGroupAdapter? = null
    private val viewModel: FavoriteGroupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The favourites screen rebuilds its tabs and list when this screen returns.
        setResult(RESULT_OK)
        // Every emitted list gets a fresh adapter and touch helper rather than reusing the old
        // ones, so each reload resets the list view.
        viewModel.outputs.groups.observe(this, Observer { groups: List<FavoriteGroup> ->
            // The previous adapter's touch helper leaves the list before the new one attaches.
            adapter?.touchHelper?.attachToRecyclerView(null)
            adapter = FavoriteGroupAdapter(ItemTouchHelper(FavoriteGroupTouchCallback(viewModel)), groupActionsListener).also {
                binding.recyclerView.adapter = it
                it.touchHelper.attachToRecyclerView(binding.recyclerView)
                it.submitList(groups)
            }
        })

        setSupportActionBar(binding.toolbar)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))

        // Starts the first load, and its result reaches the observer registered above.
        viewModel.initFavoriteGroup()
    }

    private val groupActionsListener = object : FavoriteGroupAdapter.ActionCallback {
        override fun onDeleteClick(group: FavoriteGroup) {
            MyDialog.Builder(this@FavoriteGroupActivity).apply {
                setHeaderImage(R.drawable.ic_delete)
                setTitle("刪除群組")
                setMessage("確定刪除「${group.name}」？如果確定刪除，群組內的對應攝影機都會自清單中移除。")
                // deleteGroup catches repository failures itself, so a failed delete just leaves
                // the list unchanged instead of reaching ErrorHandler.
                setPositiveButton(getString(R.string.dialog_confirm)) {
                    viewModel.viewModelScope.launch(ErrorHandler(viewModel, null)) {
                        viewModel.deleteGroup(group)
                    }
                }
                val cancelAction: (() -> Unit)? = null
                setNegativeButton(getString(R.string.dialog_cancel), cancelAction)
            }.show(supportFragmentManager, "DIALOG_TAG_DELETE_FAVORITE_GROUP")
        }

        override fun onRenameClick(group: FavoriteGroup) {
            MyDialog.Builder(this@FavoriteGroupActivity).apply {
                setHeaderImage(R.drawable.ic_rename)
                setTitle("重新命名")
                setMessage("原本：${group.name}")
                val editText = EditText(this@FavoriteGroupActivity).also {
                    it.setBackgroundColor(Color.WHITE)
                    it.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    it.hint = "請輸入群組名稱(最多7字)"
                    // The length filter rejects typing past seven characters, which matches the
                    // limit stated in the hint.
                    it.filters = arrayOf<InputFilter>(
                            InputFilter.LengthFilter(7)
                    )
                }
                setCustomView(editText)
                // The lambda's argument is passed unchanged as the new name, paired with the id of
                // the group that was tapped.
                setPositiveButton(getString(R.string.dialog_confirm), ConfirmInputAction({
                    viewModel.viewModelScope.launch(ErrorHandler(viewModel, null)) {
                        viewModel.renameGroup(group.id, it)
                    }
                }, editText))
                val cancelAction: (() -> Unit)? = null
                setNegativeButton(getString(R.string.dialog_cancel), cancelAction)
            }.show(supportFragmentManager, "DIALOG_TAG_RENAME_FAVORITE_GROUP")
        }
    }

    override fun createBinding() = ActivityFavoriteGroupBinding.inflate(layoutInflater)

    override fun getViewModel(): AppViewModel = viewModel

    /**
     * Drives drag-to-reorder: rows can be dragged in any direction and swiping is off. Each move
     * is mirrored into mGroupList, so its order matches the screen by the time clearView saves it.
     */
    class FavoriteGroupTouchCallback(private val mViewModel: FavoriteGroupViewModel) : ItemTouchHelper.Callback() {
        /**
         * With long-press drag off, a drag begins only through startDrag on the touch helper, and
         * the adapter is given that helper.
         */
        override fun isLongPressDragEnabled() = false
        override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            // Zero swipe flags mean swipes aren't recognised, so onSwiped only logs.
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
        ): Boolean {
            val adapter = recyclerView.adapter as FavoriteGroupAdapter
            // adapterPosition can be -1 while the layout is changing, and the bounds check below
            // keeps such values out of the list swap.
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            adapter.notifyItemMoved(from, to)
            L.d("##ROBIN##ItemTouchCallback# from: $from, to: $to")
            if (from >= 0 && from < mViewModel.mGroupList.size
                    && to >= 0 && to < mViewModel.mGroupList.size
            ) {
                // For neighbouring rows a swap is the same as a move. Dragging row 0 past row 1 of
                // [A, B, C] gives [B, A, C], which saveGroupOrder stores as orders 0, 1 and 2.
                Collections.swap(mViewModel.mGroupList, from, to)
                L.d("#FavoriteGroupViewModel# FavoriteGroup List: ${mViewModel.mGroupList}")
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            L.d("##ROBIN##ItemTouchCallback# viewHolder: $viewHolder, direction: $direction")
        }

        /**
         * Runs when the touch on a row ends, so the order is saved once per drag rather than at
         * every onMove step, and it is saved even if nothing moved.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            L.d("##ROBIN##ItemTouchCallback# clearView: $viewHolder")
            // 保存群組排序
            mViewModel.viewModelScope.launch(ErrorHandler(mViewModel, null)) {
                mViewModel.saveGroupOrder()
            }
        }
    }
}

// =============================================================================================
// Events
// =============================================================================================

suspend fun FavoriteGroupViewModel.saveGroupOrder() {
    // Sets each group's order to its index, so the list's current order becomes the stored order.
    mGroupList.onEachIndexed { index, g -> g.order = index }
    favoriteRepository.refreshFavoriteGroupOrder(mGroupList)
}

suspend fun FavoriteGroupViewModel.deleteGroup(group: FavoriteGroup) {
    val result = runCatching { favoriteRepository.deleteFavoriteGroup(group) }
    if (result.isSuccess) {
        this@deleteGroup.initFavoriteGroup()
    }
}

suspend fun FavoriteGroupViewModel.renameGroup(groupId: Int, newName: String) {
    // Follows the same pattern as deleteGroup: a failed rename is swallowed and nothing is
    // reloaded.
    val result = runCatching { favoriteRepository.renameFavoriteGroup(groupId = groupId, newGroupName = newName) }
    if (result.isSuccess) {
        this@renameGroup.initFavoriteGroup()
    }
}
