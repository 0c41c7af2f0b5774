/*
 * Renders score records: each row gets an icon and label chosen from the record type, its cause
 * text, the score with a leading plus sign, and its time.
 */
package com.android.scjkgj.adapters;

import android.text.TextUtils;

import com.android.scjkgj.R;
import com.android.scjkgj.bean.HealthManager.ScoreEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyScoreAdapter extends BaseQuickAdapter<ScoreEntity,BaseViewHolder>{

    /**
     * Type values compared against each record's type; any other type, including null, falls
     * through to the remind icon and label.
     */
    private static final String WALK = "walk";
    private static final String DIET = "diet";
    private static final String REMIND = "remind";


    public MyScoreAdapter(int layoutResId, List<ScoreEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreEntity item) {
        String type = item.getType();
        if(WALK.equals(type)){
            helper.setImageResource(R.id.iv_type,R.mipmap.ic_sport);
            helper.setText(R.id.tv_text,"运动");
        }else if(DIET.equals(type)){
            helper.setImageResource(R.id.iv_type,R.mipmap.ic_diet);
            helper.setText(R.id.tv_text,"饮食");
        }else{
            helper.setImageResource(R.id.iv_type,R.mipmap.ic_remind);
            helper.setText(R.id.tv_text,"提醒");
        }

        String cause = item.getCause();
        if(!TextUtils.isEmpty(cause)){
            helper.setText(R.id.iv_info,cause);
        }else {
            // Setting empty text explicitly keeps a recycled row from showing the previous
            // record's cause.
            helper.setText(R.id.iv_info, "");
        }
        // A score of 5 shows as +5 followed by the points label.
        helper.setText(R.id.tv_score,"+"+item.getScore()+"积分");
        helper.setText(R.id.tv_date,item.getTime());
    }
}
