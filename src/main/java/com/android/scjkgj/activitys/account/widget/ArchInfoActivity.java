/*
 * Shows where a health archive belongs: its area, its creation type, and one row for each listed
 * doctor, taken from a CheckArchResponse passed in the launch intent. initializeBefore reads that
 * response. createViews sets the title and, when the response holds archive info, builds the
 * content through genViewHole, which calls genViewDoc for each doctor. A doctor row that has a
 * phone number starts a call when tapped.
 */
package com.android.scjkgj.activitys.account.widget;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.arch.ArchDocInfo;
import com.android.scjkgj.bean.arch.ArchInfoNew;
import com.android.scjkgj.response.arch.CheckArchResponse;

import java.util.List;

public  class ArchInfoActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.llyt_archinfo)
    LinearLayout layoutContent;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_mode)
    TextView tvMode;

    /**
     * Read from the intent extra keyed "CheckArchResponse", the same key BindIdActivity uses when
     * it opens this screen; createViews expects it to be set.
     */
    CheckArchResponse archUnits;
    @Override
    public void initializeBefore() {
        archUnits = (CheckArchResponse) getIntent().getSerializableExtra("CheckArchResponse");

    }

    @Override
    public void initializeAfter() {

    }

    @OnClick({R.id.iv_left})
    public void finishThis() {
        this.finish();
    }


    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("档案归属");
        ArchInfoNew info = archUnits.getFileInfoNew();
        if (info != null) {
            genViewHole(info);

        }

    }

    /**
     * Rows are appended to layoutContent without clearing it first, so one call leaves one row per
     * doctor. An empty or null doctor list leaves only the unit and mode texts filled.
     */
    private LinearLayout genViewHole(ArchInfoNew info) {

        tvUnit.setText(info.getArea());
        tvMode.setText(info.getCreateType());

        List<ArchDocInfo> docInfos = info.getDoctors();
        if (docInfos != null && docInfos.size() > 0) {
            for (ArchDocInfo docInfo : docInfos) {
                //------------------------------ 塞视图 -----------------------------start
                LinearLayout layout= genViewDoc(docInfo,info.getCreateType());
                // The -1 and -2 params mean MATCH_PARENT width and WRAP_CONTENT height. They are
                // needed because the row was inflated with no parent and so carries no layout
                // params of its own.
                layoutContent.addView(layout,new LinearLayout.LayoutParams(-1,-2));
                //------------------------------ 塞视图 -----------------------------end
            }
        }
        return layoutContent;
    }
    private LinearLayout genViewDoc(ArchDocInfo docInfo,String createType) {
        LinearLayout layout=(LinearLayout)LayoutInflater.from(this).inflate(R.layout.item_archinfo,null);

        final String docName = docInfo.getDoctorName();
        final String docPhone = docInfo.getPhone();
        // An empty or null name counts as missing, and so does the literal string "null"; in both
        // cases the placeholder text is shown.
        if(!TextUtils.isEmpty(docName)&&!"null".equals(docName))
          ((TextView) layout.findViewById(R.id.tv_doc)).setText(docName);
        else
            ((TextView)layout.findViewById(R.id.tv_doc)).setText("暂无");

        // A phone number counts as present only when it is non-empty and not the literal "null".
        // In that case tapping the phone row dials it; otherwise the phone icon is hidden and the
        // row gets no listener.
        if(!TextUtils.isEmpty(docPhone)&&!"null".equals(docPhone)){
            ((TextView) layout.findViewById(R.id.tv_phone)).setText(docPhone);
            LinearLayout llytPhone=  ((LinearLayout) layout.findViewById(R.id.llyt_phone));
            llytPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();

                    intent.setAction(Intent.ACTION_CALL);

                    Uri data = Uri.parse("tel:" + docPhone);

                    intent.setData(data);
                    // If the call activity fails to start, for example without call permission,
                    // the error is only printed and the tap has no visible effect.
                    try{
                        ArchInfoActivity.this.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
        }else {
            ((TextView)layout.findViewById(R.id.tv_phone)).setText("暂无");

            ((ImageView)layout.findViewById(R.id.iv_phone)).setVisibility(View.GONE);
        }

        return layout;
    }

    @Override
    public int setLayout() {
        return R.layout.activity_arch_info;
    }





}
