/*
 * Connects the activity_ai_paint_foue_in_one views and writes two string variables into two
 * TextViews on each rebind. Setters store a value, set its bit in mDirtyFlags under the object's
 * lock, notify listeners and request a rebind. executeBindings later takes and clears the bits and
 * rewrites only the TextViews whose mask matches. setVariable routes a value to a setter by its BR
 * id. vm is stored without marking anything dirty.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.ui.aipaint.AiPaintViewModel;
import com.garsafen.chat.view.TitleBar;

/**
 * Binds the variables of activity_ai_paint_foue_in_one: createBtnText is written into its views;
 * spendText is written into its views; vm is only stored.
 */
public class ActivityAiPaintFoueInOneBindingImpl extends ActivityAiPaintFoueInOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 come from ids. Slots 1 and 2 are the two text views with expressions, which
        // are found by the tags the layout gives them. Slot 0 is the root.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.iv_four_in_one, 4);
        sViewsWithIds.put(R.id.iv_loading, 5);
        sViewsWithIds.put(R.id.tv_works_hint, 6);
        sViewsWithIds.put(R.id.ll_four_in_one_select, 7);
        sViewsWithIds.put(R.id.ai_create_btn, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ActivityAiPaintFoueInOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, two tagged TextViews and six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAiPaintFoueInOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: aiCreateBtn is slot 8
        // and titleBar is slot 3.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (TitleBar) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // mboundView1 receives createBtnText; its binding tag is cleared once it has been found.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        // mboundView2 receives spendText.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, which both masks in executeBindings include. A full refresh
                // therefore rewrites both TextViews.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of the wrong type fails at the cast. An id that matches none of the three
        // returns false.
        if (BR.createBtnText == variableId) {
            setCreateBtnText((String) variable);
        }
        else if (BR.spendText == variableId) {
            setSpendText((String) variable);
        }
        else if (BR.vm == variableId) {
            setVm((AiPaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateBtnText(@Nullable String CreateBtnText) {
        this.mCreateBtnText = CreateBtnText;
        synchronized(this) {
            // Only bit 0x1 is set. At the next rebind, 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero,
            // so only mboundView1 is rewritten.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the property changed.
        notifyPropertyChanged(BR.createBtnText);
        // Schedules executeBindings instead of writing the view at once.
        super.requestRebind();
    }

    @Override
    public void setSpendText(@Nullable String SpendText) {
        this.mSpendText = SpendText;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6, so only mboundView2 is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.spendText);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable AiPaintViewModel Vm) {
        // No flag is set, no listener is told and no rebind is requested. executeBindings never
        // reads mVm.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together keeps a flag that another thread sets during
            // this call for the next pass.
            mDirtyFlags = 0;
        }
        // Both fields are read once after the flags are taken. A setter call that arrives later
        // sets its flag again, and the next pass writes its value.
        String createBtnText = mCreateBtnText;
        String spendText = mSpendText;

        // Matches createBtnText's bit 0x1 or the full-refresh bit 0x4. For example, flags 0x4 give
        // 0x4 & 0x5 = 4, so the text is written.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, createBtnText);
        }
        // Matches spendText's bit 0x2 or the full-refresh bit 0x4. For example, flags 0x1 give 0x1
        // & 0x6 = 0, so mboundView2 is left as is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, spendText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createBtnText
        flag 1 (0x2L): spendText
        flag 2 (0x4L): null
    flag mapping end*/
}
