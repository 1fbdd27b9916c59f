/*
 * Gives DiffUtil the adapter's current items as the old list, plus the new list. It passes the
 * identity and content checks to the adapter's comparers, which return false unless a subclass
 * overrides them.
 */
package com.ixririo.yyds.core.widget.rv

import androidx.recyclerview.widget.DiffUtil

/**
 * 比较适配器当前数据与新列表
 */
class AdapterDiffCallback(private val adapter: BaseRecyclerViewAdapter<Any?>, private val newList: List<Any?>) : DiffUtil.Callback() {
  override fun getOldListSize(): Int {
    return adapter.getItems().size
  }

  override fun getNewListSize(): Int {
    return newList.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    // The old list is read live from the adapter, so the adapter's items must not change until the
    // diff has been computed.
    val oldItem: Any? = adapter.getItems()[oldItemPosition]
    val newItem: Any? = newList[newItemPosition]
    return adapter.areItemsTheSame(oldItem, newItem)
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem: Any? = adapter.getItems()[oldItemPosition]
    val newItem: Any? = newList[newItemPosition]
    return adapter.areContentsTheSame(oldItem, newItem)
  }
}
