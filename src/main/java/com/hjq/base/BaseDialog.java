/*
 * Builds a dialog from a subclass's layout. onCreate shows that layout on an untitled window with
 * a transparent background, and only then calls initData, so subclasses can look up their views
 * there.
 */
package com.hjq.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

/**
 * Dialog that shows the layout its subclass names, without a title, on a transparent window.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView; the platform throws if it
        // is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();
}
