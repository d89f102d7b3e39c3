/*
 * Shows a web page in a WebView: either a URL passed in the intent, or a clause URL fetched from
 * the server by type. onCreate gives secondary processes their own WebView data directory before
 * the layout is built. initData then sets up the WebView, its two clients and the toolbar title,
 * and loads either the given URL or calls loadUrlData. historyUrls is filled by onPageFinished and
 * trimmed by onBackPressed, so back moves inside the WebView only while more than one finished
 * page is recorded. startType and startUrl build the intents whose extras initData reads.
 */
package com.mobile.myzx.me;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fastlib.net.Request;
import com.mobile.myzx.R;
import com.mobile.myzx.base.MyActivity;
import com.mobile.myzx.bean.AgreementBean;
import com.mobile.myzx.help.FastUrl;
import com.mobile.myzx.help.HttpResult;
import com.mobile.myzx.help.NewSimpleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 网站页面详情
 */
public class WebInfoActivity extends MyActivity {
    /**
     * Assigned in initData; every later callback reads it, so it must not be used before initData
     * has run.
     */
    private WebView wv_webinfo;
    private TextView tv_toolbar_title;
    private ProgressBar pb_webinfo;
    /**
     * One entry per finished page load, appended in onPageFinished and removed one at a time in
     * onBackPressed.
     */
    private ArrayList<String> historyUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 9.0以上,可以设置data dir的data
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            String processName = getProcessName(this);
            // Only a process whose name differs from the package name gets a suffix, so the main
            // process keeps the default WebView data directory.
            if (!getPackageName().equals(processName))
            {
                // path设置成不同的，可以防止进程直接共享webview
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // The suffix is only honoured before the first WebView in the process is created, so it is
        // set before super.onCreate, which can inflate the layout holding wv_webinfo.
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取进程的名称
     *
     * @param mContext 上下文
     * @return 名称
     */
    private String getProcessName(Context mContext){
        // Returns null for a null context and also when no running process matches this pid.
        if(null == mContext){
            return null;
        }
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        // Finds this process's name by matching its own pid against the running-process list.
        int pid = android.os.Process.myPid();
        for(ActivityManager.RunningAppProcessInfo runningAppProcessInfo : processInfoList){
            if(runningAppProcessInfo.pid == pid){
                return runningAppProcessInfo.processName;
            }
        }

        return null;
    }

    @Override
    protected void initView() {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The toolbar back button goes through onBackPressed, so it follows the same in-page
        // history rule as the system back key.
        findViewById(R.id.lift_image).setOnClickListener(new View.OnClickListener() {//退出
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_toolbar_title = findViewById(R.id.head_text);

        pb_webinfo = findViewById(R.id.pb_webinfo);
        wv_webinfo = findViewById(R.id.wv_webinfo);
        WebSettings webSettings = wv_webinfo.getSettings();
        // 设置支持Js
        webSettings.setJavaScriptEnabled(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 设置网页自适应屏幕大小（网页大小自动计算出适合移动设备使用的合适大小）
        webSettings.setLoadWithOverviewMode(true);
        // 设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置页面布局算法，使其适应单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置浏览器的用户代理字符串
        webSettings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/84.0.4147.89 Safari/537.36");
        wv_webinfo.setWebViewClient(new WebViewClient() {//注意是 WebViewClient 类
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pb_webinfo.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page title replaces the toolbar text only when that text is empty or still
                // the default, and only when the title is shorter than 12 characters; a
                // 20-character title leaves the default text in place.
                if (tv_toolbar_title.getText().equals("") || tv_toolbar_title.getText().equals("页面详情")) {
                    if (view.getTitle() != null && view.getTitle().length()<12) {
                        tv_toolbar_title.setText(view.getTitle());
                    }
                }
                pb_webinfo.setVisibility(View.GONE);
                // Recording the URL after the load ends means a page that is still loading is not
                // yet counted for back navigation.
                historyUrls.add(url);
                super.onPageFinished(view, url);
            }
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书错误时取消加载
                sslErrorHandler.cancel();
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前webview跳转
                view.loadUrl(url);
                // Returning false lets the WebView carry on with this navigation itself.
                return false;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload only returns false, so the WebView opens the link in
                // place.
                return false;
            }
        });

        // 注意是 WebChromeClient类
        wv_webinfo.setWebChromeClient(new WebChromeClient(){
            // 加载进程被改变时怎么处理
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100; showing and hiding the bar is left to
                // onPageStarted and onPageFinished.
                pb_webinfo.setProgress(newProgress);
            }
            //处理alert弹出框
            @Override
            public boolean onJsAlert(WebView view, String url,
                                     String message, JsResult result) {
                // The alert is confirmed at once, so page scripts waiting on it go on without user
                // input.
                result.confirm();//点确定
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Both start methods always put the title extra, so the default text is used only when the
        // activity is opened some other way.
        if (getIntent().hasExtra("webinfo_data_title")) {
            tv_toolbar_title.setText(getIntent().getStringExtra("webinfo_data_title"));
        } else {
            tv_toolbar_title.setText("页面详情");
        }
        if (getIntent().hasExtra("webinfo_data_url")) {
            wv_webinfo.loadUrl(getIntent().getStringExtra("webinfo_data_url"));
        } else {
            // "webinfo_data_info" is only put by startType, so only that start asks for a clause.
            loadUrlData();
        }
    }

    private void loadUrlData() {
        Request request = new Request(FastUrl.bbs_get_clause(), this);
        // The clause type comes from the webinfo_data_info extra; the server's answer supplies the
        // URL to load.
        request.put("type", getIntent().getStringExtra("webinfo_data_info"));
        request.setListener(new NewSimpleListener<List<AgreementBean.DataBean>>() {
            @Override
            public void onRequestSecuss(Request request, HttpResult<List<AgreementBean.DataBean>> originData, List<AgreementBean.DataBean> data) {
                // On code 200 the first returned clause's URL is loaded; any other code shows the
                // server's message instead.
                if (originData.getCode() == 200) {
                    wv_webinfo.loadUrl(originData.getData().get(0).getClause_url());
                } else {
                    toast(originData.getMsg());
                }
            }

            @Override
            public void onErrorListener(Request request, Exception error) {
                super.onErrorListener(request, error);
                // Network or parse failures only show a toast, so the WebView stays blank.
                toast(error.getMessage());
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void onBackPressed() {
        // goBack runs only when the WebView has history and at least two finished pages are
        // recorded; otherwise the activity closes, so with a single recorded page back leaves the
        // screen.
        if (wv_webinfo.canGoBack() && (historyUrls.size() > 1)) {
            wv_webinfo.goBack();
            // Drops the newest entry to keep the count in step with each goBack.
            historyUrls.remove(historyUrls.size()-1);
        } else  {
            super.onBackPressed();
        }
    }
    /**
     * 开启一个界面
     * @param context
     * @param type 协议类型
     * @param title
     */
    public static void startType(Context context, String type, String title) {
        Intent intent = new Intent(context, WebInfoActivity.class);
        intent.putExtra("webinfo_data_title", title);
        intent.putExtra("webinfo_data_info", type);
        context.startActivity(intent);
    }

    /**
     * 开启一个界面
     * @param context
     * @param url 链接
     * @param title title
     */
    public static void startUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebInfoActivity.class);
        intent.putExtra("webinfo_data_title", title);
        intent.putExtra("webinfo_data_url", url);
        context.startActivity(intent);
    }
}
