/*
 * Checks SQLFlowLayout's row packing by measuring at an exact width with an unspecified height,
 * then reading the measured height and each child's left and top. Children sit side by side while
 * their widths including margins fit. A row is as tall as its tallest child plus margins, and the
 * layout's height is the sum of its rows.
 */
package com.jalvelix.baselib.widght;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tag flow: children fill a row left to right and wrap to the next row when the width is used up. */
@RunWith(RobolectricTestRunner.class)
public class SQLFlowLayoutTest {

    @Test
    public void childrenWrapIntoRows() {
        SQLFlowLayout layout = new SQLFlowLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 5; i++) {
            addChild(layout, 40, 20, 0);
        }
        layoutAt(layout, 100);

        // Two 40 px children fit in 100 px, so five take three rows.
        assertEquals(60, layout.getMeasuredHeight());
        assertPosition(layout.getChildAt(1), 40, 0);
        assertPosition(layout.getChildAt(2), 0, 20);
        assertPosition(layout.getChildAt(4), 0, 40);
    }

    @Test
    public void marginsCountAndARowIsAsTallAsItsTallestChild() {
        SQLFlowLayout layout = new SQLFlowLayout(RuntimeEnvironment.getApplication());
        addChild(layout, 30, 20, 5);
        addChild(layout, 30, 40, 5);
        addChild(layout, 30, 20, 5);
        layoutAt(layout, 100);

        // Each child takes 40 px with its margins: two per row, the first row 50 px tall.
        assertPosition(layout.getChildAt(1), 45, 5);
        // The third child starts a new row below the 50 px first row and is offset by its own 5 px
        // margin: left 5, top 50 + 5 = 55. Its row adds 30, giving 80 in all.
        assertPosition(layout.getChildAt(2), 5, 55);
        assertEquals(80, layout.getMeasuredHeight());
    }

    @Test
    public void aChildWiderThanTheRowGetsARowOfItsOwn() {
        SQLFlowLayout layout = new SQLFlowLayout(RuntimeEnvironment.getApplication());
        addChild(layout, 40, 20, 0);
        addChild(layout, 150, 20, 0);
        addChild(layout, 40, 20, 0);
        layoutAt(layout, 100);

        // The 150 px child cannot share the 100 px row with the 40 px one, so it moves to a second
        // row. The last child then goes on a third row.
        assertPosition(layout.getChildAt(1), 0, 20);
        assertPosition(layout.getChildAt(2), 0, 40);
    }

    private void addChild(SQLFlowLayout layout, int width, int height, int margin) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, height);
        params.setMargins(margin, margin, margin, margin);
        layout.addView(new View(RuntimeEnvironment.getApplication()), params);
    }

    private void layoutAt(SQLFlowLayout layout, int width) {
        // The height is unspecified, so the layout reports the height its rows need, and layout()
        // then uses that height.
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, width, layout.getMeasuredHeight());
    }

    private void assertPosition(View child, int left, int top) {
        assertEquals(left, child.getLeft());
        assertEquals(top, child.getTop());
    }
}
