/*
 * Decorates a GridLayoutManager-driven RecyclerView with dividers that stop at the grid's outer
 * edges. getItemOffsets opens a left gap for items not in the first column and a bottom gap under
 * each item, in vertical orientation only. onDraw fills those gaps with the inherited mDivider
 * drawable: a row-wide horizontal line above each row but the first, and a vertical line after
 * every item that does not end the row. leftRight and topBottom, held by
 * SpacesItemDecorationEntrust, set both the gap sizes and the line thicknesses, so the two methods
 * must stay in step.
 */
package com.obnonia.renmaituanJinguoZhang.base.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @className GridEntrust
 * @description  扩展recycleView Item顶格时不显示分割
 */
public class GridEntrust extends SpacesItemDecorationEntrust {

    /**
     * Divider sizes and colour are passed unchanged to SpacesItemDecorationEntrust.
     */
    public GridEntrust(int leftRight, int topBottom, int mColor) {
        super(leftRight, topBottom, mColor);
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The unchecked cast fails with ClassCastException for any layout manager other than
        // GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        // An absent drawable or an empty layout leaves the canvas untouched.
        if (mDivider == null || layoutManager.getChildCount() == 0) return;
        final int spanCount = layoutManager.getSpanCount();
        final int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) {    //处理竖直方向分割线
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                //如果不能整除，使分割线向左移动一定像素，以达到所有分割线都大小一致
                int position = parent.getChildAdapterPosition(child);
                int sizeSpan = lookup.getSpanSize(position);
                // The span index is the column an item starts in; span size is how many columns it
                // covers.
                int spanIndex = lookup.getSpanIndex(position, layoutManager.getSpanCount());
                // The offset is integer-divided before it becomes a float. A reserved left gap of
                // 8 with leftRight 8 gives (8+1-8)/2 = 0; a gap of 0 gives (0+1-8)/2 = -3, since
                // Java truncates toward zero.
                float moveX = (layoutManager.getLeftDecorationWidth(child) + 1 - leftRight) / 2;
                float moveY = (layoutManager.getBottomDecorationHeight(child) + 1 - topBottom) / 2;

                // For example, with spanCount 4 an item at position 4 of size 1 gives 5 > 4 and is
                // in the second row. Requiring spanIndex == 0 means only the row's first item
                // draws the line.
                if (position + sizeSpan > layoutManager.getSpanCount()) {  // 不是第一行时绘制上方分割线
                    if (spanIndex == 0) {
                        // The horizontal span is inset on both sides by the first item's left gap,
                        // which is 0 for the first column.
                        int left = layoutManager.getLeftDecorationWidth(child);
                        int right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                        // The line ends at the child's top shifted by moveY, so it occupies the
                        // bottom gap left under the previous row.
                        int top = (int) (child.getTop() - moveY) - topBottom;
                        int bottom = top + topBottom;
                        mDivider.setBounds(left, top, right, bottom);
                        mDivider.draw(c);
                    }
                }
                // An item ending in the last column gets no right line; with spanCount 4,
                // spanIndex 3 and size 1 give 4 and skip it.
                if (spanIndex + sizeSpan != spanCount) { // 如果Item占满一行，则不计算右边一条线
                    int left = (int) (child.getRight() + moveX);
                    // Thickness equals leftRight, the same width getItemOffsets reserves on the
                    // left of the next item.
                    int right = left + leftRight;
                    int top = child.getTop();
                    // Items past the first row have their vertical line raised by moveY toward the
                    // horizontal line above.
                    if (position + sizeSpan - 1 >= spanCount) {  // 不是第一行时向上延伸
                        top = (int) (top - moveY);
                    }
                    int bottom = (int) (child.getBottom() + moveY);
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        } else { //处理水平方向的分割线
            // In horizontal orientation the loop mirrors the vertical one, reading the right and
            // top decoration sizes instead.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                //如果不能整除，使分割线向左移动一定像素，以达到所有分割线都大小一致
                int position = parent.getChildAdapterPosition(child);
                int sizeSpan = lookup.getSpanSize(position);
                int spanIndex = lookup.getSpanIndex(position, layoutManager.getSpanCount());
                float moveX = (layoutManager.getRightDecorationWidth(child) + 1 - leftRight) / 2;
                float moveY = (layoutManager.getTopDecorationHeight(child) + 1 - topBottom) / 2;

                // The first item of each column after the first draws one vertical line to its
                // left, spanning from the child's right decoration width to the parent height
                // minus its top decoration.
                if (position + sizeSpan > layoutManager.getSpanCount()) {  // 不是第一列时绘制左侧分割线
                    if (spanIndex == 0) {
                        int left = (int) (child.getLeft() - moveX) - leftRight;
                        int right = left + leftRight;
                        int top = layoutManager.getRightDecorationWidth(child);
                        int bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                        mDivider.setBounds(left, top, right, bottom);
                        mDivider.draw(c);
                    }
                }

                // true when the item reaches the final span, in which case nothing is drawn
                // beneath it.
                boolean mark = (spanIndex + sizeSpan == spanCount);
                if (!mark) { // 如果Item占满一行，则不计算右边一条线
                    int left = child.getLeft();
                    if (position + sizeSpan - 1 >= spanCount) {  // 不是第一列时向左延伸
                        left = (int) (left - moveX);
                    }
                    int right = (int) (child.getRight() + moveY);
                    // The line is placed just under the child's bottom edge, leftRight thick.
                    int top = (int) (child.getBottom() + moveX);
                    int bottom = top + leftRight;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }

        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        final GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // getChildAdapterPosition yields NO_POSITION (-1) for a view no longer bound to adapter
        // data; the childPosition > 0 test below skips that case as well as position 0.
        final int childPosition = parent.getChildAdapterPosition(view);
        final int spanCount = layoutManager.getSpanCount();    // 列数
        // Horizontal orientation reserves no gaps; outRect keeps whatever it held on entry.
        if (layoutManager.getOrientation() == GridLayoutManager.VERTICAL) { //处理竖直方向的分割线
            //第一列没有left
            if (childPosition > 0) {
                //不能整除的加上left往左靠
                if (layoutManager.getSpanSizeLookup().getSpanIndex(childPosition, spanCount) != 0) {
                    // Every item that does not start in the first column gets a left gap, which
                    // holds the vertical divider drawn at the right of the item before it.
                    outRect.left = leftRight;
                }
            }
            //每一行都有bottom
            // Every row, the first included, gets topBottom below it, which holds the divider
            // drawn above the next row.
            outRect.bottom = topBottom;
        }
    }
}
