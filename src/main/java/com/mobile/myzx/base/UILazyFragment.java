/*
 * Lazy-loading fragment base for UIActivity hosts, with status bar handling off and dark font
 * preset.
 */
package com.mobile.myzx.base;

import com.hjq.base.BaseLazyFragment;

public abstract class UILazyFragment<A extends UIActivity> extends BaseLazyFragment<A> {

    @Override
    protected void initFragment() {
        super.initFragment();

    }

    public boolean isStatusBarEnabled() {
        return false;
    }

    protected boolean statusBarDarkFont() {
        return true;
    }

}
