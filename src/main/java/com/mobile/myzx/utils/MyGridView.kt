/*
 * Grid that measures itself to the full height of its rows, so it can sit inside a scrolling
 * parent, plus a lazy cache that maps ids to found views.
 */
package com.mobile.myzx.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView
import java.util.HashMap

class MyGridView(context: Context?, attrs: AttributeSet?) : GridView(context, attrs) {

    /**
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     * 对scrollView的测量.因为scrollView高度默认是包含所有子控件的.所以要实现scrollView嵌套gridView(listView)需对其进行测量.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Integer.MAX_VALUE shr 2 is 536870911, which fits the 30 size bits of a measure spec;
        // AT_MOST lets the grid report its full content height.
        var expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 获取 view 方法。此方法可以将之前找过的 View 进行缓存进而提高查找的效率，时间复杂度 N(1)
     */
    fun findCachedViewById(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }
        var view = viewCache!![resId]
        // A stored null also comes here, so an id that finds no view is searched again on each
        // call.
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }

    /**
     * 清除 view 缓存
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

}
