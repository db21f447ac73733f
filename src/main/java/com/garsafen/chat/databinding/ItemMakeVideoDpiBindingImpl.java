/*
 * Binds one video size option. A SizesBean supplies the width and height for the name text, and
 * the Selected Boolean picks the item background and the text color. Each setter stores a value,
 * sets a dirty bit, notifies listeners and requests a rebind. executeBindings takes and clears the
 * bits under the instance lock and writes only the views whose inputs are marked. The bean is
 * observed through registration slot 0, so a whole-object change notification from it marks it
 * dirty again.
 */
package com.garsafen.chat.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garsafen.chat.R;

import unnamed.StringIntConcat;

public class ItemMakeVideoDpiBindingImpl extends ItemMakeVideoDpiBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view needs an id-only entry, so the mapped array holds just the two bound views: the
        // root frame at index 0 and tvName at index 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public ItemMakeVideoDpiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMakeVideoDpiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed-field slot that setBean uses as slot 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones field initializer with only the invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone refreshes everything, because 0x4 & 0x5 and 0x4 & 0x6 are both non-zero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a value of the wrong type throws
        // ClassCastException from the cast.
        if (34 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (4 == variableId) {
            setBean((com.garsafen.chat.bean.SizesBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // Only bit 0x2 is marked, so the next pass rewrites the background and text color but
            // not the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.garsafen.chat.bean.SizesBean Bean) {
        // The bean is registered in slot 0 before it is stored, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBean((com.garsafen.chat.bean.SizesBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.garsafen.chat.bean.SizesBean Bean, int fieldId) {
        // Only a whole-object BR._all change marks the bean dirty; a single-field change returns
        // false and does not rebind.
        if (fieldId == com.garsafen.chat.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps any bits set by a concurrent setter for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garsafen.chat.bean.SizesBean Bean = mBean;
        java.lang.Boolean Selected = mSelected;
        int beanWidth = 0;
        Drawable frameLayoutBackground = null;
        int beanHeight = 0;
        String sizeText = null;
        int tvNameTextColor = 0;


        // With a null bean, width and height stay 0. For width 1920 and height 1080, the first
        // part is "1920*", and StringIntConcat.concatWithInt receives it together with 1080.
        if ((dirtyFlags & 0x5L) != 0) {
                if( Bean != null) {
                    // read bean.width
                    beanWidth = Bean.getWidth();
                    // read bean.height
                    beanHeight = Bean.getHeight();
                }


                    // read bean.width + "*" with bean.height
                    sizeText = StringIntConcat.concatWithInt(beanWidth + "*", beanHeight);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null Selected unboxes to false, which gives the normal background and color.
                boolean selectedValue = ViewDataBinding.safeUnbox(Selected);

                if ((dirtyFlags & 0x6L) != 0) {
                    if(selectedValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                    if(selectedValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read Selected ? @drawable/bg_make_video_item_bgm_select : @drawable/bg_make_video_item_bgm_normal
                    frameLayoutBackground = AppCompatResources.getDrawable(frameLayout.getContext(),
                            selectedValue ? R.drawable.bg_make_video_item_bgm_select : R.drawable.bg_make_video_item_bgm_normal);
                    // read Selected ? @color/make_video_bgm_select_color : @color/make_video_bgm_normal_color
                    tvNameTextColor = ViewDataBinding.getColorFromResource(tvName,
                            selectedValue ? R.color.make_video_bgm_select_color : R.color.make_video_bgm_normal_color);
            
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setSelected alone leaves 0x2; 0x2 & 0x6 is non-zero but 0x2 & 0x5 is zero,
            // so the text below is not rewritten.
            ViewBindingAdapter.setBackground(this.frameLayout, frameLayoutBackground);
            this.tvName.setTextColor(tvNameTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, sizeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
