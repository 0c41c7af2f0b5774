package com.android.scjkgj.activitys.me.presenter;

import com.android.scjkgj.adapters.MsgDetailAdapter;
import com.android.scjkgj.bean.MsgEntity;

/**
 * 消息列表presenter
 */
public interface MsgDetailPresenter {

    //从第 lastId 条起加载 type 类消息
    void loadData(int lastId, String type);

    //标记已读，有链接的打开网页
    void setItemChecked(MsgDetailAdapter adapter, int position);

    //获取打开网页所需的token
    void getTocken(MsgEntity entity);
}
