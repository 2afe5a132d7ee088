package cn.garnetro.library.mvvmbase.binding.viewadapter.image;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class ViewAdapter {

    /**
     * 用 Glide 加载图片地址；没有地址、加载中或失败时显示 placeholderRes。thumbnailUrl 不为空时先显示这张缩略图
     */
    @BindingAdapter(value = {"url", "placeholderRes", "thumbnailUrl"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, String thumbnailUrl) {
        if (TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            }
            return;
        }
        DrawableRequestBuilder<String> request = Glide.with(imageView.getContext()).load(url);
        if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes).error(placeholderRes);
        }
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            request = request.thumbnail(Glide.with(imageView.getContext()).load(thumbnailUrl));
        }
        request.into(imageView);
    }
}
