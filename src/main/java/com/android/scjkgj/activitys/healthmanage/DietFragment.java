/*
 * Lists diet tasks in a two-column grid, shows how many are done, and lets the user open a diet
 * document for an unfinished task. DietController loads the tasks and, when an item is tapped, the
 * document; the results come back through loadAllDietDataSuc, loadAllDietDataFailed and
 * getDocumentSuc. The doctor's diet list given to newInstance narrows which tasks are shown and
 * supplies a kcal value per task. taskDoneNum is the shared counter: initData resets it, loading
 * adds to it, and onTaskDone adds to it again when DietDialog reports a completion.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.healthmanage.controller.DietController;
import com.android.scjkgj.activitys.home.presenter.OnItemClickListener;
import com.android.scjkgj.adapters.healthmanage.DietAdapter;
import com.android.scjkgj.base.BaseFragment;
import com.android.scjkgj.bean.HealthManager.DietTaskEntity;
import com.android.scjkgj.bean.HealthManager.HealthManageDietEntity;
import com.android.scjkgj.utils.LogJKGJUtils;
import com.android.scjkgj.utils.ToastUtil;
import com.android.scjkgj.widget.DietCalendarDialog;
import com.android.scjkgj.widget.MultipleStatusView.MultipleStatusView;
import com.android.scjkgj.widget.RecyclerViewItemDecoration;
import com.android.scjkgj.widget.dialog.DietDialog;
import com.android.scjkgj.widget.lazy.LazyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 饮食方案 fragment
 */
public class DietFragment extends BaseFragment implements LazyFragmentPagerAdapter.Laziable, OnItemClickListener, DietDialog.TaskDoneCallBack {

    private DietController mController;

    @Bind(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    @Bind(R.id.recyclerView_diet)
    RecyclerView recyclerView;

    @Bind(R.id.tv_task_num)
    TextView taskNumTv;// 任务完成情况

    @Bind(R.id.iv_diet_calendar)
    ImageView dietCalendarIv;// 日历

    private DietAdapter adapter;

    /**
     * Reset only in initData; loading and onTaskDone add to it.
     */
    private int taskDoneNum;

    /**
     * When this is null or empty, every loaded task is shown.
     */
    private ArrayList<HealthManageDietEntity> doctorDietList;// 医生开的饮食方案

    /**
     * @param list HealthManageDietEntity
     */
    public static DietFragment newInstance(ArrayList<HealthManageDietEntity> list) {
        Bundle args = new Bundle();
        DietFragment fragment = new DietFragment();
        // Stored under "LIST" and read back in createView.
        args.putParcelableArrayList("LIST", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        mController = new DietController(this);
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_health_manage_diet;
    }

    @Override
    public void createView(View view, ViewGroup container, Bundle savedInstanceState) {
        doctorDietList = getArguments().getParcelableArrayList("LIST");
        adapter = new DietAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(32));
        recyclerView.setAdapter(adapter);

        dietCalendarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 此处弹出日历
                DietCalendarDialog calendarDialog = new DietCalendarDialog(getActivity(), "file:///android_asset/dietcalendar.html");
                calendarDialog.show();
            }
        });
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogJKGJUtils.d("tester", "let us try again");
                // Retry repeats the same load, and its result comes back through the same success
                // or failure method.
                mController.loadAllDietData();
            }
        });
    }

    @Override
    public void initData() {
        taskDoneNum = 0;
        mController.loadAllDietData();
    }

    /**
     * 加载所有饮食计划data
     */
    public void loadAllDietDataSuc(ArrayList<DietTaskEntity> list) {
        // A null or empty list shows the empty state instead of the grid.
        if (list != null && list.size() > 0) {// 1.拿到所有的数据,三餐零食
            multipleStatusView.showContent();
            int size = list.size();
            // Example: given tasks with ids 1, 2 and 3 where task 2 is finished, and doctor
            // entries for ids 2 and 3, only tasks 2 and 3 are kept. One of them is done, so the
            // label reads 1/2 after the string resource.
            if (doctorDietList != null && doctorDietList.size() > 0) {// 医生有就展示医生的!进行分类
                ArrayList<DietTaskEntity> tempList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    for (int j = 0; j < doctorDietList.size(); j++) {
                        if (list.get(i).getId() == doctorDietList.get(j).getDietId()) {// 2.添加符合条件的,即医生的
                            if (list.get(i).isFinished()) {
                                taskDoneNum = taskDoneNum + 1;// 任务完成数
                            }
                            tempList.add(list.get(i));
                        }
                    }
                }
                adapter.addData(tempList);
                // The total shown becomes the filtered count rather than the size of the full
                // list.
                size = tempList.size();
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isFinished()) {
                        taskDoneNum = taskDoneNum + 1;// 任务完成数
                    }
                }
                adapter.addData(list);
            }
            taskNumTv.setText(getResources().getString(R.string.diet_task_done) + taskDoneNum + "/" + size);
        } else {
            multipleStatusView.showEmpty();
        }
    }

    public void loadAllDietDataFailed() {
        multipleStatusView.showError();
    }

    /**
     * 选择饮食后,获取方案成功并弹出对话框
     *
     * @param document 方案
     * @param position 位置
     */
    public void getDocumentSuc(String document, DietTaskEntity entity, int position) {
        int taskId = entity.getId();
        // -1 remains when no doctor entry has this task's id, including when the doctor list is
        // null; otherwise the first matching entry wins.
        int kcal = -1;
        if (doctorDietList != null && doctorDietList.size() >= 0) {
            for (HealthManageDietEntity dietEntity : doctorDietList) {
                if (dietEntity != null) {
                    if (dietEntity.getDietId() == taskId) {
                        kcal = dietEntity.getDietQuantity();
                        break;
                    }
                }
            }
        }
        LogJKGJUtils.d("tester", "flag = " + entity.getQr());
        // This fragment is passed to the dialog as its TaskDoneCallBack, together with the item's
        // position and kcal value.
        new DietDialog(getActivity(), document, entity, this, position, kcal).show();
    }

    /**
     * 选择饮食
     */
    @Override
    public void onItemClick(int position) {
        List<DietTaskEntity> adapterData = adapter.getData();
        // Positions outside the adapter's data are ignored.
        if (adapterData != null && adapterData.size() > position) {
            DietTaskEntity entity = adapterData.get(position);
            if (!entity.isFinished()) {// 没完成才去获取
                int taskId = entity.getId();
                LogJKGJUtils.d("tester", "taskId = " + taskId);
                // The controller gets the id together with the entity and position; getDocumentSuc
                // takes an entity and a position to build the dialog.
                mController.getDietRandomDocument(taskId, entity, position);
            } else {
                ToastUtil.showMessage(getResources().getString(R.string.task_done));
            }
        }
    }

    /**
     * 任务完成后的回调
     *
     * @param pos position
     */
    @Override
    public void onTaskDone(int pos, int kcal) {
        LogJKGJUtils.d("tester", "完成任务的 position = " + pos);
        List<DietTaskEntity> data = adapter.getData();
        // The item is marked done in place and the count goes up by one. For example, 1/2 becomes
        // 2/2, with the total taken from the adapter's current size.
        if (data != null && data.size() > pos) {
            data.get(pos).setFinished(true);
            adapter.notifyDataSetChanged();
            taskDoneNum = taskDoneNum + 1;// 任务完成数
            taskNumTv.setText(getResources().getString(R.string.diet_task_done) + taskDoneNum + "/" + data.size());
        }
    }

    @Override
    public void onTaskFailed() {

    }

}
