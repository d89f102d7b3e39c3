/*
 * Lays children out left to right and starts a new row when the next child would pass the right
 * padding. onMeasure runs the wrap once, summing row heights plus verticalSpacing and keeping the
 * widest row; that becomes the wanted size unless a spec is EXACTLY. onLayout repeats the wrap
 * with the measured sizes to place each child. Both passes read children as MarginLayoutParams, so
 * the three generateLayoutParams overrides keep every child's params of that type. GONE children
 * take no space.
 */
package com.mobile.myzx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.mobile.myzx.R;

/**
 * Description：自动换行布局
 */
public class AutoNewLineLayout extends ViewGroup {

    /**
     * Gaps between neighbours in a row and between rows, in pixels. They are read from the
     * horizontalSpacing and verticalSpacing attributes and default to 0.
     */
    protected float horizontalSpacing = 0f;
    protected float verticalSpacing = 0f;

    /**
     * getDimension converts dp or sp values to pixels; recycle hands the TypedArray back once both
     * values are read.
     */
    public AutoNewLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoNewLineLayout);
        horizontalSpacing = a.getDimension(R.styleable.AutoNewLineLayout_horizontalSpacing, 0);
        verticalSpacing = a.getDimension(R.styleable.AutoNewLineLayout_verticalSpacing, 0);
        a.recycle();
    }

    public AutoNewLineLayout(Context context) {
        this(context, null);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 对孩子进行测量和对自己进行测量
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets a provisional size that the setMeasuredDimension call at the end replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int usedWidth=0;//已使用的宽度， 实际自己需要的宽度
        int lineWidth=0;//当前行已使用的宽度
        int needHeight=0;//实际自己需要的高度
        int lineHeight=0;//当前行中所有View中最高的高度
        int lineNum=0;//当前行中View的个数

        int ChildCount = getChildCount();

        for(int i=0;i<ChildCount;i++) {
            View child = getChildAt(i);
            // A GONE child is skipped, but if it is the last child the open row must be closed
            // here, because the closing step at the end of the loop body is never reached for it.
            if(child.getVisibility() == GONE) {
                if(i == ChildCount - 1) {
                    needHeight += lineHeight;
                    usedWidth = Math.max(usedWidth, lineWidth);
                }
                continue;
            }

            //测量孩子
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

            // Each child is measured against the full parent spec with no space counted as used,
            // and its margins count toward the space it takes in its row.
            MarginLayoutParams currentParams = (MarginLayoutParams) child.getLayoutParams();
            //子可以占得宽度占期望的宽度
            int childUseWidth = child.getMeasuredWidth() + currentParams.leftMargin + currentParams.rightMargin;
            //子可以占得高度占期望的高度
            int childUseHeight = child.getMeasuredHeight() + currentParams.topMargin + currentParams.bottomMargin;
            /*
            超过限制：当前行的宽度+child占用的宽度 大于 给定可之用的宽度
             */

            if(lineWidth + childUseWidth + (lineNum >0?horizontalSpacing:0) > sizeWidth - getPaddingLeft() - getPaddingRight()) { //超过限制
                // Wrap example: width 300, padding 10 on each side, horizontalSpacing 8, three 100
                // px children with no margins. That leaves 280 px. The row takes 100, then 100 + 8
                // + 100 = 208. The third child would need 316 > 280, so the row closes at 208 and
                // that child starts a new row.
                usedWidth = Math.max(usedWidth, lineWidth);//记录行最大宽度
                // The closed row's height plus one verticalSpacing is added; no spacing follows
                // the last row.
                needHeight = (int) (needHeight + (lineHeight + verticalSpacing));

                lineHeight = 0; //用于记录新的行高度
                lineWidth = 0;//用于记录当前行的宽度
                lineNum = 0;//用户记录新的行的View个数
            }
            /*
            没有超过限制
             */
            lineHeight = Math.max(lineHeight, childUseHeight);//记录行高度
            // Spacing goes only between neighbours, never before the first child of a row.
            if(lineNum > 0) {
                lineWidth = (int) (lineWidth + horizontalSpacing);
            }
            lineWidth = lineWidth + childUseWidth ;//行宽 + 预计的宽度
            lineNum++;
            /*
            总的高度
             */
            if(i == ChildCount - 1) {
                // Closes the final row so its height and width are counted.
                needHeight += lineHeight;
                usedWidth = Math.max(usedWidth, lineWidth);//记录行最大宽度
            }
        }
        //根据孩子的情况来测量自己。
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY?sizeWidth : usedWidth + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY?sizeHeight : needHeight + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 给孩子进行布局
        //已有的宽度
        int mWidh = r -l;
        // Positions start inside the padding; the wrap test below compares against the full width
        // r - l.
        int curWidth = getPaddingLeft();
        int curTop = getPaddingTop();
        int lineNum = 0;
        int ChildCount = getChildCount();
        int lineHeight=0;
        for(int i=0;i<ChildCount;i++) {
            View child = getChildAt(i);

            if(child.getVisibility() == GONE) {
                continue;
            }
            // 1. 确定孩子的宽高
            MarginLayoutParams currentParams = (MarginLayoutParams) child.getLayoutParams();
            //子可以占得宽度占期望的宽度
            int childUseWidth = child.getMeasuredWidth() + currentParams.leftMargin + currentParams.rightMargin;
            //子可以占得高度占期望的高度
            int childUseHeight = child.getMeasuredHeight() + currentParams.topMargin + currentParams.bottomMargin;

            // Wraps when the child, with its margins and the right padding, would pass the width.
            // The new row starts at the left padding, below the tallest child of the previous row
            // plus verticalSpacing.
            if(curWidth + childUseWidth + getPaddingRight() > mWidh) { //超过父类限制， 换行
                curWidth = getPaddingLeft();
                curTop = (int) (curTop + lineHeight + verticalSpacing);

                lineNum = 0;//用来记录当前行的View的个数
                lineHeight = 0;//用于记录新的行的高度。
            }

            // 2. 确定孩子的位置
            child.layout(currentParams.leftMargin + curWidth, currentParams.topMargin + curTop,
                    currentParams.leftMargin + curWidth + child.getMeasuredWidth(), currentParams.topMargin + curTop + child.getMeasuredHeight());

            // 3. 高度 curTop不变，curWidth增加， 行高增加
            curWidth = curWidth + childUseWidth;
            if(lineNum != ChildCount - 1) {
                curWidth = (int) (curWidth + horizontalSpacing);
            }

            // The tallest child of the row, margins included, decides how far the next row moves
            // down.
            lineHeight = Math.max(lineHeight, childUseHeight);//行高
            lineNum ++;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get MarginLayoutParams, so layout_margin attributes are read and the
        // casts in onMeasure and onLayout hold.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Params from elsewhere are copied into MarginLayoutParams for the same reason.
        return new MarginLayoutParams(p);
    }
}
