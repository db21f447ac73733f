/*
 * Binds a CouponBean to five text views of the coupon-use dialog: the discount text appears in two
 * of them, the original price in two and the current price in one. setBean, or a change reported
 * by the observed bean, sets bit 0 of the dirty flags and asks for a rebind. executeBindings later
 * takes and clears the flags under the lock, reads the three numbers from the bean and pushes the
 * formatted strings. invalidateAll sets bit 1, so the first pass runs even before any bean is set.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.CouponBean;

import unnamed.StringIntConcat;

public class DialogCouponUseBindingImpl extends DialogCouponUseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without expressions are listed here, in slots 6 to 19. Slots 1 to 5 hold the
        // text views that receive bound text and slot 0 holds the root, giving the twenty slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.fl_container, 6);
        sViewsWithIds.put(R.id.cl_discount, 7);
        sViewsWithIds.put(R.id.iv_discount_bg, 8);
        sViewsWithIds.put(R.id.tv_discount, 9);
        sViewsWithIds.put(R.id.tv_discount_unit, 10);
        sViewsWithIds.put(R.id.tv_original_price, 11);
        sViewsWithIds.put(R.id.tv_renew_original_price, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.iv_countdown_time_bg, 14);
        sViewsWithIds.put(R.id.tv_discount_hint, 15);
        sViewsWithIds.put(R.id.tv_countdown, 16);
        sViewsWithIds.put(R.id.tv_invalid, 17);
        sViewsWithIds.put(R.id.tv_btn, 18);
        sViewsWithIds.put(R.id.tv_give_up, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogCouponUseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogCouponUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is declared, matching the single registration slot 0 that setBean
        // uses for the bean.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (com.garsafen.chat.view.CustomCountdownTimeView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These views carry bound text, and their lookup tags are cleared once they have been
        // found.
        this.tvCoupon.setTag(null);
        this.tvDiscountVal.setTag(null);
        this.tvOriginalPriceVal.setTag(null);
        this.tvOriginalPriceVal2.setTag(null);
        this.tvPriceVal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 so a full pass runs. Any pending bean bit is dropped, but the
                // 0x3 mask in executeBindings covers both bits, so the bean's values are still
                // applied.
                mDirtyFlags = 0x2L;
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
        // Variable id 4 is the bean, and any other id is reported as not set. A value of another
        // type fails the cast.
        if (4 == variableId) {
            setBean((com.garsafen.chat.bean.CouponBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.garsafen.chat.bean.CouponBean Bean) {
        // Registering under local field 0 replaces any earlier bean's listener. Later property
        // changes of this bean then reach onFieldChange with localFieldId 0.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners using the same id 4 that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other local field id falls through and returns
                // false.
                return onChangeBean((com.garsafen.chat.bean.CouponBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.garsafen.chat.bean.CouponBean Bean, int fieldId) {
        // Field id 0 signals that all properties of the bean changed. A change of a single named
        // property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponBean bean = mBean;
        String discountText = null;
        String originalPriceText = null;
        String currentPriceText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            int originalPrice = 0;
            int discount = 0;
            int currentPrice = 0;
            // With no bean, all three numbers stay 0, so the views show zero values rather than
            // keeping their old text.
            if (bean != null) {
                originalPrice = bean.getOriginalPrice();
                discount = bean.getDiscount();
                currentPrice = bean.getCurrentPrice();
            }
            originalPriceText = StringIntConcat.concatWithInt("\u00a5", originalPrice);
            // Example: a bean with original price 100, discount 20 and current price 80 gives
            // discountText "20". The two price texts come from StringIntConcat.concatWithInt with
            // the fixed prefix and 100 or 80.
            discountText = "" + discount;
            currentPriceText = StringIntConcat.concatWithInt("\u00a5", currentPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // tvCoupon and tvDiscountVal show the same discount text, and the two original-price
            // views share one string.
            TextViewBindingAdapter.setText(this.tvCoupon, discountText);
            TextViewBindingAdapter.setText(this.tvDiscountVal, discountText);
            TextViewBindingAdapter.setText(this.tvOriginalPriceVal, originalPriceText);
            TextViewBindingAdapter.setText(this.tvOriginalPriceVal2, originalPriceText);
            TextViewBindingAdapter.setText(this.tvPriceVal, currentPriceText);
        }
    }

    // dirty flag: bit 0 = bean changed, bit 1 = full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
