/*
 * Locates the views of fragment_ai_paint_words_to_image in one pass over the inflated tree and
 * tracks a single dirty bit. mapBindings fills a nine-slot array: slot 0 is the root ScrollView
 * and slots 1 to 8 are the views in sViewsWithIds. The private constructor casts them in that
 * order for the parent. invalidateAll raises 0x1 and schedules a pass. executeBindings clears the
 * bit under the lock, and hasPendingBindings reports true until then.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.StyleOptionHorizontalSDModelScrollView;

/**
 * Finds the views of fragment_ai_paint_words_to_image; the layout has no variables, so a rebind
 * writes nothing.
 */
public class FragmentAiPaintWordsToImageBindingImpl extends FragmentAiPaintWordsToImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must agree with a cast in the private constructor; for example,
        // sv_style_option goes to slot 4, which becomes svStyleOption.
        sViewsWithIds.put(R.id.et_style_description, 1);
        sViewsWithIds.put(R.id.tv_random_input, 2);
        sViewsWithIds.put(R.id.ll_tip_word, 3);
        sViewsWithIds.put(R.id.sv_style_option, 4);
        sViewsWithIds.put(R.id.ll_pic_size_options, 5);
        sViewsWithIds.put(R.id.ai_create_btn, 6);
        sViewsWithIds.put(R.id.tv_create_btn, 7);
        sViewsWithIds.put(R.id.tv_spend, 8);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentAiPaintWordsToImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAiPaintWordsToImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (StyleOptionHorizontalSDModelScrollView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Drops the root's marker tag once mapBindings no longer needs it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last because it schedules a binding pass that expects the fields to be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // No variable id is recognised; true is returned for any id and the value is
            // discarded.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never triggers a rebind, since 0 observed fields were passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock preserves a bit raised by another thread after this point
            // for the next pass.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
