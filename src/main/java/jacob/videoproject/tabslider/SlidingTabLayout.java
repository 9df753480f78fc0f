package jacob.videoproject.tabslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling strip of tabs over a ViewPager: one TextView per page titled from the pager's
 * adapter. A tap on a tab selects its page, and the indicator under the selected tab follows the
 * pager as it moves, in the colours of the TabColorProvider.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener {
    final LinearLayout tabStrip;
    final Paint paint = new Paint();
    final float density;
    boolean distributeEvenly;
    TabColorProvider colorProvider;
    ViewPager viewPager;
    int selectedPosition;
    float selectionOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density turns dp into pixels: 16 dp tab padding, a 1 dp divider stroke and a 3 dp
        // indicator.
        density = getResources().getDisplayMetrics().density;
        // The tabs fill the width when there is room, so even distribution can share it out.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorProvider colorProvider) {
        this.colorProvider = colorProvider;
        invalidate();
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager from now on.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Clears the old tabs, so a second call rebuilds the strip instead of appending to it.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (16 * density);
        // The tab count is read once here; a later change to the adapter needs another
        // setViewPager call.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(this);
            if (distributeEvenly) {
                // Zero width with weight 1 gives every tab an equal share. distributeEvenly only
                // takes effect if it is set before this call.
                tabStrip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            } else {
                tabStrip.addView(tab, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
        }
        // Replaces any page change listener the pager already had.
        viewPager.setOnPageChangeListener(this);
        selectedPosition = viewPager.getCurrentItem();
        selectionOffset = 0;
        invalidate();
    }

    public void onClick(View tab) {
        // The tabs were added in page order, so a tab's child index is its page.
        viewPager.setCurrentItem(tabStrip.indexOfChild(tab));
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left while the pager moves; the offset runs from 0 to 1
        // towards the next page.
        selectedPosition = position;
        selectionOffset = positionOffset;
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Keeps the selected tab in view when the tabs are wider than the screen.
            scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()), 0);
        }
        invalidate();
    }

    public void onPageSelected(int position) {
        selectedPosition = position;
        selectionOffset = 0;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Draws the dividers between tabs and the indicator under the selected tab; while the pager
     * moves, the indicator slides towards the next tab by the pager's offset.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = tabStrip.getChildCount();
        // No tabs before setViewPager, and nothing to draw.
        if (count == 0) {
            return;
        }
        int height = getHeight();
        paint.setStrokeWidth(density);
        // Starts at 1: each tab but the first gets a divider on its left edge.
        for (int i = 1; i < count; i++) {
            // colorProvider is used without a null check, so it must be set before tabs are drawn.
            paint.setColor(colorProvider.getSecondaryColor(i));
            float x = tabStrip.getChildAt(i).getLeft();
            // The divider covers the middle half of the height.
            canvas.drawLine(x, height / 4, x, height * 3 / 4, paint);
        }
        View tab = tabStrip.getChildAt(selectedPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // A resting pager (offset 0) and the last tab have no next tab to slide towards.
        if (selectionOffset > 0 && selectedPosition < count - 1) {
            View next = tabStrip.getChildAt(selectedPosition + 1);
            // Interpolates both edges: left 0, next left 200 and offset 0.25 give 50.
            left += selectionOffset * (next.getLeft() - left);
            right += selectionOffset * (next.getRight() - right);
        }
        paint.setColor(colorProvider.getPrimaryColor(selectedPosition));
        // A 3 dp band along the bottom edge.
        canvas.drawRect(left, height - 3 * density, right, height, paint);
    }
}
