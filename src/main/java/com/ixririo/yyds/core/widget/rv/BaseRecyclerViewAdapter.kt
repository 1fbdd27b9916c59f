/*
 * A RecyclerView adapter that owns its item list and inflates each row from getLayoutId, or from
 * createItemView when that id is 0. Subclasses do the binding in bindItem and bindPayload. Row
 * clicks go to a single OnItemClickListener. holderMap records the holder bound at each position
 * so that getViewHolder can reach a visible row. Binding adds entries to the map, while recycling
 * and removals drop them.
 */
package com.ixririo.yyds.core.widget.rv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * 单个View的通用Adapter。
 *
 * <T> 用户数据类型
 */
abstract class BaseRecyclerViewAdapter<T>(private val context: Context) : RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder>(), LifecycleObserver {

  /**
   * Each helper looks up the view by id inside the row and does nothing if no such view exists.
   */
  class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun getContext(): Context {
      return itemView.context
    }

    fun <V : View?> findView(id: Int): V? {
      return itemView.findViewById(id)
    }

    fun setBackground(id: Int, @DrawableRes resId: Int) {
      val view = findView<View>(id)
      view?.setBackgroundResource(resId)
    }

    fun setImage(id: Int, @DrawableRes resId: Int) {
      val view = findView<ImageView>(id)
      view?.setImageResource(resId)
    }

    fun setText(id: Int, text: String?) {
      val view = findView<TextView>(id)
      view?.text = text
    }

    fun setOnClick(id: Int, listener: View.OnClickListener?) {
      val view = findView<View>(id)
      view?.setOnClickListener(listener)
    }

    fun setVisible(id: Int, visibility: Int) {
      val view = findView<View>(id)
      view?.visibility = visibility
    }
  }

  interface OnItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
  }

  private var itemClickListener: OnItemClickListener<T>? = null

  private val items: MutableList<T> = ArrayList()

  /**
   * Returns the position of the new item, or -1 for null without changing the list. For example,
   * with 3 items the new one lands at position 3.
   */
  fun addItem(item: T?): Int {
    if (null == item) {
      return -1
    }
    val oldCount = items.size
    items.add(item)
    notifyItemInserted(oldCount)
    return oldCount
  }

  fun addItems(list: List<T>) {
    if (list.isEmpty()) {
      return
    }
    val oldCount = items.size
    items.addAll(list)
    val newCount = items.size
    notifyItemRangeInserted(oldCount, newCount - oldCount)
  }

  private val holderMap: MutableMap<Int, BaseViewHolder> = mutableMapOf()

  /**
   * The click lambda captures the item and position at bind time, and it reports those values
   * until the row is bound again.
   */
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    val item = getItem(position)
    val viewType = getItemViewType(position)
    holder.itemView.setOnClickListener { itemClickListener?.onItemClick(item, position) }
    holderMap[position] = holder
    bindItem(holder, item, position, viewType)
  }

  /**
   * 负责元素的初始绑定
   */
  abstract fun bindItem(holder: BaseViewHolder?, item: T, position: Int, viewType: Int)

  /**
   * Non-empty payloads go to bindPayload for a partial update. Empty payloads fall back to the
   * full bind in the two-argument onBindViewHolder.
   */
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
    if (payloads.isNotEmpty()) {
      val item = getItem(position)
      val viewType = getItemViewType(position)
      bindPayload(holder, item, position, viewType, payloads)
    } else {
      super.onBindViewHolder(holder, position, payloads)
    }
  }

  /**
   * 通知元素数据更新界面
   * @param payloads 每个元素可以更新多个区域，分别定义
   */
  open fun bindPayload(holder: BaseViewHolder?, item: T, position: Int, viewType: Int, payloads: List<Any>) {
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    val layoutId = getLayoutId(viewType)
    // A layout id of 0 selects createItemView, and the !! below throws if that also returns null,
    // as the default does.
    var itemView: View? = if (layoutId != 0) {
      LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
    } else {
      createItemView(viewType)
    }
    return BaseViewHolder(itemView!!)
  }

  open fun createItemView(viewType: Int): View? {
    return null
  }

  override fun onViewRecycled(holder: BaseViewHolder) {
    super.onViewRecycled(holder)
    // 移除回收的holder对应的记录
    for ((position, value) in holderMap) {
      if (value == holder) {
        holderMap.remove(position)
        break
      }
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  fun getViewHolder(position: Int): BaseViewHolder? {
    return holderMap[position]
  }

  abstract fun getLayoutId(viewType: Int): Int
  open fun areItemsTheSame(oldItem: T?, newItem: T?): Boolean {
    return false
  }

  open fun areContentsTheSame(oldItem: T?, newItem: T?): Boolean {
    return false
  }

  val context2: Context
    get() = context

  fun getContext(): Context = context

  fun getItems(): List<T> {
    return items
  }

  fun getItem(position: Int): T {
    return items[position]
  }

  fun getItemClickListener(): OnItemClickListener<T>? {
    return itemClickListener
  }

  fun setOnItemClickListener(itemClickListener: OnItemClickListener<T>?) {
    this.itemClickListener = itemClickListener
  }

  // 移除一条或连续多条
  fun removeRange(start: Int, end: Int) {
    // start and end are both inclusive, so removeRange(2, 4) removes positions 2, 3 and 4. If
    // start is greater than end, nothing is removed. getItem throws on an out-of-range position.
    val list: MutableList<T> = ArrayList()
    for (position in start..end) {
      list.add(getItem(position))
      // 移除holder
      holderMap.remove(position)
    }
    if (list.isEmpty()) {
      return
    }
    items.subList(start, end + 1).clear()
    notifyDataSetChanged()
  }

  // 移除从该位置到末尾的所有条目
  fun removeItem(position: Int) {
    // With 5 items, removeItem(2) removes positions 2 to 4, leaving 2 items.
    removeRange(position, items.size - 1)
  }

  /**
   * A null list is ignored. Otherwise the whole list is replaced, and holderMap is cleared because
   * its positions no longer match.
   */
  fun setItems(list: List<T>?) {
    if (null == list) {
      return
    }
    if (items.size > 0) {
      items.clear()
      holderMap.clear()
      notifyDataSetChanged()
    }
    val newCount = list.size
    items.addAll(list)
    notifyDataSetChanged()
  }
}
