package com.garsafen.chat.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.CouponBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A binding shows what its variables hold once its pending bindings run: texts, visibility,
 * selection, and a bean's own later changes.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingVariablesTest {

    private static View inflate(int layoutId) {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_ChatProject)).inflate(layoutId, null, false);
    }

    @Test
    public void textVariablesFillTheirViewsAndButtonsKeepTheirWordWhenUnset() {
        DialogCommonHintBindingImpl binding =
                new DialogCommonHintBindingImpl(null, inflate(R.layout.dialog_common_hint));
        binding.setTitle("提示");
        binding.setSureBtnText("好的");
        binding.executePendingBindings();
        assertEquals("好的", binding.tvOkBtn.getText().toString());
        assertEquals("取消", binding.tvCancelBtn.getText().toString());

        binding.setSureBtnText(null);
        binding.executePendingBindings();
        assertEquals("确定", binding.tvOkBtn.getText().toString());
    }

    @Test
    public void showFlagsAndSelectedFlagsFollowTheirVariable() {
        DialogRetainBindingImpl retain = new DialogRetainBindingImpl(null, inflate(R.layout.dialog_retain));
        retain.setShowEarnDesc(true);
        retain.executePendingBindings();
        assertEquals(View.VISIBLE, retain.tvEranDesc.getVisibility());
        retain.setShowEarnDesc(false);
        retain.executePendingBindings();
        assertEquals(View.GONE, retain.tvEranDesc.getVisibility());

        ItemSubscribePayModelBindingImpl payModel = new ItemSubscribePayModelBindingImpl(null,
                inflate(R.layout.item_subscribe_pay_model));
        payModel.setWxSelected(false);
        payModel.executePendingBindings();
        assertFalse(payModel.rlPayWx.isSelected());
        assertTrue(payModel.rlPayZfb.isSelected());
    }

    @Test
    public void aBoundBeanRebindsWhenItReportsAChange() {
        DialogCouponUseBindingImpl binding =
                new DialogCouponUseBindingImpl(null, inflate(R.layout.dialog_coupon_use));
        CouponBean coupon = new CouponBean();
        coupon.setDiscount(15);
        coupon.setOriginalPrice(198);
        binding.setBean(coupon);
        binding.executePendingBindings();
        assertEquals("15", binding.tvDiscountVal.getText().toString());
        assertEquals("\u00a5198", binding.tvOriginalPriceVal.getText().toString());

        coupon.setDiscount(20);
        coupon.notifyChange();
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertEquals("20", binding.tvCoupon.getText().toString());
    }
}
