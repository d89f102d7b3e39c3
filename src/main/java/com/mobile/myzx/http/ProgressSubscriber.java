/*
 * Subscriber that shows a loading dialog when the subscription starts and hides it on error or
 * completion, posting both actions as ProgressDialogHandler messages. The handler gets this object
 * as its ProgressCancelListener, so cancelling the dialog disposes the request.
 */
package com.mobile.myzx.http;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * 功能：在订阅前显示dialog
 */
public class ProgressSubscriber<T> extends BaseSubscriber<T> implements ProgressCancelListener {

    private Context context;
    private ProgressDialogHandler mProgressDialogHandler;

    public ProgressSubscriber(RequestCallBack<T> mSubscriberOnNextListener, Context context) {
        super(mSubscriberOnNextListener);
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    public ProgressSubscriber(RequestCallBack<T> mSubscriberOnNextListener, LifecycleOwner lifecycleOwner, Context context) {
        super(mSubscriberOnNextListener, lifecycleOwner);
        this.context = context;
        mProgressDialogHandler = new ProgressDialogHandler(context, this, true);
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 显示加载框
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 关闭加载框
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // Dropping the handler makes dismissal happen once and blocks any later show request.
            mProgressDialogHandler = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog appears only for an Activity that is not finishing; any other context runs
        // the request without a dialog.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                showProgressDialog();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The dismissal is posted before onFailure runs.
        dismissProgressDialog();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // onComplete follows onNext, so the dialog stays up while onSuccess runs.
        dismissProgressDialog();
    }

    @Override
    public void onCancelProgress() {
        //用户点击取消dialog 取消注册，以防内存泄漏
        dispose();
    }
}
