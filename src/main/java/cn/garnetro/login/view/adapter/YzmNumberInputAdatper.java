/*
 * Binds each string in the list to one cell of a number keypad. The binding overload puts the
 * string into the cell's layout binding. The holder overload, after calling super, uses the cell's
 * layout position to choose between the text view and the icon view.
 */
package cn.garnetro.login.view.adapter;

import cn.garnetro.library.mvvmbase.binding.adpter.BaseBindingViewHolder;
import cn.garnetro.library.mvvmbase.binding.adpter.BaseDataBindingAdapter;
import cn.garnetro.login.R;
import cn.garnetro.login.databinding.UserloginLayoutNumberInputItemBinding;

import java.util.List;

public class YzmNumberInputAdatper extends BaseDataBindingAdapter<String,UserloginLayoutNumberInputItemBinding> {

    public YzmNumberInputAdatper(List<String> data) {
        super(R.layout.userlogin_layout_number_input_item,data);
    }

    @Override
    protected void convert(UserloginLayoutNumberInputItemBinding b, String item) {
        b.setNumber(item);
    }

    @Override
    protected void convert(BaseBindingViewHolder<UserloginLayoutNumberInputItemBinding> helper, String item) {
        super.convert(helper, item);
        int layoutPosition = helper.getLayoutPosition();
        // Positions 9 and 11 (the tenth and twelfth cells) hide the text and show an icon. Every
        // other position shows the text and hides the icon, so a recycled holder is reset either
        // way.
        helper.setGone(R.id.tv_number,layoutPosition != 9 && layoutPosition != 11);
        helper.setGone(R.id.iv_icon, layoutPosition == 9 || layoutPosition == 11);
        // Only the two icon positions get a drawable, each its own. Other positions keep whatever
        // image the view already had, but that view is gone there.
        if(layoutPosition == 9){
            helper.setImageResource(R.id.iv_icon,R.drawable.userlogin_jt_shanchu);
        }else if(layoutPosition == 11){
            helper.setImageResource(R.id.iv_icon,R.drawable.userlogin_jt_daotui);
        }
    }
}
