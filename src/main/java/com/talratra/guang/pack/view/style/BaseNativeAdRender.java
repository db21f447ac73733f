/*
 * Shared base for native ad layouts: the constructor inflates the subclass's container layout and
 * sets up a banner render, and setNativeDate then binds one ad to that layout. Binding fills the
 * title, discount, ad tag, button, description and icon from the ad, with appName and
 * developerName from setExtraInfos as text fallbacks. It then hands the ad to the banner render,
 * optionally adds a shake layer, and finally registers the banner container, the ad container and
 * the click views with the ad. setExtraInfos, setAdStyle and setShakeEnable therefore take effect
 * only if called before setNativeDate.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;
import com.talratra.guang.adcore.ad.data.result.NativeAd;
import com.talratra.guang.adcore.utils.common.ViewUtils;
import com.talratra.guang.base.net.imageLoader.ImageOptionUtils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.pack.view.banner_render.IBannerRender;
import com.talratra.guang.pack.view.banner_render.ImageViewBannerRender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.LogAppender;
import unnamed.ShakeLayerListener;

public abstract class BaseNativeAdRender implements INativeAdRender {
    public static final boolean SHOW_BUTTON = true;
    //是否支持广告信息跑马灯展示
    public static final boolean SHOW_AD_MARQUEE_VIEW = false;
    public Context context;

    public int adStyle;

    public IBannerRender mBannerRender;

    public String appName;

    public String developerName;

    public ViewGroup mAdContainer;

    public boolean wrapHeight;

    public boolean shakeEnable;

    /**
     * Stores the application context but inflates with the given context, so the layout keeps that
     * context's theme. Inflating against parent without attaching gives the root layout params
     * that suit the parent. initBannerRender runs here, so subclass overrides run before subclass
     * field initializers.
     */
    public BaseNativeAdRender(Context context, ViewGroup parent) {
        this.context = context.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        mAdContainer = (ViewGroup) inflater.inflate(getAdContainerLayout(), parent, false);
        initBannerRender();
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    public TextView getAdDiscountTV() {
        return null;
    }

    @Override
    public void setDisplayMarquee(boolean displaMarquee) {

    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Default banner render for layouts that expose a banner ImageView; with none, no banner
     * render is set and setNativeDate skips the banner step.
     */
    public void initBannerRender() {
        ImageView bannerIV = getBannerIV();
        if (bannerIV != null) {
            setBannerRender(new ImageViewBannerRender(bannerIV));
        }
    }

    public void setBannerRender(IBannerRender bannerRender) {
        this.mBannerRender = bannerRender;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T extends ViewGroup> T getAdContainer() {
        return (T) mAdContainer;
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {

    }

    public IBannerRender getBannerRender() {
        return mBannerRender;
    }

    /**
     * Collects the button, banner container, icon, title, description and extra click view in that
     * order, skipping any that the layout does not provide.
     */
    public List<View> getClickViews() {
        List<View> viewList = new ArrayList<>();
        checkAndSetView(viewList, getBtnTV());
        checkAndSetView(viewList, getBannerContainer());
        checkAndSetView(viewList, getIconIV());
        checkAndSetView(viewList, getAdTitleTV());
        checkAndSetView(viewList, getDesTV());
        checkAndSetView(viewList, getClickView());
        return viewList;
    }

    public void checkAndSetView(List<View> dest, @Nullable View view) {
        if (view != null) {
            dest.add(view);
        }
    }

    /**
     * Both names stay unchanged for a null or empty map; a missing key sets that name to null.
     */
    public void setExtraInfos(Map<String, String> extrasMap) {
        if (extrasMap != null && extrasMap.size() > 0) {

            appName = extrasMap.get("app_name");
            developerName = extrasMap.get("developer_name");
            LogAppender.appendAndLog(new StringBuilder("渲染前，设置额外素材信息，AppName：")
                    .append(appName).append("，companyName："),
                    developerName, "yzh");
        }
    }

    @Override
    public void setNativeDate(NativeAd<?> data) {
        LogUtils.logi(null, "BaseNativeAdRender setNativeDate");
        if (data == null) {
            return;
        }
        // The title falls back to appName, then developerName, which may leave it null.
        TextView title = getAdTitleTV();
        if (title != null) {
            String text = data.getTitle();
            if (TextUtils.isEmpty(text)) {
                if (!TextUtils.isEmpty(appName)) {
                    text = appName;
                } else {
                    text = developerName;
                }
            }
            title.setText(text);
        }
        TextView discountTV = getAdDiscountTV();
        if (discountTV != null) {
            String discount = data.getAdDiscountTag();
            if (TextUtils.isEmpty(discount)) {
                discountTV.setVisibility(View.GONE);
            } else {
                discountTV.setVisibility(View.VISIBLE);
                discountTV.setText(discount);
            }
        }

        // A non-zero resource id wins over the tag URL; with neither, the tag view is hidden.
        if (data.getAdTag() != 0) {
            ImageView imageView = getAdTagIV();
            if (imageView != null) {
                imageView.setImageResource(data.getAdTag());
            }
            ViewUtils.show(imageView);
        } else if (!TextUtils.isEmpty(data.getAdTagUrl())) {
            ImageView imageView = getAdTagIV();
            if (imageView != null) {
                ImageLoader.getInstance().displayImage(data.getAdTagUrl(), imageView, ImageOptionUtils.getDefaultOption());
            }
            ViewUtils.show(imageView);

        } else {
            ViewUtils.hide(getAdTagIV());
        }

        TextView btnView = getBtnTV();
        if (btnView != null) {
            btnView.setText(data.getBtnText());
        }
        TextView desView = getDesTV();
        if (desView != null) {
            String text = data.getDescription();
            if (TextUtils.isEmpty(text)) {
                if (!TextUtils.isEmpty(appName)) {
                    text = appName;
                } else {
                    text = developerName;
                }
            }
            desView.setText(text);
        }
        if (mBannerRender != null) {
            mBannerRender.render(data);
        }

        // Inflates the shake layer into the layout's own container when there is one. Only when
        // adStyle is 51 and no such container exists is a ShakeLayerListener attached to the
        // banner container's global layout instead.
        if (shakeEnable) {
            ViewGroup container = getShakeContainer();
            if (container != null) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                inflater.inflate(R.layout.yg_sdk_layout_shake_layer, container, true);
            } else if (adStyle == 51) {
                LogUtils.logd(null, "外部自渲染没有预留摇一摇的位置，保底添加一个，防止不合规");
                ViewGroup bannerContainer = getBannerContainer();
                bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ShakeLayerListener(this, bannerContainer)
                );
            }
        }
        // The icon falls back to the first banner image URL when the ad has no icon URL; when the
        // result is null, the view is INVISIBLE but keeps its layout space.
        ImageView imageView = getIconIV();
        if (imageView != null) {
            String url = data.getIconUrl();
            if (TextUtils.isEmpty(url)) {
                List<String> urls = data.getImageUrlList();
                if (urls != null && urls.size() > 0) {
                    url = urls.get(0);
                }
            }
            if (url != null) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(url, imageView, ImageOptionUtils.getDefaultOption());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // The layout id and this render are stored on the banner container so they can be read
        // back from the view by tag id.
        ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.setTag(R.id.tag_layout_id, getAdContainerLayout());
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> clickViews = getClickViews();
        ViewGroup adContainer = getAdContainer();

        // The render is set on the ad before both registerView calls, first with the whole ad
        // container and then with the click views.
        data.setRender(this);
        data.registerView(bannerContainer, adContainer);
        data.registerView(bannerContainer, clickViews);
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        return null;
    }

    public void setAdStyle(int style) {
        this.adStyle = style;
    }

    @Override
    public void setWrapHeight(boolean wrap) {
        this.wrapHeight = wrap;
    }

    public void setShakeEnable(boolean enable) {
        this.shakeEnable = enable;
    }
}
