/*
 * Shows each picked image path in a list row as a centre-cropped image loaded by Glide, and
 * records each row's image view by its layout position.
 */
package com.norlaro.overwork.suggest

import android.util.SparseArray
import android.widget.ImageView

import cn.garnetro.library.mvvmbase.widget.RoundImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlaro.overwork.R

class UserSuggestInsertImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_suggest_image) {
    /**
     * Keyed by layout position. A rebound row overwrites the entry at its new position, but
     * entries for earlier positions are left in place.
     */
    var imageViews = SparseArray<ImageView>()
    override fun convert(helper: BaseViewHolder, img_url: String) {
        val imageView: RoundImageView = helper.getView(R.id.iv_img)
        val position: Int = helper.layoutPosition
        imageViews.put(position, imageView)
        // Glide's SOURCE strategy caches the loaded source data rather than the centre-cropped
        // result.
        Glide.with(mContext)
            .load(img_url)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .into(imageView)
    }

}
