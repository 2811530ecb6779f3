/*
 * Pages through a list of local drawable ids, inflating one image page per position. Only the last
 * page shows a start button, which opens FirstAct, finishes GuideAct and applies a transition
 * through the stored GuideAct. Each page view is its own key object, which is what
 * isViewFromObject compares against.
 */
package com.brivavik.zhiyuanxing.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivavik.zhiyuanxing.R;
import com.brivavik.zhiyuanxing.ui.activity.FirstAct;
import com.brivavik.zhiyuanxing.ui.activity.GuideAct;
import com.brivavik.zhiyuanxing.utils.GlideUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class GuideViewpagerAdapter extends PagerAdapter {

    private Context context;
    private List<Integer> imgList;
    /**
     * Assigned only by the three-argument constructor; the last page's click handler uses it for
     * the transition.
     */
    private GuideAct act;

    public GuideViewpagerAdapter(Context context, List<Integer> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    public GuideViewpagerAdapter(Context context, List<Integer> imgList, GuideAct act) {
        this.context = context;
        this.imgList = imgList;
        this.act = act;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and attached below with addView, which the pager needs before
        // the view is returned.
        View v = View.inflate(context, R.layout.item_guide_viewpager, null);

        ImageView img_spalash_background = v.findViewById(R.id.img_spalash_background);
        RoundTextView tv_start = v.findViewById(R.id.tv_start);

        GlideUtils.showLocal(context, img_spalash_background, imgList.get(position));

        // With three images only position 2 shows the start button.
        if (position == imgList.size() - 1) {
            tv_start.setVisibility(View.VISIBLE);
            tv_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the next screen first, then closes the guide, then sets the transition
                    // animation.
                    ActivityUtils.startActivity(FirstAct.class);
                    ActivityUtils.finishActivity(GuideAct.class);//关闭引导界面
                    act.overridePendingTransition(R.anim.welcome_in,
                            R.anim.welcome_out);
                }
            });
        } else {
            // INVISIBLE keeps the button's space, so the page layout stays the same on every page.
            tv_start.setVisibility(View.INVISIBLE);
            // The listener is cleared so a non-final page has no click action.
            tv_start.setOnClickListener(null);
        }
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
