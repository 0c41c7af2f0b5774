/*
 * Binds sixteen views of an AddPostActivity to its annotated fields and routes clicks from six of
 * them to the activity's single onClick method, where the click is told apart by view id. bind
 * must run once the activity's layout is set, because every lookup is required. unbind clears the
 * same fields so the views are no longer referenced. The ids, field names and click targets here
 * match the @Bind and @OnClick annotations in AddPostActivity, so changing one side means changing
 * the other.
 */
package com.android.scjkgj.activitys.circle.widget;

import android.view.View;

import com.android.scjkgj.R;

public class AddPostActivity$$ViewBinder<T extends AddPostActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs one step per field, in declaration order: look the view up under source by its resource
   * id, then cast it to the field's declared type and assign it. When the field also has a click
   * handler, attach a listener to the same view before moving on to the next id.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the binding in Butter Knife's error message when the id is not
    // in the layout or the cast fails; it has no runtime meaning otherwise.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'leftIv' and method 'onClick'");
    target.leftIv = finder.castView(view, R.id.iv_left, "field 'leftIv'");
    // Butter Knife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so a fast double tap on back or submit reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvRight, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.tvRight, "field 'rightTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_photo_left_num, "field 'phoneNumTv'");
    target.phoneNumTv = finder.castView(view, R.id.tv_photo_left_num, "field 'phoneNumTv'");
    view = finder.findRequiredView(source, R.id.photo_view, "field 'photoView'");
    target.photoView = finder.castView(view, R.id.photo_view, "field 'photoView'");
    view = finder.findRequiredView(source, R.id.btnInput, "field 'textBtn' and method 'onClick'");
    target.textBtn = finder.castView(view, R.id.btnInput, "field 'textBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnVoice, "field 'voiceBtn' and method 'onClick'");
    target.voiceBtn = finder.castView(view, R.id.btnVoice, "field 'voiceBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lineQuestionDescribe, "field 'textLayout'");
    target.textLayout = finder.castView(view, R.id.lineQuestionDescribe, "field 'textLayout'");
    view = finder.findRequiredView(source, R.id.lineVideo, "field 'lineVideo'");
    target.lineVideo = finder.castView(view, R.id.lineVideo, "field 'lineVideo'");
    view = finder.findRequiredView(source, R.id.tvTimeLength, "field 'tvTimeLength'");
    target.tvTimeLength = finder.castView(view, R.id.tvTimeLength, "field 'tvTimeLength'");
    // The voice-playback row and the delete button below are bound like the top bar buttons, so
    // onClick must keep a case for each of these ids or the click is silently ignored.
    view = finder.findRequiredView(source, R.id.rl_voice_added, "field 'rlVoiceAdded' and method 'onClick'");
    target.rlVoiceAdded = finder.castView(view, R.id.rl_voice_added, "field 'rlVoiceAdded'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnDelVideo, "field 'btnDelVideo' and method 'onClick'");
    target.btnDelVideo = finder.castView(view, R.id.btnDelVideo, "field 'btnDelVideo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivPlayTime, "field 'ivPlayTime'");
    target.ivPlayTime = finder.castView(view, R.id.ivPlayTime, "field 'ivPlayTime'");
    view = finder.findRequiredView(source, R.id.edQuestionTitle, "field 'titleEdit'");
    target.titleEdit = finder.castView(view, R.id.edQuestionTitle, "field 'titleEdit'");
    view = finder.findRequiredView(source, R.id.edQuestionDescribe, "field 'contentEdit'");
    target.contentEdit = finder.castView(view, R.id.edQuestionDescribe, "field 'contentEdit'");
    view = finder.findRequiredView(source, R.id.limit, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.limit, "field 'checkBox'");
  }

  /**
   * Sets every bound field back to null, including the six with click listeners; after this, any
   * code in the activity that touches these fields would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.titleTv = null;
    target.leftIv = null;
    target.rightTv = null;
    target.phoneNumTv = null;
    target.photoView = null;
    target.textBtn = null;
    target.voiceBtn = null;
    target.textLayout = null;
    target.lineVideo = null;
    target.tvTimeLength = null;
    target.rlVoiceAdded = null;
    target.btnDelVideo = null;
    target.ivPlayTime = null;
    target.titleEdit = null;
    target.contentEdit = null;
    target.checkBox = null;
  }
}
