// Stand-in for the ImageWatcher library's byc.imagewatcher.ImageWatcher: a full-screen viewer laid
// over an activity's content. show() opens it on the tapped image of a group (swipe for the others,
// with "n / total" on top); a tap on the image or handleBackPressed() closes it. Images are loaded
// with Glide. Made and attached to the activity by ImageWatcher.Helper.with(activity).create().
package byc.imagewatcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ViewPager pager;
    private final TextView indexText;
    private final List<String> urls = new ArrayList<>();

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        setVisibility(GONE);

        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexText = new TextView(context);
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams indexParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32,
                getResources().getDisplayMetrics());
        addView(indexText, indexParams);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    /**
     * Opens the viewer on the image of the tapped view.
     *
     * @param i              the tapped view, one of imageGroupList
     * @param imageGroupList the views of the group, in the order of urlList
     * @param urlList        the image paths or URLs of the group
     */
    public void show(ImageView i, List<ImageView> imageGroupList, List<String> urlList) {
        urls.clear();
        urls.addAll(urlList);
        int position = Math.max(0, imageGroupList.indexOf(i));
        pager.setAdapter(new ImagePagerAdapter());
        pager.setCurrentItem(position, false);
        showIndex(position);
        setVisibility(VISIBLE);
        bringToFront();
    }

    /**
     * @return true when the viewer was showing and is now closed, false when there was nothing to close
     */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) {
            return false;
        }
        setVisibility(GONE);
        pager.setAdapter(null);
        return true;
    }

    private void showIndex(int position) {
        indexText.setText(urls.size() > 1 ? (position + 1) + " / " + urls.size() : "");
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> handleBackPressed());
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(container.getContext()).load(urls.get(position)).fitCenter().into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Makes an ImageWatcher and lays it over the activity's content. */
    public static class Helper {
        private final Activity activity;

        private Helper(Activity activity) {
            this.activity = activity;
        }

        public static Helper with(Activity activity) {
            return new Helper(activity);
        }

        public ImageWatcher create() {
            ImageWatcher watcher = new ImageWatcher(activity);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return watcher;
        }
    }
}
