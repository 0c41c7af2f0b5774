/*
 * Shows the current user's archive record as read-only text. createViews sets the title and reads
 * a CurrentUserArchiveEntity from the launching intent's "personInfo" extra. setData then copies
 * each non-empty value into its bound TextView and loads the portrait into the round image. If the
 * extra is missing, or a single value is empty, those views keep whatever the layout gives them.
 * The back icon reaches finishThis through the binder.
 */
package com.android.scjkgj.activitys.me.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.utils.CircleImageView;
import com.android.scjkgj.utils.ImageLoader;

public class PersonInfoActivity extends BaseActivity {
    /**
     * The annotated fields are filled by the ButterKnife binder; createViews reads them, so
     * binding must already be done when it runs.
     */
    @Bind(R.id.tv_title)
    TextView titleView;
    @Bind(R.id.head_img)
    CircleImageView headIv;
    @Bind(R.id.name)
    TextView nameTv;
    @Bind(R.id.sex)
    TextView sexTv;
    @Bind(R.id.id_number)
    TextView idNumTv;
    @Bind(R.id.archive_num)
    TextView archiveNumTv;
    @Bind(R.id.blood_type)
    TextView bloodTypeTv;
    @Bind(R.id.nation)
    TextView nationTv;
    @Bind(R.id.education)
    TextView educationTv;
    @Bind(R.id.cellphone)
    TextView cellPhoneTv;
    @Bind(R.id.vocation)
    TextView vocationTv;
    @Bind(R.id.address)
    TextView addressTv;

    @Override
    public int setLayout() {
        return R.layout.activity_person_info;
    }

    @Override
    public void initializeBefore() {

    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleView.setText("个人信息");
        // The extra is null when absent, and the cast throws if the extra holds any other
        // Serializable type.
        CurrentUserArchiveEntity currentUserInfoEntity = (CurrentUserArchiveEntity) getIntent().getSerializableExtra("personInfo");
        if (currentUserInfoEntity != null) {
            setData(currentUserInfoEntity);
        }
    }

    private void setData(CurrentUserArchiveEntity currentUserInfoEntity) {
        // TextUtils.isEmpty is true for both null and "", so either one leaves the view's existing
        // text.
        if (!TextUtils.isEmpty(currentUserInfoEntity.getName()))
            nameTv.setText(currentUserInfoEntity.getName());
        // The portrait loads only when its URL is non-empty; otherwise headIv keeps its layout
        // image. The last argument is chosen by gender: exactly "男" picks ic_avatar_man, and
        // anything else, including null, picks ic_avatar_women.
        if (!TextUtils.isEmpty(currentUserInfoEntity.getPortrait()))
            ImageLoader.load(this, currentUserInfoEntity.getPortrait(), headIv, "男".equals(currentUserInfoEntity.getGender()) ? R.mipmap.ic_avatar_man : R.mipmap.ic_avatar_women);

        if (!TextUtils.isEmpty(currentUserInfoEntity.getGender()))
            sexTv.setText(currentUserInfoEntity.getGender());
        if (!TextUtils.isEmpty(currentUserInfoEntity.getIdCard()))
            idNumTv.setText(currentUserInfoEntity.getIdCard());
        if (!TextUtils.isEmpty(currentUserInfoEntity.getArchiveNumber()))
            archiveNumTv.setText(currentUserInfoEntity.getArchiveNumber());
        if (!TextUtils.isEmpty(currentUserInfoEntity.getBloodGroup()))
            bloodTypeTv.setText(currentUserInfoEntity.getBloodGroup());
        if (!TextUtils.isEmpty(currentUserInfoEntity.getNation()))
            nationTv.setText(currentUserInfoEntity.getNation());
        if (!TextUtils.isEmpty(currentUserInfoEntity.getEducation()))
            educationTv.setText(currentUserInfoEntity.getEducation());
        if (!TextUtils.isEmpty(currentUserInfoEntity.getCellphone()))
            cellPhoneTv.setText(currentUserInfoEntity.getCellphone());
        if (!TextUtils.isEmpty(currentUserInfoEntity.getVocation()))
            vocationTv.setText(currentUserInfoEntity.getVocation());
        if (!TextUtils.isEmpty(currentUserInfoEntity.getHomeAddress()))
            addressTv.setText(currentUserInfoEntity.getHomeAddress());
    }

    @Override
    public void initializeAfter() {

    }

    /**
     * The binder wires this to the iv_back click, so the method must stay public and take no
     * arguments.
     */
    @OnClick(R.id.iv_back)
    public void finishThis() {
        finish();
    }
}
