/*
 * Binding adapter that loads an image into an ImageView from a URL through Glide.
 */
package cn.garnetro.library.mvvmbase.binding.viewadapter.image;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ViewAdapter {

    /**
     * 用 Glide 加载图片地址；没有地址、加载中或失败时显示 placeholderRes（布局不设 thumbnailUrl）
     */
    @BindingAdapter(value = {"url", "placeholderRes", "thumbnailUrl"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, String thumbnailUrl) {
        // An empty or null url skips Glide and shows placeholderRes at once. When the layout sets
        // no placeholderRes, requireAll = false passes 0.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeholderRes);
            return;
        }
        Glide.with(imageView.getContext()).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }
}
