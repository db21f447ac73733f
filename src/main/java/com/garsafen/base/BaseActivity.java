/*
 * Sets up each screen in a fixed onCreate order: inflate the layout into a binding, make this
 * activity its lifecycle owner, create the view model, start watching network state, then call
 * initView. Both fields are therefore set before initView runs. createViewModel is static so that
 * BaseLazyFragment can reuse it with the fragment as store owner.
 */
package com.garsafen.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garsafen.base.utils.NetworkStateLiveData;
import com.garsafen.base.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import unnamed.MultiTypeObserver;

/**
 * Base of the app's screens: inflates the data-binding layout that getLayoutId() names, creates
 * the view model of the second type argument, then calls initView().
 */
public abstract class BaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel<?>> extends AppCompatActivity {

    protected VB mDataBinding;
    protected VM mViewModel;

    /**
     * Asked once in onCreate, before the layout is inflated, so a subclass may set up the window
     * (status bar) here.
     */
    public abstract int getLayoutId();

    /**
     * Runs after the binding and the view model exist.
     */
    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Without a lifecycle owner, LiveData used in the layout's expressions would not update
        // the views.
        mDataBinding.setLifecycleOwner(this);
        mViewModel = createViewModel(this, getClass());
        NetworkStateLiveData.INSTANCE.observe(this, new MultiTypeObserver(this));
        initView();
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

    /**
     * The view model class is the type argument of the nearest generic superclass that names a
     * BaseViewModel.
     */
    @SuppressWarnings("unchecked")
    static <VM> VM createViewModel(androidx.lifecycle.ViewModelStoreOwner owner, Class<?> cls) {
        // Example: for ChatActivity extends BaseActivity<ChatBinding, ChatViewModel>, the first
        // pass skips ChatBinding and returns ChatViewModel. A subclass of ChatActivity that
        // declares no type arguments is skipped, and its superclass is matched on the next pass.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                // A type variable such as T in Foo<T> extends BaseActivity<B, T> is not a Class
                // and is passed over; when no argument matches at any level, the method returns
                // null.
                Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                if (raw instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) raw)) {
                    return (VM) new ViewModelProvider(owner).get((Class<BaseViewModel<?>>) raw);
                }
            }
        }
        return null;
    }
}
