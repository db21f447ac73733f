/*
 * Spreads a tab page's setup over the fragment lifecycle. The view model is made in onCreate
 * through BaseActivity.createViewModel, with the fragment as store owner. The binding is inflated
 * in onCreateView, network state is watched from onViewCreated, and the one-time hook waits for
 * the first onResume.
 */
package com.garsafen.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.garsafen.base.utils.NetworkStateLiveData;
import com.garsafen.base.viewmodel.BaseViewModel;

import unnamed.MultiTypeObserver;

/**
 * Base of the tab pages: the layout is inflated with the view, but all setup waits for the first
 * time the page is shown (its first onResume), when onFragmentFirstVisible() runs once.
 */
public abstract class BaseLazyFragment<VB extends ViewDataBinding, VM extends BaseViewModel<?>> extends Fragment {

    protected VB mDataBinding;
    protected VM mViewModel;
    private boolean firstVisible = true;

    public abstract int getLayoutId();

    /**
     * Runs once, on the first onResume.
     */
    protected abstract void onFragmentFirstVisible();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = BaseActivity.createViewModel(this, getClass());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mDataBinding.setLifecycleOwner(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's lifecycle owner ends this observation when the view is destroyed, and each
        // new view starts a fresh one.
        NetworkStateLiveData.INSTANCE.observe(getViewLifecycleOwner(), new MultiTypeObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag belongs to the fragment instance and is never reset, so the hook runs once per
        // instance even if its view is destroyed and rebuilt; a new instance starts with true.
        if (firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
    }

    /**
     * Called when the network comes up (true) or goes away (false).
     */
    public void networkStatusMonitor(boolean isAvailable) {
    }

    public VB getMDataBinding() {
        return mDataBinding;
    }

    public VM getMViewModel() {
        return mViewModel;
    }
}
