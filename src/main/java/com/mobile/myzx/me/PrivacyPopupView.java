package com.mobile.myzx.me;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.mobile.myzx.R;
import com.mobile.myzx.http.HttpRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Consent dialog that keeps appearing until the user agrees. Agreement is stored as privacy_agreed
 * in the "settings" preferences.
 */
public class PrivacyPopupView extends CenterPopupView {
    private WebView webView;
    private String url;
    private Disposable disposable;

    public PrivacyPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient() { // Set the WebViewClient
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
        // url is assigned before super.show() is reached, so it holds the fetched clause address
        // here; it stays null when the clause could not be fetched.
        if (url != null) {
            webView.loadUrl(url);
        }
        findViewById(R.id.buttonConfirm).setOnClickListener((v) -> {
            getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit().
                    putBoolean("privacy_agreed", true).apply();
            dismiss();
        });
        findViewById(R.id.buttonCancel).setOnClickListener((v) -> {
            // Declining ends the process without saving consent, so the dialog appears again on
            // the next launch.
            dismiss();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.gc();
            System.exit(0);
        });
    }

    @Override
    public BasePopupView show() {
        // The popup appears once the clause URL arrives. On any error (no network, an empty clause
        // list) it is shown without the clause page, so consent is still asked for.
        disposable = HttpRequest.getApiService().getClauseUrl("1")
                .map(data -> data.getData().get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((dataBean) -> {
                    url = dataBean.getClause_url();
                    showInternal();
                }, (error) -> {
                    Log.e("PrivacyPopupView", error.toString());
                    showInternal();
                });
        return this;
    }

    private void showInternal() {
        super.show();
    }

    // Dispose the subscription when the view is destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposable is null when show() was never called.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public static void show(Context context) {
        boolean agreed = context.
                getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("privacy_agreed", false);
        // Once consent is stored, no popup is built at all.
        if (agreed) {
            return;
        }
        // Back press and outside touches are disabled, so only the two buttons close the dialog.
        new XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(new PrivacyPopupView(context)).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_privacy;
    }
}
