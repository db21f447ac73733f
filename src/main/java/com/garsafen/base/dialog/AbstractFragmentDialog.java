/*
 * Splits dialog setup across the lifecycle: onCreate applies the back-key rule, onCreateView
 * inflates the layout (with a binding or plain), onViewCreated calls initView, and onStart shapes
 * the window once the dialog exists. Subclasses steer this by overriding getLayoutId, initView,
 * isUseDataBinding, getAnimType and isBackgroundDim. The two close rules are fixed at
 * construction.
 */
package com.garsafen.base.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: inflates the layout that getLayoutId() names (with data binding when
 * isUseDataBinding()), calls initView(), and sets up the window from animType and
 * isBackgroundDim.
 */
public abstract class AbstractFragmentDialog<VB extends ViewDataBinding> extends DialogFragment {

    protected VB mDataBinding;
    private final boolean cancelable;
    private final boolean canceledOnTouchOutside;

    /**
     * The system recreates a fragment through a no-arg constructor; this one lets neither back nor
     * an outside touch close the dialog.
     */
    public AbstractFragmentDialog() {
        this(false, false);
    }

    /**
     * @param cancelable             whether back closes the dialog
     * @param canceledOnTouchOutside whether a touch outside closes it
     */
    public AbstractFragmentDialog(boolean cancelable, boolean canceledOnTouchOutside) {
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public boolean isUseDataBinding() {
        return false;
    }

    /**
     * null keeps the window's default: centred, no animation of its own.
     */
    @Nullable
    public FragmentDialogAnimType getAnimType() {
        return null;
    }

    public void setAnimType(FragmentDialogAnimType animType) {
    }

    public boolean isBackgroundDim() {
        return true;
    }

    public void setBackgroundDim(boolean backgroundDim) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only back is handled here; the outside-touch rule needs the Dialog object, which exists
        // only by onStart.
        setCancelable(cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When binding is off, mDataBinding stays null and subclasses reach their views through
        // the root.
        if (isUseDataBinding()) {
            mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            mDataBinding.setLifecycleOwner(this);
            return mDataBinding.getRoot();
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog or window when the fragment is shown embedded rather than as a
        // dialog, and the window setup is then skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!isBackgroundDim()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The window takes the full screen width and its height from the content; since this runs
        // on every onStart, it is reapplied when the dialog comes back from the background.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only BOTTOM_IN moves the window, to the bottom with the input-method slide animation.
        if (getAnimType() == FragmentDialogAnimType.BOTTOM_IN) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }

    /**
     * Closes the dialog if it is showing; safe after the host has saved its state.
     */
    public void disMissDialog() {
        // Does nothing when the fragment is no longer added, for example on a second call after
        // the dialog is gone.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public VB getMDataBinding() {
        return mDataBinding;
    }
}
