/*
 * Shows the signed-in user's profile screen. It styles the status bar and title bar, decides from
 * the global chat config whether the phone-binding row is visible, and binds the shared global
 * UserBean to the layout. The phone number comes from the SDK's login phone, or from the MMKV key
 * "qianyan_phone_number" when that is null or empty. initView does the first binding and installs
 * the listeners. onResume re-reads the same global bean, fills in a missing mobile and rebinds, so
 * both methods change that shared instance directly.
 */
package com.garsafen.chat;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.garsafen.base.BaseActivity;
import com.garsafen.base.utils.LogUtilKt;
import com.garsafen.base.utils.MMKVUtil;
import com.garsafen.base.utils.StringUtilsKt;
import com.garsafen.base.utils.ToastUtils;
import com.garsafen.chat.bean.ChatConfigBean;
import com.garsafen.chat.bean.UserBean;
import com.garsafen.chat.config.GlobalConfig;
import com.garsafen.chat.databinding.ActivityUserInfoBinding;
import com.garsafen.chat.viewmodel.UserInfoViewModel;
import com.talratra.guang.adcore.core.YGSdk;

import unnamed.AppClickListener;
import unnamed.ClickDispatcher;
import unnamed.StringBuilderFactory;
import unnamed.UserIdLongClickListener;

public final class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, UserInfoViewModel> {
    public static final int DEFAULT_FLAG = 0;



    /**
     * 获取布局资源ID
     *
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        //设置状态栏深色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
         // The dark status-bar font is set as a side effect of this lookup, so it runs every time
         // this method is called.
         return R.layout.activity_user_info;
    }


    @Override
    public void initView() {
        getMDataBinding().titleBar.setTitle("用户信息");
        getMDataBinding().titleBar.setTitleBarBackgroundColor(R.color.setting_status_bar);
        getMDataBinding().titleBar.setTitleTextColor(R.color.theme_font_color);
        getMDataBinding().userinfoWx.setOnClickListener(AppClickListener.userInfoShakeClick);
        GlobalConfig.Companion companion = GlobalConfig.Companion;
        UserBean userBean = companion.getGetInstance().getUserBean();
        //是否短信登录
        boolean isBindPhone = YGSdk.isLoginWithSms();
        LogUtilKt.logD(StringBuilderFactory.newStringBuilder(" mobile: ").append(YGSdk.getLoginPhone()).append("   isBindPhone: ").append(YGSdk.isLoginWithSms()).toString());
        //是否展示绑定手机号入口
        boolean showBindEntrance = true;
        // The entrance stays shown when no config bean is loaded; only a non-null config can hide
        // it.
        ChatConfigBean configBean = companion.getGetInstance().getConfigBean();
        if(configBean != null)
            showBindEntrance = configBean.getShowBindPhoneEntrance();
        if(showBindEntrance){
            String phone = YGSdk.getLoginPhone();
            if(StringUtilsKt.isNullOrEmpty(phone)){
                phone = MMKVUtil.INSTANCE.getInformation("qianyan_phone_number", "");
            }
            // The mobile is overwritten only after an SMS login with a non-null bean. For example,
            // if the SDK phone is empty and MMKV holds a number, that stored number replaces any
            // existing mobile; if both sources are empty, the mobile becomes "".
            if(isBindPhone && userBean != null )
                userBean.setMobile(phone);
        }else{
            //未展示情况下，隐藏入口
            getMDataBinding().flBindPhone.setVisibility(View.GONE);
        }
        // The layout is bound even when the bean is null, so its bindings must tolerate a null
        // user.
        getMDataBinding().setUserInfoBean(userBean);

        // A missing bean is reported as a network problem, and the user id text is cleared.
        if(userBean == null){
            ToastUtils.INSTANCE.showShort("请检查网络连接");
            getMDataBinding().tvUserId.setText("");
        }
        getMDataBinding().flBindPhone.setOnClickListener(new ClickDispatcher(this));
        // The long-click listener captures the bean as it is now, which may be null; onResume does
        // not replace it.
        getMDataBinding().userinfoId.setOnLongClickListener(new UserIdLongClickListener(this, userBean));
    }


    /**
     * 重新获取用户信息并刷新手机号显示
     */
    @Override
    public void onResume() {
        super.onResume();
        try{
            UserBean userBean = GlobalConfig.Companion.getGetInstance().getUserBean();
            // Unlike initView, this fills the mobile only when the bean's own mobile is empty, and
            // it ignores the SMS flag and the entrance setting.
            if (userBean != null) {
                String phone = YGSdk.getLoginPhone();
                if(StringUtilsKt.isNullOrEmpty(phone)){
                    phone = MMKVUtil.INSTANCE.getInformation("qianyan_phone_number", "");
                }
                //本地手机号为空时，使用获取到的手机号
                if(StringUtilsKt.isNullOrEmpty(userBean.getMobile()))
                    userBean.setMobile(phone);
                getMDataBinding().setUserInfoBean(userBean);
            }


        }catch (Exception e){
            // Any failure during the refresh is logged and swallowed, so resuming the screen still
            // completes.
            LogUtilKt.logE(e);
        }

    }
}
