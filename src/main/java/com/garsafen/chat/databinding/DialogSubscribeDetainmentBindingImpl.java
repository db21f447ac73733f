/*
 * Fills the subscribe detainment dialog with price texts from three bound values: an original
 * price, a discount price and a day price description. Each setter for these stores the value,
 * sets its own dirty bit and requests a rebind. executeBindings then recomputes only the strings
 * whose inputs changed, using masks that combine the input bit with the full-rebind bit 0x20 set
 * by invalidateAll. The two time setters store their values, but executeBindings does not read
 * them.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garsafen.chat.R;

import unnamed.StringIntConcat;
import unnamed.TextJoiner;

public class DialogSubscribeDetainmentBindingImpl extends DialogSubscribeDetainmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 19 hold views located only by id. Slots 1 to 5 are the five views given bound
        // text, with submitBut in slot 5, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.rl_count_down, 7);
        sViewsWithIds.put(R.id.tv_discount_hint, 8);
        sViewsWithIds.put(R.id.tv_countdown, 9);
        sViewsWithIds.put(R.id.iv_discount_bg, 10);
        sViewsWithIds.put(R.id.tv_discount, 11);
        sViewsWithIds.put(R.id.tv_discount_unit, 12);
        sViewsWithIds.put(R.id.tv_original_price, 13);
        sViewsWithIds.put(R.id.tv_renew_original_price, 14);
        sViewsWithIds.put(R.id.tv_price, 15);
        sViewsWithIds.put(R.id.ll_mine_app, 16);
        sViewsWithIds.put(R.id.ll_other_app, 17);
        sViewsWithIds.put(R.id.tv_limit_time_discount_hint, 18);
        sViewsWithIds.put(R.id.tv_cancel, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogSubscribeDetainmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogSubscribeDetainmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, because every bound value is a plain Long, Integer or
        // String.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (com.garsafen.chat.view.CustomCountdownTimeView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitBut.setTag(null);
        this.tvDiscountVal.setTag(null);
        this.tvOriginalPriceVal.setTag(null);
        this.tvOriginalPriceVal2.setTag(null);
        this.tvPriceVal.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so the first pass fills the views only after their references
        // and tags are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Each variable id routes to its typed setter. An id not listed returns false, and a value
        // of the wrong type fails the cast.
        if (53 == variableId) {
            setTimeInt((java.lang.Long) variable);
        }
        else if (30 == variableId) {
            setOriginalPrice((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setDayPriceDescription((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setDiscountPrice((java.lang.Integer) variable);
        }
        else if (52 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeInt(@Nullable java.lang.Long TimeInt) {
        // Stores the value only: no dirty bit is set and no rebind is requested, so a new value
        // alone causes no view update.
        this.mTimeInt = TimeInt;
    }
    @Override
    public void setOriginalPrice(@Nullable java.lang.Integer OriginalPrice) {
        this.mOriginalPrice = OriginalPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 marks the original price, and the notification uses id 30, matching setVariable.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setDayPriceDescription(@Nullable java.lang.String DayPriceDescription) {
        this.mDayPriceDescription = DayPriceDescription;
        synchronized(this) {
            // Bit 0x4 feeds only the submit button text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDiscountPrice(@Nullable java.lang.Integer DiscountPrice) {
        this.mDiscountPrice = DiscountPrice;
        synchronized(this) {
            // Bit 0x8 marks the discount price, which both the difference text and the
            // current-price view depend on.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTime(@Nullable java.lang.String Time) {
        // Like setTimeInt, this leaves the dirty flags untouched and requests no rebind.
        this.mTime = Time;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer originalPrice = mOriginalPrice;
        java.lang.String dayPriceDescription = mDayPriceDescription;
        java.lang.Integer discountPrice = mDiscountPrice;
        java.lang.String discountValText = null;
        java.lang.String originalPriceText = null;
        java.lang.String discountPriceText = null;
        java.lang.String submitText = null;

        // 0x2 original price, 0x4 day price description, 0x8 discount price, 0x20 full rebind
        if ((dirtyFlags & 0x2aL) != 0) {
            // Mask 0x2a means original price, discount price or full rebind, since the difference
            // needs both prices, and safeUnbox turns a null price into 0. Example: original 30 and
            // discount 18 pass 12 to StringIntConcat.concatWithInt with an empty prefix. With only
            // a discount of 18 set, the value passed is -18.
            discountValText = StringIntConcat.concatWithInt("",
                    ViewDataBinding.safeUnbox(originalPrice) - ViewDataBinding.safeUnbox(discountPrice));
            if ((dirtyFlags & 0x22L) != 0) {
                // Each price string is built only when its own bit or the full bit is set, so a
                // change to one price leaves the other string null. The setText calls below use
                // the same masks, so they do not push that null.
                originalPriceText = "\u00a5" + originalPrice;
            }
            if ((dirtyFlags & 0x28L) != 0) {
                discountPriceText = "\u00a5" + discountPrice;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Two TextJoiner.concat calls place the description between a fixed opening label and
            // a closing character. Mask 0x24 means the description bit or the full bit.
            submitText = TextJoiner.concat(TextJoiner.concat("\u7ee7\u7eed\u652f\u4ed8\uff08", dayPriceDescription),
                    "\uff09");
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.submitBut, submitText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.tvDiscountVal, discountValText);
        }
        // Both original-price views receive the same string.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.tvOriginalPriceVal, originalPriceText);
            TextViewBindingAdapter.setText(this.tvOriginalPriceVal2, originalPriceText);
        }
        // Mask 0x28 matches the one that built discountPriceText, so the current-price view
        // changes only with the discount price or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvPriceVal, discountPriceText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
