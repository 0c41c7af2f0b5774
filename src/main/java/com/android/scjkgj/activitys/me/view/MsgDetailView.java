/*
 * Receives loaded messages, web page jumps and token results; the presenter passes a null token
 * when retrieval fails.
 */
package com.android.scjkgj.activitys.me.view;

import com.android.scjkgj.bean.MsgEntity;

import java.util.List;

import org.lanlavia.oauth.token.Token;

public interface MsgDetailView {

    void addData(List<MsgEntity> dataList);

    void jumpToWeb(MsgEntity entity);

    void getTockenSuc(Token token,MsgEntity item);

}
