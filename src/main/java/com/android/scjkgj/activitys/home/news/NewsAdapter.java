/*
 * Fills a news row from its entity: the title, the summary and a thumbnail loaded through
 * ImageLoader.
 */
package com.android.scjkgj.activitys.home.news;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.NewsListEntity;
import com.android.scjkgj.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsListEntity,BaseViewHolder> {

    public  NewsAdapter(int layoutResId, List<NewsListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsListEntity entity) {
        holder.setText(R.id.tv_title,entity.getTitle());
        holder.setText(R.id.tvSub,entity.getSummary());
        ImageView imageView=holder.getView(R.id.ivImg);
        // An empty image path skips loading and shows ic_default_img.
        if(!TextUtils.isEmpty(entity.getFeatureImage()))
        {
            // "/120" is appended to the image path before it loads into a 60 by 60 target, with
            // ic_default_img as the placeholder. For example, path p becomes p/120.
            ImageLoader.load(mContext, entity.getFeatureImage()+"/120", imageView, 60, 60, R.mipmap.ic_default_img);
        }
        else
        {
            imageView.setImageResource(R.mipmap.ic_default_img);
        }
    }
}
