/*
 * Loads stored messages from a local DAO in pages, marks a tapped message as seen, and fetches an
 * OAuth token for a message, passing each result back to the view. Database work runs inside
 * Observable.defer on the io scheduler, and results arrive on the Android main thread, so the view
 * and adapter are only touched there. Token retrieval reads saved credentials, decrypts them, and
 * hands every outcome, whether it succeeds or not, to the same view callback.
 */
package com.android.scjkgj.activitys.me.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.android.scjkgj.activitys.me.view.MsgDetailView;
import com.android.scjkgj.adapters.MsgDetailAdapter;
import com.android.scjkgj.bean.MsgEntity;
import com.android.scjkgj.dao.MsgDao;
import com.android.scjkgj.utils.AES;
import com.android.scjkgj.utils.PreferencesUtils;
import com.android.scjkgj.utils.TokenUtils;

import java.util.List;

import org.lanlavia.oauth.OAuthListener;
import org.lanlavia.oauth.token.Token;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class MsgDetailPresenterImp implements MsgDetailPresenter {

    private Context context;
    private MsgDetailView msgDetailView;

    public MsgDetailPresenterImp(Context context, MsgDetailView msgDetailView) {
        this.context = context;
        this.msgDetailView = msgDetailView;

    }

    @Override
    public void loadData(final int lastId, final String type) {
        Observable
                .defer(new Func0<Observable<List<MsgEntity>>>() {
                    @Override
                    public Observable<List<MsgEntity>> call() {
                        // defer wraps the query so it runs on the io thread when the chain is
                        // subscribed; a bare Observable.just would run it at once on the caller's
                        // thread. The limit passed to the query is 10.
                        return Observable.just(MsgDao.getInstance(context).getQueryLimit(lastId, 10, type));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MsgEntity>>() {
                    @Override
                    public void call(List<MsgEntity> msgEntities) {
                        msgDetailView.addData(msgEntities);
                    }
                });

    }

    @Override
    public void setItemChecked(final MsgDetailAdapter adapter, int position) {

        // The item is read on the calling thread before the background update runs, and the
        // callback then changes that same object.
        final MsgEntity item = adapter.getItem(position);

        Observable
                .defer(new Func0<Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call() {
                        return Observable.just(MsgDao.getInstance(context).setMsgSeen(item.getId()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Both branches set the seen flag locally and refresh the list; the web
                        // jump happens only when the database update returns true and the item's
                        // mode is non-empty.
                        if (aBoolean && !TextUtils.isEmpty(item.getMode())) {
                            item.setSeen("1");
                            adapter.notifyDataSetChanged();
                            msgDetailView.jumpToWeb(item);
                        } else {
                            item.setSeen("1");
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void getTocken(final MsgEntity entity) {

        String userName = PreferencesUtils.getStringValues(context, "name");
        String userPwd = PreferencesUtils.getStringValues(context, "pwd");
        String username = "";
        String userPassword = "";
        // If either decrypt throws, the stack trace is printed and the empty strings stay in
        // place, so the token request still goes out with them.
        try {
            username = AES.Decrypt(userName, "YOUR_AES_KEY_16B");
            userPassword = AES.Decrypt(userPwd, "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TokenUtils.getAccessToken(new OAuthListener() {
            @Override
            public void onSuccess(Token token) {
                msgDetailView.getTockenSuc(token, entity);
            }

            @Override
            public void onCancel() {
                // Cancel and error both report through getTockenSuc with a null token, so the view
                // must treat null as a failed retrieval.
                msgDetailView.getTockenSuc(null, entity);
            }

            @Override
            public void onError(String error) {
                msgDetailView.getTockenSuc(null, entity);
            }
        }, username, userPassword);
    }
}
