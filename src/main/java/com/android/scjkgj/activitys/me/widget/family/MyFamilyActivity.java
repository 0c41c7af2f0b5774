/*
 * Shows the family member archives passed in by the caller and opens a member's details when one
 * is tapped. createViews builds the adapter and the list. initializeAfter reads the serialized
 * AssUsersArchiveEntity from the "mUsers" extra and loads its archives into the adapter.
 * onItemClick maps a list position back to a CurrentUserArchiveEntity for PersonInfoActivity.
 * initializeAfter depends on createViews having created the adapter first.
 */
package com.android.scjkgj.activitys.me.widget.family;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.me.widget.PersonInfoActivity;
import com.android.scjkgj.adapters.FamilyMemberAdapter;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.bean.AssUsersArchiveEntity;
import com.android.scjkgj.bean.CurrentUserArchiveEntity;
import com.android.scjkgj.callback.OnItemListener;
import com.android.scjkgj.tools.DividerItemDecoration;
import com.android.scjkgj.widget.MultipleStatusView.MultipleStatusView;

public class MyFamilyActivity extends BaseActivity implements OnItemListener {
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.iv_left)
    ImageView leftIv;
    FamilyMemberAdapter adapter;
    @Bind(R.id.recyclerView_myfamily)
    RecyclerView recyclerView;
    AssUsersArchiveEntity mUsers;
    @Bind(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_my_family;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {

        // The activity is given in both constructor positions. It also implements OnItemListener,
        // and its onItemClick reads items from this same adapter.
        adapter = new FamilyMemberAdapter(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, 1, R.color.color_bg));
        recyclerView.setAdapter(adapter);

        titleTv.setText("家庭成员");
        leftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    @Override
    public void initializeAfter() {
        // The status view is switched to content only when at least one archive exists. A null or
        // empty list leaves it in whatever state the layout starts with.
        mUsers = (AssUsersArchiveEntity) getIntent().getSerializableExtra("mUsers");
        if (mUsers.getArchives() != null && mUsers.getArchives().size() > 0) {
            adapter.addItems(mUsers.getArchives());
            multipleStatusView.showContent();
        }
    }

    @Override
    public void onItemClick(int position) {
        if (adapter != null) {
            // The tapped entity is passed to PersonInfoActivity under the key "personInfo".
            CurrentUserArchiveEntity entity = adapter.getItem(position);
            Intent intent = new Intent(this, PersonInfoActivity.class);
            intent.putExtra("personInfo", entity);
            startActivity(intent);
        }

    }
}
