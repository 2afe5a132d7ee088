/*
 * Draws a row of tab titles inside a horizontal scroll view and keeps it in step with a ViewPager.
 * setViewPager must be called first: it installs the fragment adapter, registers this layout as
 * the pager's page-change listener and builds one TextView per title. Pager callbacks then flow
 * back in. onPageScrolled stores the left-hand page and the swipe fraction and asks for a redraw,
 * onPageSelected recolours the titles, and dispatchDraw reads the stored position to paint the
 * indicator between the two tabs involved. Taps go the other way, through setCurrentItem on the
 * stored pager.
 */
package cn.garnetro.library.mvvmbase.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.garnetro.library.mvvmbase.R;

/**
 * A row of equal-width tab titles over a ViewPager, with a bar under the current title that
 * follows the swipe. Tapping a title turns to its page.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds the tab TextViews in title order, so child index i is page i.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar thickness in pixels, converted from 2dp in the constructor; at a display density of 3
     * that is 6px.
     */
    private final float mIndicatorHeight;
    private final int mSelectColor;
    private final int mUnselectColor;
    private ViewPager mViewPager;
    /**
     * Index of the left-hand page of the current swipe, as reported by onPageScrolled;
     * dispatchDraw anchors the bar to this tab.
     */
    private int mCurrentTab;
    /**
     * Fraction from 0 up to 1 of the way from mCurrentTab towards the next page; 0 means the bar
     * sits exactly under mCurrentTab.
     */
    private float mCurrentPositionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the single child to the scroll view's width, so the weight-1 tabs share the
        // full width instead of shrinking to their text.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        // The only child of the scroll view; the tabs are added to it later by setViewPager.
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSelectColor = ContextCompat.getColor(context, R.color.base_colorPrimaryDark);
        mUnselectColor = ContextCompat.getColor(context, R.color.base_colorText6);
        mIndicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mIndicatorPaint.setColor(mSelectColor);
    }

    /**
     * Gives the pager a FragmentPagerAdapter over fragments (titles[i] names fragments[i]) and
     * builds one tab per title.
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<Fragment> fragments) {
        mViewPager = vp;
        vp.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        // Removing first means repeated calls with the same pager leave exactly one registration
        // of this listener.
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        // Drops the tabs of any earlier call before the new titles are added.
        mTabsContainer.removeAllViews();
        // The tab count follows titles while the adapter's page count follows fragments, and
        // getPageTitle indexes titles, so titles needs an entry for every fragment.
        for (int i = 0; i < titles.length; i++) {
            // A per-iteration final copy, so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // The pager is read from the field when the tap happens, not captured here.
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // Width 0 with weight 1 gives every tab an equal share, so four tabs on a 400px strip
            // get 100px each.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts the bar under the pager's current page with no swipe offset, before any scroll
        // callback has arrived.
        mCurrentTab = vp.getCurrentItem();
        mCurrentPositionOffset = 0;
        updateTabSelection(mCurrentTab);
    }

    /**
     * Only the text colour and the fake-bold flag mark the selection; the bar's position comes
     * from mCurrentTab, which this method does not change.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setTextColor(selected ? mSelectColor : mUnselectColor);
            tab.getPaint().setFakeBoldText(selected);
            tab.invalidate();
        }
        // Redraws the strip itself, not only the tabs.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe from page 2 to page 3 this stays 2 while the offset climbs from 0 towards
        // 1.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Fires when the pager settles on a page or one is chosen, which may happen before the
        // swipe animation ends.
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the bar is painted on top of the tab text.
        super.dispatchDraw(canvas);
        int count = mTabsContainer.getChildCount();
        // Nothing to draw before setViewPager has built tabs, or when the pager reports a page
        // that has no tab.
        if (count == 0 || mCurrentTab >= count) {
            return;
        }
        // The bar is as wide as the title text, centred under it, sliding towards the next tab.
        float[] current = indicatorBounds((TextView) mTabsContainer.getChildAt(mCurrentTab));
        float left = current[0];
        float right = current[1];
        // On the last tab there is no next tab to slide towards, so the bar stays put.
        if (mCurrentPositionOffset > 0 && mCurrentTab < count - 1) {
            float[] next = indicatorBounds((TextView) mTabsContainer.getChildAt(mCurrentTab + 1));
            // Linear interpolation of both edges: with current [40, 80], next [140, 200] and
            // offset 0.25, left becomes 40 + 0.25 × 100 = 65 and right 80 + 0.25 × 120 = 110.
            left += mCurrentPositionOffset * (next[0] - left);
            right += mCurrentPositionOffset * (next[1] - right);
        }
        // The bar fills the bottom mIndicatorHeight pixels of this view.
        float bottom = getHeight();
        canvas.drawRect(left, bottom - mIndicatorHeight, right, bottom, mIndicatorPaint);
    }

    /**
     * Returns {left, right} in the container's coordinates, since getLeft is measured from the
     * tab's parent.
     */
    private static float[] indicatorBounds(TextView tab) {
        float textWidth = tab.getPaint().measureText(tab.getText().toString());
        // Text wider than its tab is clamped to the tab width, so the bar never spills into a
        // neighbour.
        float width = Math.min(textWidth, tab.getWidth());
        // Example: a tab at left 120 and 120px wide with 50px of text gives centre 180 and bounds
        // [155, 205].
        float center = tab.getLeft() + tab.getWidth() / 2f;
        return new float[]{center - width / 2f, center + width / 2f};
    }

    /**
     * Serves the caller's fragment list and title array directly, with no copy, so the pager sees
     * fragments[i] at position i.
     */
    private static class InnerPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> mFragments;
        private final String[] mTitles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            mFragments = fragments;
            mTitles = titles;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
