/*
 * Shows one person's health-archive profile: name, avatar, sex, ID number, archive number, blood
 * type, nation, education, mobile, vocation and home address. The record arrives as the
 * serializable "data" argument and is drawn by setData in initData. onMemberChanged can redraw for
 * another userId by searching the archives held in mAssUsersEntity, but only while that field is
 * non-null. The view fields are filled by the generated binder, so they must be bound before
 * setData runs.
 */
package com.android.scjkgj.activitys.home.healthrecord.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.utils.CircleImageView;
import com.android.scjkgj.utils.CommonUtils;
import com.android.scjkgj.utils.ImageLoader;

/**
 * 描述：健康档案个人信息
 */
public class PersonInfoFragment extends BaseFragment {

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
    /**
     * Record passed in through the "data" argument; it is kept after initData draws it.
     */
    CurrentUserArchiveEntity currentUserArchiveEntity;
    /**
     * Source of archives for onMemberChanged; while it is null, member changes are ignored.
     */
    AssUsersArchiveEntity mAssUsersEntity;


    @Override
    public void createView(View mainView, ViewGroup viewGroup, Bundle savedInstanceState) {

    }

    @Override
    public int initLayout() {
        return R.layout.fragment_person_info;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Requires the fragment's arguments to be set. A bundle without a "data" entry yields null
        // here, which setData ignores.
        currentUserArchiveEntity = (CurrentUserArchiveEntity) getArguments().getSerializable("data");
        setData(currentUserArchiveEntity);
    }

    /**
     * Linear scan with no early exit, so when several archives share userId the last match is
     * returned, and null is returned when none match. Each element is cast to
     * CurrentUserArchiveEntity.
     */
    private CurrentUserArchiveEntity getCurrentUserInfo(int userId) {
        CurrentUserArchiveEntity currentUserArchiveEntity = null;
        for (int i = 0; i < mAssUsersEntity.getArchives().size(); i++) {
            if (((CurrentUserArchiveEntity) mAssUsersEntity.getArchives().get(i)).getUserId() == userId) {
                currentUserArchiveEntity = (CurrentUserArchiveEntity) mAssUsersEntity.getArchives().get(i);
            }
        }
        return currentUserArchiveEntity;
    }

    public static BaseFragment newInstance() {
        return new PersonInfoFragment();
    }

    /**
     * idCard is not used; the person is looked up by userId only. A lookup miss leaves the current
     * display unchanged, because setData returns on null.
     */
    public void onMemberChanged(int userId, String idCard) {
        if (mAssUsersEntity != null) {
            CurrentUserArchiveEntity selectPerson = getCurrentUserInfo(userId);
            setData(selectPerson);
        }
    }

    /**
     * A null record leaves every view as it was, so a failed lookup never blanks the screen.
     */
    private void setData(CurrentUserArchiveEntity currentUserArchiveEntity) {
        if (currentUserArchiveEntity == null) {
            return;
        }
        nameTv.setText(currentUserArchiveEntity.getName());
        // ic_avatar_man is passed to ImageLoader as the default image resource for the portrait.
        ImageLoader.load(getActivity(), currentUserArchiveEntity.getPortrait(), headIv, R.mipmap.ic_avatar_man);
        sexTv.setText(currentUserArchiveEntity.getGender());
        // The ID number here and the mobile number below pass through CommonUtils.hideIdCard and
        // hideMobile before display; every other field is shown as the getter returns it.
        idNumTv.setText(CommonUtils.hideIdCard(currentUserArchiveEntity.getIdCard()));
        archiveNumTv.setText(currentUserArchiveEntity.getArchiveNumber());
        bloodTypeTv.setText(currentUserArchiveEntity.getBloodGroup());
        nationTv.setText(currentUserArchiveEntity.getNation());
        educationTv.setText(currentUserArchiveEntity.getEducation());
        cellPhoneTv.setText(CommonUtils.hideMobile(currentUserArchiveEntity.getCellphone()));
        vocationTv.setText(currentUserArchiveEntity.getVocation());
        addressTv.setText(currentUserArchiveEntity.getHomeAddress());
    }
}
