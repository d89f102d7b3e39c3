/*
 * Places children in rows with fixed pixel gaps, wrapping like text. onMeasure measures each child
 * at its own wanted size, works out its box and stores it in childBounds keyed by the child.
 * onLayout only reads those boxes back, so layout relies on a measure pass having run first. The
 * measured width is the full spec size and the height is the bottom of the last child placed.
 */
package com.mobile.myzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.mobile.myzx.base.BaseApplicition;

import java.util.Hashtable;

import unnamed.DensityUtil;

/**
 * Description：自动换行
 */
public class AutoNextLineLinearlayout extends LinearLayout {

    /**
     * Written in onMeasure and read in onLayout; because the child views are the keys, each
     * measure pass overwrites the previous entries.
     */
    Hashtable childBounds = new Hashtable();
    int currentLeft;
    int currentTop;
    int currentRight;
    int currentBottom;
    Context context;

    public AutoNextLineLinearlayout(Context context) {
        super(context);
        this.context = context;
    }

    public AutoNextLineLinearlayout(Context context, int maxWidth, int maxHeight) {
        super(context);
        this.context = context;
    }

    public AutoNextLineLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获得控件可以摆放的最大宽度值
        int WIDTH = MeasureSpec.getSize(widthMeasureSpec);

        currentLeft = 0;//儿子摆放的左边界
        currentRight = 0;//儿子摆放的右边界
        // Rows start 5 px from the top.
        currentTop = 5;//儿子摆放的上边界
        currentBottom = 0;//儿子摆放的下边界

        int tempWidth = 0;
        int mCh = 0;//当前行第一个儿子的下标

        // Top of the previous child; a wrapped child's top is computed from it.
        int currentTop1 = 0;//上一个儿子的距离
        for (int i = 0; i < this.getChildCount(); i++) {
            View childAt = this.getChildAt(i);

            //计算儿子的尺寸是为了测算儿子的摆放位置
            //导致的结果就是系统调用了onLayout摆放儿子,所以系统会自动计算所有儿子的尺寸
            childAt.measure(0, 0);//让儿子根据自己的需求测量自己的尺寸 值无用
            //儿子实际需要的空间大小
            int width = childAt.getMeasuredWidth();//宽度
            // Both sizes come from measure(0, 0), an UNSPECIFIED spec, so each child takes its own
            // wanted size whatever this layout's width is.
            int height = childAt.getMeasuredHeight();//高度

            // tempWidth sums only the widths; the wrap is decided by the child's right edge, which
            // counts the left padding and the 8 px gaps, against WIDTH less the right padding.
            tempWidth += width;//运算是否需要换行

            ChildBounds bounds = new ChildBounds();

            //测算儿子摆放的左边界
            currentLeft = computeLeftOffset(i - mCh, i);
            currentRight = currentLeft + childAt.getMeasuredWidth();

            //判断是否要换行
            if (currentRight >= WIDTH - getPaddingRight()) {
                //换行 设置摆放间距
                //换行 测算儿子的摆放位置
                currentLeft = 0;
                currentRight = currentLeft + childAt.getMeasuredWidth();
                // A child wraps when its right edge reaches WIDTH less the right padding. It then
                // starts at x 0, and its top is the previous child's top plus this child's height
                // plus 15 dp.
                currentTop = currentTop1 + height + DensityUtil.dpToPx(BaseApplicition.getInstance(), 15.0F);
                // From here computeLeftOffset counts from this index, so the next child sits at
                // the left padding plus this child's width plus 8.
                mCh = i;//记录新行开始的下标
                tempWidth = width;//强制移行 单前行不够容纳当前儿子
            }

            //测算儿子摆放的下边界
            currentBottom = currentTop + childAt.getMeasuredHeight();
            //记录这一行的上一个儿子的距离
            currentTop1 = currentTop;

            bounds.left = currentLeft;
            // Top is 2 px below the row top while bottom keeps the full height, so each child is
            // laid out 2 px shorter than measured.
            bounds.top = currentTop + 2;//上下有重叠
            bounds.right = currentRight;
            bounds.bottom = currentBottom;

            childBounds.put(childAt, bounds);
        }
        // The height is the last child's bottom, so with no children it is 0.
        this.setMeasuredDimension(WIDTH, currentBottom);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View childAt = this.getChildAt(i);
            // A child with no stored box is logged and left unpositioned.
            ChildBounds bounds = (ChildBounds) childBounds.get(childAt);
            if (bounds != null) {
                childAt.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            } else {
                Log.i("MyLayout", "error");
            }
        }
    }

    /**
     * 返回值表示左边界
     *
     * @param start 开始摆放的下标
     * @param end   摆放到哪一个
     * @return
     */
    public int computeLeftOffset(int start, int end) {
        // Recursion adds the previous child's width and 8 px for each of the start children before
        // end, ending at the left padding. Example: left padding 10 and two earlier children 50
        // and 60 wide in the row give 10 + (50 + 8) + (60 + 8) = 136. The recursion is start calls
        // deep.
        if (start > 0) {
            View view = getChildAt(end - 1);//一个儿子就是一个View 上一个儿子
            //上一个儿子的left+上一个儿子的width+8
            return computeLeftOffset(start - 1, end - 1) + view.getMeasuredWidth() + 8;
        } else {
            return getPaddingLeft();
        }
    }

    /**
     * One child's box in pixels relative to this layout, as passed to View.layout.
     */
    class ChildBounds {
        int left;
        int top;
        int right;
        int bottom;

        private ChildBounds() {}
    }
}
