/*
 * Lets the user rate a doctor team on a four-level satisfaction scale and leave a written review.
 * The name, level and team id come from the intent. The radio group keeps spirit in step with the
 * checked button, and a text watcher cuts the text down to MAX_NUM characters while typing. The ok
 * button checks the text and passes spirit, content and teamId to
 * JudgeDoctorController.appraiseToDoctor. cannotAppraiseDoctor and canAppraiseDoctor turn the
 * button off or on, and onResume and onPause report the page to MobclickAgent.
 */
package com.android.scjkgj.activitys.familydoctor.widget;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.activitys.familydoctor.presenter.JudgeDoctorController;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/*** 评价医生界面 */
public class JudgeDoctorActivity extends BaseActivity {

    /**
     * MAX_NUM bounds the text both while typing and on submit; MIN_NUM is only checked on submit.
     * For example, 9 characters are rejected, 10 and 299 are accepted, and 300 are cut to 299.
     */
    private final static int MAX_NUM = 299;
    private final static int MIN_NUM = 10;
    @Bind(R.id.tv_title)
    TextView titleView;

    /**
     * 医生姓名
     */
    @Bind(R.id.name)
    TextView nameTv;

    /**
     * 医生职称
     */
    @Bind(R.id.level)
    TextView levelTv;

    /**
     * 满意度：Great 非常满意，High 满意，Normal 一般，Low 不满意
     */
    private String spirit;

    /**
     * 评价按钮
     */
    @Bind(R.id.ok)
    Button btnOk;

    @Bind(R.id.group)
    RadioGroup group;

    /**评价内容*/
    @Bind(R.id.Et_content)
    EditText contentEt;

    private JudgeDoctorController controller;

    /**
     * 团队id
     */
    private int teamId;

    @Override
    public int setLayout() {
        return R.layout.activity_judge_doctor;
    }

    @Override
    public void initializeBefore() {
        controller = new JudgeDoctorController(this);

    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleView.setText("医生评价");
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String level = intent.getStringExtra("level");
        // A missing teamId extra reads as 0 and is passed on to appraiseToDoctor unchanged.
        teamId = intent.getIntExtra("teamId", 0);

        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }

        if (!TextUtils.isEmpty(level)) {
            levelTv.setText(level);
        }

        // radio1 is checked and spirit is set directly here because the change listener is only
        // attached in initializeAfter; the later group.check(R.id.radio1) leaves spirit at High
        // either way.
        RadioButton radio1 = (RadioButton) group.findViewById(R.id.radio1);
        radio1.setChecked(true);
        spirit = "High";
    }

    @Override
    public void initializeAfter() {
        contentEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Example: pasting so that the text reaches 305 characters with the cursor at 305
                // shows the toast, keeps the first 299 characters and clamps the cursor to 299.
                // The setText call fires this watcher again, but the new text is 299 long, so the
                // branch does not repeat.
                if (content.length() > MAX_NUM) {
                    ToastUtil.showMessage("不得多于" + MAX_NUM + "字");
                    int selectionEnd = Selection.getSelectionEnd(s);
                    String str = s.toString().substring(0, MAX_NUM);
                    contentEt.setText(str);
                    // setText replaced the Editable, so s must be reread or the cursor would be
                    // set on the old, discarded text.
                    s = contentEt.getText();

                    //新字符串的长度
                    int newLen = s.length();
                    //旧光标位置超过字符串长度
                    if (selectionEnd > newLen) {
                        selectionEnd = s.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(s, selectionEnd);
                }
            }
        });
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The mapping is radio0 to Great, radio1 to High, radio2 to Normal and radio3 to
                // Low; any other id leaves spirit unchanged.
                switch (checkedId) {
                    case R.id.radio0:
                        spirit = "Great";
                        break;
                    case R.id.radio1:
                        spirit = "High";
                        break;
                    case R.id.radio2:
                        spirit = "Normal";
                        break;
                    case R.id.radio3:
                        spirit = "Low";
                        break;
                }
            }
        });
        group.check(R.id.radio1);
    }

    @OnClick({R.id.iv_back, R.id.ok})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.ok:


                // The checks run in order: empty text, no satisfaction, too long, too short. The
                // first failure shows a toast and returns before the controller is called; for
                // example, a 5-character review gets the too-short message.
                String content = contentEt.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showMessage("请输入您的评价");
                    return;
                }

                if (TextUtils.isEmpty(spirit)) {
                    ToastUtil.showMessage("请选择满意度");
                    return;
                }

                if (content.length() > MAX_NUM) {
                    ToastUtil.showMessage("不得多于" + MAX_NUM + "字");
                    return;
                }

                if (content.length() < MIN_NUM) {
                    ToastUtil.showMessage("不得少于" + MIN_NUM + "字");
                    return;
                }

                // This is the last case, so the missing break cannot fall through.
                controller.appraiseToDoctor(spirit,content,teamId);
        }
    }

    /**
     * Shows a toast saying the user can rate only once a month, then disables the ok button, makes
     * it unclickable and sets the enable_btn_color background; canAppraiseDoctor reverses both
     * flags and sets color_orange.
     */
    public void cannotAppraiseDoctor() {
        ToastUtil.showMessage("本月已评价，每月只能评价一次哦~",2000);
        btnOk.setEnabled(false);
        btnOk.setClickable(false);
        btnOk.setBackgroundColor(getResources().getColor(R.color.enable_btn_color));
    }

    public void canAppraiseDoctor() {
        btnOk.setEnabled(true);
        btnOk.setClickable(true);
        btnOk.setBackgroundColor(getResources().getColor(R.color.color_orange));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause, so the page is counted only while
        // visible.
        MobclickAgent.onPageStart("JudgeDoctorActivity");         //统计页面
        MobclickAgent.onResume(this);     //统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("JudgeDoctorActivity");               //保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }
}
