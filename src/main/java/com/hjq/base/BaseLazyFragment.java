/*
 * Delays a fragment's setup until it is first visible. onCreateView inflates the layout once and
 * returns that same root on later view creations. onResume, onHiddenChanged and setUserVisibleHint
 * all lead to lazyInit, which runs initView and then initData a single time, once the view exists
 * and the fragment is neither hidden nor marked invisible. mActivity holds the host activity from
 * onAttach until onDetach.
 */
package com.hjq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment whose layout is inflated once and whose initView/initData run once, when it is first shown.
 */
public abstract class BaseLazyFragment<A extends FragmentActivity> extends Fragment {

    protected A mActivity;
    private View mRootView;
    private boolean mInitialized;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A getLayoutId of zero or less inflates nothing, so the fragment gets no view and
        // lazyInit never runs.
        if (mRootView == null && getLayoutId() > 0) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        // The kept root may still sit in the container from an earlier view creation, and a view
        // cannot be added while it has a parent, so it is detached first.
        if (mRootView != null && mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            lazyInit();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            lazyInit();
        }
    }

    @SuppressWarnings("deprecation")
    private void lazyInit() {
        // mInitialized is never reset, so rebuilding the view does not repeat the setup.
        if (!mInitialized && getView() != null && !isHidden() && getUserVisibleHint()) {
            mInitialized = true;
            initFragment();
        }
    }

    protected void initFragment() {
        initView();
        initData();
    }

    public <V extends View> V findViewById(int id) {
        // Looks in the kept root, so calling this before onCreateView, or with no inflated layout,
        // throws NullPointerException.
        return mRootView.findViewById(id);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
