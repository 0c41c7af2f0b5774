/*
 * Lets the user enter a drug name and a dose and returns both to the calling screen. The screen
 * sets its layout, puts a title and a visible save label in the header, and attaches a length
 * watcher and a character filter to each field. Pressing save checks both fields; if both are
 * non-empty, it finishes with RESULT_OK and the two values as extras. The back icon finishes
 * without setting a result.
 */
package com.android.scjkgj.activitys.healthmanage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.scjkgj.R;
import com.android.scjkgj.base.BaseActivity;
import com.android.scjkgj.utils.ToastUtil;

/**
 * @Describe 添加药品
 */

public class DrugAddActivity extends BaseActivity {

    @Bind(R.id.iv_left)
    ImageView leftIv;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.tvRight)
    TextView rightTv;
    @Bind(R.id.et_drug_add)
    EditText drugAddEt;
    @Bind(R.id.et_dose_add)
    EditText doseAddEt;

    @Override
    public void initializeBefore() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_drug_add;
    }

    @Override
    public void createViews(Bundle savedInstanceState) {
        titleTv.setText("添加药品");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("保存");
    }

    @Override
    public void initializeAfter() {
        // Caps the drug name at 8 characters: typing a 9th character after 'ABCDEFGH' shows a
        // toast, keeps the first 8 characters and moves the cursor to the end.
        drugAddEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String charSequence = s.toString();
                if (charSequence == null)
                    return;

                if (charSequence.length() > 8) {
                    ToastUtil.showMessage("药品名称不能超过8个字");

                    charSequence = s.subSequence(0, 8).toString();

                    // setText runs this watcher again, but the text is then 8 characters long, so
                    // the nested call ends without another toast or rewrite.
                    drugAddEt.setText(charSequence);
                    drugAddEt.setSelection(8);
                }
            }
        });

        // Same scheme as the name field, with a cap of 5 characters for the dose.
        doseAddEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String charSequence = s.toString();
                if (charSequence == null){
                    return;
                }
                if (charSequence.length() > 5) {
                    ToastUtil.showMessage("服用剂量不能超过5个字");
                    charSequence = s.subSequence(0, 5).toString();
                    doseAddEt.setText(charSequence);
                    doseAddEt.setSelection(5);
                }
            }
        });
        // setFilters replaces the field's whole filter array, so any earlier filter on these
        // fields is dropped.
        setEditTextInhibitInputSpeChat(drugAddEt);
        setEditTextInhibitInputSpeChat(doseAddEt);
    }

    /**
     * Checks stop at the first empty field, name before dose, so only one toast appears per press.
     */
    private void onSave() {
        String drugName = drugAddEt.getText().toString();
        if (TextUtils.isEmpty(drugName)) {
            ToastUtil.showMessage("请输入药品名称");
            return;
        }

        String doseNum = doseAddEt.getText().toString();
        if (TextUtils.isEmpty(doseNum)) {
            ToastUtil.showMessage("请输入服用剂量");
            return;
        }

        Intent intent = new Intent();
        // The dose goes under the key 'doseName', so the receiving screen must read that key to
        // get it.
        intent.putExtra("drugName", drugName);
        intent.putExtra("doseName", doseNum);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                // Returning an empty string drops the inserted text, and null accepts it
                // unchanged. Only an insertion equal to a single space or a single hyphen is
                // matched, so longer pasted text that contains them is kept.
                if (source.equals(" ") || "-".equals(source)) {
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * One handler serves both bound clicks and picks the action by view id.
     */
    @OnClick({R.id.iv_left, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tvRight:
                onSave();
                break;
        }
    }
}
