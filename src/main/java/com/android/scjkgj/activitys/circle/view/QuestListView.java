/*
 * Callbacks receiving a doctor's question list or a failure message.
 */
package com.android.scjkgj.activitys.circle.view;

import com.android.scjkgj.response.circle.QuestionListResponse;

public interface QuestListView {
    void onGetQuestListSuc(QuestionListResponse response);

    void onGetQuestListFail(String error);
}
