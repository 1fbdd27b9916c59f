/*
 * Shows a full-screen, swipeable sequence of guide images and moves on to MainActivity when the
 * last one is clicked. The activity inflates its binding, gives an Adapter to the ViewPager and
 * then feeds it drawable ids. The adapter builds plain ImageViews in code and binds each id as an
 * image resource, while clicks pass from its listener to onPageSelected.
 */
package com.ixririo.yyds

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixririo.yyds.core.BaseActivity
import com.ixririo.yyds.core.widget.rv.BaseRecyclerViewAdapter
import com.ixririo.yyds.databinding.ActivityGuideBinding

class GuideActivity : BaseActivity() {

    lateinit var viewBinding: ActivityGuideBinding

    lateinit var adapter: Adapter

    /**
     * Each item is a drawable resource id, and the list order is the page order.
     */
    private val pageImages = arrayListOf(R.drawable.guide_01, R.drawable.guide_02, R.drawable.guide_03)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityGuideBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)

        adapter = Adapter(this)

        viewBinding.viewPager.adapter = adapter

        adapter.setOnItemClickListener(object: BaseRecyclerViewAdapter.OnItemClickListener<Int> {
            override fun onItemClick(item: Int, position: Int) {
                onPageSelected(item, position)
            }

        })

        adapter.setItems(pageImages)

    }

    // Clicking the last page leaves the guide
    private fun onPageSelected(page: Int, position: Int) {
        // With three images the last index is 2, so only a click on the third page proceeds;
        // clicks at positions 0 and 1 do nothing.
        if (position == pageImages.size - 1) {
            goToMain()
        }
    }

    fun goToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish is queued on the pager's message queue, so it runs after this call returns and
        // after startActivity has been issued.
        viewBinding.viewPager.post {
            this.finish()
        }

    }

    inner class Adapter(context: Context): BaseRecyclerViewAdapter<Int>(context) {
        override fun bindItem(holder: BaseViewHolder?, item: Int, position: Int, totalCount: Int) {
            bindImage(holder, item, position, totalCount)
        }

        override fun getLayoutId(position: Int): Int {
            return 0
        }

        override fun createItemView(position: Int): View? {
            // Each page is a plain ImageView that fills the pager and center-crops its image.
            val view = ImageView(context2)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return view
        }

        private fun bindImage(holder: BaseRecyclerViewAdapter.BaseViewHolder?, page: Int, position: Int, totalCount: Int) {
            // A null holder is skipped. Otherwise the item view is cast to ImageView, which holds
            // for views built by createItemView.
            if (holder == null)
                return

            holder.itemView.layoutParams

            holder.itemView.also {
                val imageView = it as ImageView
                imageView.setImageResource(page)
            }
        }

    }
}
