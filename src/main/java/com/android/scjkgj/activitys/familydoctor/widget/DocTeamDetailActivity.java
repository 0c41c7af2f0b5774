/*
 * Shows a family-doctor team: a header for its lead doctor, the team's skill text and a list of
 * members, where tapping the header or a row opens DocDetailActivity for that member. The team id
 * and skill arrive as intent extras and are read in initializeBefore. initializeAfter sets up the
 * list and, for a non-zero id, asks DoctorController for the members. It uses the controller made
 * in initializeBefore, so it must run after it. The member list comes back through
 * onGetMembersSuc, which fills the header via initMainPerson and then the adapter.
 */
package com.android.scjkgj.activitys.familydoctor.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.familydoctor.presenter.DoctorController;
import com.android.scjkgj.adapters.doctor.TeamMemAdapterV2;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.TeamMemberEntity;
import com.android.scjkgj.response.TeamMemberResponse;
import com.android.scjkgj.utils.CircleImageView;
import com.android.scjkgj.utils.ImageLoader;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class DocTeamDetailActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView titleTv;

    @Bind(R.id.list_num)
    RecyclerView recyclerViewTeam;

    @Bind(R.id.ivHead)
    CircleImageView ivHead;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDepartment)
    TextView tvDepartment;
    @Bind(R.id.tv_skill)
    TextView tvSkill;

    private DoctorController docController;
    private TeamMemAdapterV2 teamMemAdapter;

    /**
     * Holds the first member whose isManager is 1; it stays null until members arrive, and while
     * null the header click does nothing.
     */
    private TeamMemberEntity mainPerson; // 主治医生
    private int teamId;
    private String teamSkill;
    private List<TeamMemberEntity> body;


    @Override
    public void initializeBefore() {

        docController = new DoctorController(this);

        //团队签约，获取团队id
        teamId = getIntent().getIntExtra("teamId", 0);
        // A missing teamId extra reads as 0, which initializeAfter treats as no team and skips the
        // request; a missing teamSkill reads as null and leaves the skill view as laid out.
        teamSkill = getIntent().getStringExtra("teamSkill");
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("团队详情");
    }

    @Override
    public void initializeAfter() {

        // MarginDecoration pads every member row by 20 px on each side.
        recyclerViewTeam.addItemDecoration(new MarginDecoration(this));
        recyclerViewTeam.setLayoutManager(new LinearLayoutManager(this));
        teamMemAdapter = new TeamMemAdapterV2();
        recyclerViewTeam.setAdapter(teamMemAdapter);

        // A tapped row sends its member under the key TeamMemberEntity, the same key the header
        // click uses, so DocDetailActivity reads one extra in both cases.
        recyclerViewTeam.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

                TeamMemberEntity teamMemberEntity = (TeamMemberEntity) adapter.getItem(position);

                Intent toDetail = new Intent(DocTeamDetailActivity.this, DocDetailActivity.class);
                toDetail.putExtra("TeamMemberEntity", teamMemberEntity);
                startActivity(toDetail);

            }
        });

        // Only a non-zero team id triggers the member request; with 0 the list stays empty and the
        // header keeps its layout values.
        if (teamId != 0) {
            LogJKGJUtils.i("zzq docteamdetail page teamID =" + teamId);
            docController.getTeamMemberInfo(teamId);
        }
        if (teamSkill != null)
            tvSkill.setText(teamSkill);
    }

    @OnClick({R.id.iv_left, R.id.llayout_mainperson})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.llayout_mainperson:
                // Before the members load there is no lead doctor, so a tap on the header is
                // ignored rather than opening an empty detail page.
                if (mainPerson == null) {
                    break;
                }
                Intent toDetail = new Intent(this, DocDetailActivity.class);
                toDetail.putExtra("TeamMemberEntity",mainPerson);
                startActivity(toDetail);

                break;
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_familyteamdoctor_detail;
    }


    public void onGetMembersSuc(TeamMemberResponse teamMemberResponse) {

        // The ternary avoids dereferencing a null response just for the log line.
        LogJKGJUtils.i("zzq teamMemberResponse=  "+(teamMemberResponse == null ? null : teamMemberResponse.getBody()));

        // A null response changes nothing on screen; otherwise the header and the list are both
        // refreshed from the same body list.
        if (teamMemberResponse != null) {

            body = teamMemberResponse.getBody();
            // The header is filled before the adapter gets the data; if no member is a manager,
            // the header keeps whatever it showed before.
            initMainPerson(body);
            teamMemAdapter.setData(teamMemberResponse.getBody());

        }

    }

    public void onGetMembersFail(String error) {

    }

    /**
     * Takes the first member with isManager equal to 1. For example, for [A(0), B(1), C(1)] it
     * picks B and ignores C. With no match, both mainPerson and the header keep their earlier
     * values.
     */
    private void initMainPerson(List<TeamMemberEntity> body) {

        //寻找主治医生
        TeamMemberEntity mainperson = null;

        for (TeamMemberEntity teamMemberEntity : body) {
            if (teamMemberEntity.getIsManager() == 1) {
                mainperson = teamMemberEntity;
                break;
            }
        }

        if (mainperson != null) {
            mainPerson = mainperson;
            tvName.setText(mainperson.getName());
            tvTitle.setText(mainperson.getGrade());
            tvDepartment.setText(mainperson.getInstitution());

            // With no photo, ivHead keeps its current image; otherwise ImageLoader loads the photo
            // and is given ic_avatar_man as the default image.
            if (!TextUtils.isEmpty(mainperson.getPhoto())) {
                ImageLoader.load(this, mainperson.getPhoto(), ivHead, R.mipmap.ic_avatar_man);
            }
        }

    }
}
