/*
 * A RadioGroup that places its children in rows of column items instead of one line. The
 * constructor reads the row gap and column count from XML attributes and fixes the gap between
 * neighbours on a row. onMeasure sizes the group as a stack of equal rows based on the first
 * child's height. onLayout then walks the children by index, keeping a running right edge and row
 * top, so each child lands after the previous one or wraps to a new row.
 */
package com.gardevo.androidutil.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import com.gardevo.androidutil.R;
import com.gardevo.androidutil.log.LogUtil;
import com.gardevo.androidutil.ui.DensityUtil;

/**
 * Lays children out in rows of column children. A child whose index is a multiple of column starts a
 * new row; the others stay on the current row. With column 2, children 0 and 1 share the first row and
 * 2 and 3 the next.
 */
public class MultiLineRadioGroup extends RadioGroup {

    /**
     * 水平间距
     */
    private int horizontalPadding;

    /**
     * 垂直间距
     */
    private int lineSpace;

    /**
     * 放置列
     */
    private int column;

    /**
     * 行高 (内部变量)
     */
    private int lineHeight;

    public MultiLineRadioGroup(Context context) {
        this(context, null);
    }

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        //首先从AttributeSet中获取定义的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiLineRadioGroupAttrs);
        // line_space is read as a dimension, so it is already in pixels; without it the gap is 8dp
        // converted through DensityUtil.dip2px.
        lineSpace = (int) typedArray.getDimension(R.styleable.MultiLineRadioGroupAttrs_line_space, DensityUtil.dip2px(getContext(), 8.0F));
        // Without the column attribute every child gets its own row, since every index is a
        // multiple of 1.
        column = typedArray.getInteger(R.styleable.MultiLineRadioGroupAttrs_column, 1);
        // The gap between neighbours on a row is fixed at what DensityUtil.getDpValue returns for
        // 48; no attribute or setter changes it.
        horizontalPadding = DensityUtil.getDpValue(context, 48.0F);
    }

    /**
     * 设置行间距
     *
     * @param lineSpace 间距
     */
    public void setLineSpace(int lineSpace) {
        // A negative gap is stored as 0, so setLineSpace(-5) makes rows touch.
        if (lineSpace < 0) {
            this.lineSpace = 0;
        } else {
            this.lineSpace = lineSpace;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure supplies the width kept below; only the height is replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // count is reused: first the child total, then, after the empty check, the number of rows
        // by ceiling division, e.g. 5 children with column 2 give (5 + 2 - 1) / 2 = 3 rows.
        int count = getChildCount();
        //没有子View时高度为0
        if (count == 0) {
            // Returning here also keeps getChildAt(0) below from running on an empty group.
            setMeasuredDimension(getMeasuredWidth(), 0);
            return;
        }
        //按每行column个子View计算行数
        count = (count + column - 1) / column;
        //测量子View
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            this.measureChild(view, widthMeasureSpec, heightMeasureSpec);
        }

        lineHeight = getChildAt(0).getMeasuredHeight();

        int width = getMeasuredWidth();
        int childHeight = getChildAt(0).getMeasuredHeight();
        // Every row is taken to be as tall as the first child, and each row adds one gap: a 40px
        // first child, lineSpace 8 and 3 rows give (40 + 8) * 3 = 144.
        int height = (childHeight + lineSpace) * (count);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        //左内边距
        int left = getPaddingLeft();
        //上内边距
        int top = getPaddingTop();
        //右内边距
        int right = getPaddingRight();

        //最大宽度
        int usableWidth = getMeasuredWidth() - left - right;

        // Placement depends only on the index, never on widths, so a row can extend beyond
        // usableWidth, which is used only in the log line.
        if (childCount > 0) {
            //最后一个控件的right坐标
            int currentRight = left;
            //当前控件的top坐标
            int currentTop = top;

            //上一个控件的真实高度
            int lastChildHeight = 0;

            LogUtil.e("canUseWidth: " + usableWidth + " this:" + this);
            LogUtil.e("*************************************************************");
            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);
                //当前view的真实宽度
                int childWidth = v.getMeasuredWidth();
                //当前view的真实高度
                int childHeight = v.getMeasuredHeight();
                LogUtil.e("childWidth:" + childWidth + " childHeight:" + childHeight);
                //执行布局
                if (i == 0) {
                    v.layout(currentRight,currentTop,(currentRight + childWidth),(currentTop + childHeight));
                }else if(i%column!=0){
                    //同一行内，向右偏移水平间距
                    currentRight = currentRight+horizontalPadding;

                    // With a 100px-wide child 0, child 1 starts at left + 100 + horizontalPadding.
                    v.layout(currentRight,currentTop,(currentRight + childWidth),(currentTop + childHeight));
                }else{
                    //换行
                    currentTop = currentTop + lineSpace  + lastChildHeight;
                    // A new row restarts at the left padding; its top moves down by lineSpace plus
                    // the height of the child just before it, e.g. 0 + 8 + 40 = 48 with no top
                    // padding.
                    currentRight = left;

                    v.layout(currentRight,currentTop,(currentRight + childWidth),(currentTop + childHeight));
                }
                // The updated right edge and height are what the same-row and wrap branches read
                // for the next child.
                currentRight = currentRight + childWidth;
                lastChildHeight = childHeight;
            }

        }
    }
}
