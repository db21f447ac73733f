/*
 * Binds one integral purchase option item. An IntegralBuyOptionBean supplies the price text, the
 * bubble text, and the selected or unselected backgrounds and price color. The isSelected and
 * isShowMark Booleans set the visibility of the price and bubble views. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings
 * later takes and clears those bits under the instance lock and updates only the views whose
 * inputs are marked. The bean is observed through registration slot 0, so a whole-object change
 * notification from it marks it dirty again.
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

import unnamed.TextJoiner;

public class ItemAiPaintIntegralCenterPayBindingImpl extends ItemAiPaintIntegralCenterPayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no bound expressions; their indexes 4 and 5 in the mapped array
        // are handed straight to the parent constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_score, 4);
        sViewsWithIds.put(R.id.tv_integral_description, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView priceView;
    @NonNull
    private final android.widget.TextView bubbleView;

    public ItemAiPaintIntegralCenterPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has six slots, indexes 0 to 5, one for each view the constructor below
        // casts out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemAiPaintIntegralCenterPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed-field slot, which setBean uses as slot 0; bindings[1]
        // becomes layoutView.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Each mapped view has its tag cleared here, and setRootTag then attaches this binding to
        // the root view.
        this.layoutView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.priceView = (android.widget.TextView) bindings[2];
        this.priceView.setTag(null);
        this.bubbleView = (android.widget.TextView) bindings[3];
        this.bubbleView.setTag(null);
        setRootTag(root);
        // The all-ones field initializer is replaced here, so the first pass runs with only the
        // invalidate bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 alone is enough to refresh every view, because 0x8 & 0x9, 0x8 & 0xa
            // and 0x8 & 0xc are all non-zero.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including a lone invalidate bit.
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
        // Each known id is routed to its setter; an unknown id changes nothing and returns false,
        // and a value of the wrong type throws ClassCastException from the cast.
        if (20 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        } else if (22 == variableId) {
            setIsShowMark((java.lang.Boolean) variable);
        } else if (4 == variableId) {
            setBean((com.garsafen.chat.bean.IntegralBuyOptionBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized (this) {
            // Only bit 0x2 is marked here; the views change later in executeBindings, not in this
            // setter. Id 20 is the same id setVariable routes here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setIsShowMark(@Nullable java.lang.Boolean IsShowMark) {
        this.mIsShowMark = IsShowMark;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.garsafen.chat.bean.IntegralBuyOptionBean Bean) {
        // The new bean is registered in slot 0 before it is stored, replacing any bean registered
        // there before, so its change notifications reach onFieldChange.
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
        // Only slot 0 exists, so any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeBean((com.garsafen.chat.bean.IntegralBuyOptionBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.garsafen.chat.bean.IntegralBuyOptionBean Bean, int fieldId) {
        // Only a whole-object BR._all change marks the bean dirty; a change reported for a single
        // field id returns false and leaves the views as they are.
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
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every value in this pass comes from one read.
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.Boolean isShowMark = mIsShowMark;
        com.garsafen.chat.bean.IntegralBuyOptionBean Bean = mBean;
        int priceVisibility = 0;
        int markVisibility = 0;
        Drawable layoutViewBackground = null;
        Drawable priceViewBackground = null;
        String priceText = null;
        String bubbleText = null;
        int priceViewTextColor = 0;

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isSelected leaves priceView
            // visible. This variable, not bean.isSelected, drives that visibility.
            boolean isSelectedValue = ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isSelectedValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read isSelected ? View.GONE : View.VISIBLE
            priceVisibility = isSelectedValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null isShowMark also unboxes to false, which hides bubbleView.
            boolean isShowMarkValue = ViewDataBinding.safeUnbox(isShowMark);
            if ((dirtyFlags & 0xcL) != 0) {
                if (isShowMarkValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read isShowMark ? View.VISIBLE : View.GONE
            markVisibility = isShowMarkValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            int beanPrice = 0;
            String beanBubble = null;
            boolean beanIsSelected = false;
            // read bean.price, bean.bubble and bean.isSelected
            if (Bean != null) {
                // With a null bean the defaults stay: price 0, bubble null and the unselected
                // styling.
                beanPrice = Bean.getPrice();
                beanBubble = Bean.getBubble();
                beanIsSelected = Bean.isSelected();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (beanIsSelected) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }
            // The price is formatted into the price string resource; for a null bean the number
            // formatted is 0.
            priceText = priceView.getResources().getString(R.string.str_ai_paint_integral_center_price, Integer.valueOf(beanPrice));
            // The bubble text comes from TextJoiner.concat, with an empty string as the second
            // part.
            bubbleText = TextJoiner.concat(beanBubble, "");
            // bean.isSelected picks all three styling resources at once, so the price background,
            // item background and price color switch together as one set.
            priceViewBackground = AppCompatResources.getDrawable(priceView.getContext(),
                    beanIsSelected ? R.drawable.integral_buy_option_description_select_bg
                    : R.drawable.integral_buy_option_description_unselect_bg);
            layoutViewBackground = AppCompatResources.getDrawable(layoutView.getContext(),
                    beanIsSelected ? R.drawable.shape_item_ai_paint_integral_pay_select
                    : R.drawable.shape_item_ai_paint_integral_pay_unselect);
            priceViewTextColor = ViewDataBinding.getColorFromResource(priceView,
                    beanIsSelected ? R.color.integral_buy_options_price_des_color
                    : R.color.integral_buy_options_des_unselect_color);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // These views are written only when the bean or the invalidate bit is marked. For
            // example, setIsShowMark alone leaves 0x4; 0x4 & 0x9 and 0x4 & 0xa are both zero, so
            // only the bubble visibility below is written.
            ViewBindingAdapter.setBackground(this.layoutView, layoutViewBackground);
            ViewBindingAdapter.setBackground(this.priceView, priceViewBackground);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            this.priceView.setTextColor(priceViewTextColor);
            TextViewBindingAdapter.setText(this.bubbleView, bubbleText);
        }
        // priceVisibility is applied only under mask 0xa, so a bean change never overwrites it
        // with its local default.
        if ((dirtyFlags & 0xaL) != 0) {
            this.priceView.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.bubbleView.setVisibility(markVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): isShowMark
        flag 3 (0x8L): null
    flag mapping end*/
}
