/*
 * Renders a native ad into a banner container in one of two ways: it adds the ad's own advanced
 * view, or it creates an image view and loads the first image URL through Universal Image Loader.
 * The rounding options chosen at construction decide which kind of image view generateImageView
 * makes. For advanced views, videoMode picks one of two global-layout passes that resize the
 * container or the media view to a computed aspect ratio. For images, the loaded bitmap is posted
 * back to the container. retryCount, imageUrl and the layout flags are instance state shared by
 * these callbacks, so a later render on the same instance sees the values left by earlier ones.
 */
package com.talratra.guang.pack.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.adcore.ad.data.result.NativeAd;
import com.talratra.guang.adcore.utils.common.ViewUtils;
import com.talratra.guang.base.net.imageLoader.ImageOptionUtils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.TaskDispatchRunnable;

public class AdvancedBannerRender extends BaseBannerRender {

    public static final String TAG = "BannerRender";

    /**
     * A failed load is retried while the failure count stays at or below this value: with 1, the
     * first failure (count 1) reloads once and the second failure (count 2) gives up.
     */
    public static final int MAX_RETRY_TIMES = 1;

    /**
     * Read by both tryAndShow overloads, where the value 1 is treated as a landscape image style,
     * so the default is landscape.
     */
    @ImageStyle
    public int imageStyle = 1;

    /**
     * A value of 0 resizes an advanced view with tryAndShow(View) and 1 uses tryAndShow1; any
     * other value adds the view without resizing.
     */
    public @VideoMode
    int videoMode = 0;

    /**
     * Takes precedence over every corner setting in generateImageView.
     */
    public boolean autoCircle;

    public boolean useCornerRadii;

    /**
     * The four per-corner radii are used only when useCornerRadii is set, which only the
     * five-argument constructor does.
     */
    public int cornerTopLeft;

    public int cornerTopRight;

    public int cornerBottomRight;

    public int cornerBottomLeft;

    /**
     * Radius applied to every corner; ignored when not positive.
     */
    public int cornerRadius;


    /**
     * Parent that receives the rendered view; render does nothing while it is null, and its width
     * drives every height calculation.
     */
    public ViewGroup bannerContainer;

    /**
     * Set by render to the first image URL; loadBanner does nothing while it is null or empty.
     */
    public String imageUrl;

    /**
     * Counts failed loads across all retries; only the constructors reset it, render does not.
     */
    public int retryCount;

    public AdvancedBannerRender(ViewGroup bannerContainer) {
        this(bannerContainer, false);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, boolean autoCircle) {
        // A radius of -1 means no uniform rounding, because generateImageView rounds only when the
        // radius is positive.
        this(bannerContainer, autoCircle, -1);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, int cornerRadius) {
        this(bannerContainer, false, cornerRadius);
    }

    public AdvancedBannerRender(ViewGroup bannerContainer, boolean autoCircle, int cornerRadius) {
        this.bannerContainer = bannerContainer;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.retryCount = 0;
    }

    /**
     * Arguments come in the order top-left, bottom-right, bottom-left, top-right, which differs
     * from the field order. The uniform radius is set to -1 so that generateImageView applies the
     * per-corner radii.
     */
    public AdvancedBannerRender(ViewGroup bannerContainer, int cornerTopLeft, int cornerBottomRight,
                                int cornerBottomLeft, int cornerTopRight) {
        this.bannerContainer = bannerContainer;
        this.autoCircle = false;
        this.useCornerRadii = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.retryCount = 0;
    }


    /**
     * Checks autoCircle first, then a positive cornerRadius, then useCornerRadii, so only the
     * first matching option applies, and a plain ImageView results when none match. Every result
     * starts with CENTER_CROP, which tryAndShow(Bitmap, ImageView) may later change to FIT_XY.
     */
    public ImageView generateImageView() {
        ImageView ivCover;
        if (autoCircle) {
            RoundImageView roundImageView = new RoundImageView(bannerContainer.getContext());
            ivCover = roundImageView;
            roundImageView.setAutoCircle(true);
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(bannerContainer.getContext());
            ivCover = roundImageView;
            ((RoundImageView) ivCover).setCusCorner(cornerRadius);
        } else if (useCornerRadii) {
            RoundImageView roundImageView = new RoundImageView(bannerContainer.getContext());
            ivCover = roundImageView;
            ((RoundImageView) ivCover).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
        } else {
            ivCover = new ImageView(bannerContainer.getContext());
        }
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return ivCover;
    }

    /**
     * Loads asynchronously: the listener, not a return value, receives the bitmap or the failure,
     * and the same listener is passed again on a retry.
     */
    public final void loadBanner(ImageLoadingListener imageLoadingListener) {
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, ImageOptionUtils.getDefaultOption(),
                    imageLoadingListener);
        }
    }

    @Override
    public void render(NativeAd<?> data) {
        if (bannerContainer != null && data != null) {
            // An ad-supplied view takes priority; the image path runs only when there is none.
            View renderView = data.getAdvancedView();
            if (renderView == null) {
                List<String> imageUrlList = data.getImageUrlList();
                // Without any image URL nothing is added to the container.
                if (imageUrlList == null || imageUrlList.size() == 0) {
                    return;
                }
                ImageView bannerImageView = generateImageView();
                imageUrl = imageUrlList.get(0);
                LogUtils.logi(TAG, "render banner ad by img url " + imageUrl);
                loadBanner(new BannerRenderListener(this) {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LogUtils.logi(TAG, "onLoadingComplete");
                        // Posted to the container's message queue so the work with the bitmap and
                        // image view runs on the UI thread after the current callback returns.
                        bannerContainer.post(new TaskDispatchRunnable(this, loadedImage, bannerImageView));
                    }


                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        retryCount++;
                        LogUtils.logi(TAG, "render ad banner fail and retry \uff0ccurrent retry time : " + retryCount);
                        // Retries reuse this same listener, so a later success still goes through
                        // onLoadingComplete above.
                        if (retryCount > MAX_RETRY_TIMES) {
                            LogUtils.loge(TAG, "render ad banner fail and retry fail : retry max times");
                            return;
                        }
                        LogUtils.logi(TAG, "render ad banner faile and start retry");
                        loadBanner(this);
                    }
                });
                // The image view is added right away with MATCH_PARENT (-1) in both directions,
                // before the bitmap arrives.
                this.bannerContainer.addView(bannerImageView, -1, -1);
            } else {
                // A view that still has a parent cannot be added to another one, so it is detached
                // first.
                ViewUtils.removeParent(renderView);
                this.bannerContainer.addView(renderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                if (videoMode == 0){
                    tryAndShow(renderView);
                } else if (videoMode == 1){
                    tryAndShow1(renderView);
                }
            }
        }
    }

    /**
     * Guard so that tryAndShow(Bitmap, ImageView) registers at most one layout listener while the
     * container has no width.
     */
    public boolean waitingForLayout = false;
    /**
     * Counts layout callbacks so that only the first one re-runs tryAndShow(Bitmap, ImageView).
     */
    public final AtomicInteger layoutCounter = new AtomicInteger(0);


    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }


    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    /**
     * Waits for the first global layout of the advanced view, then sets the container height to
     * containerWidth / ratio. The ratio is the view's own width/height unless its orientation
     * disagrees with imageStyle: a wide view with a non-landscape style uses 9/16, and a tall view
     * with the landscape style uses 16/9. Example: style 1, a 1080x1920 view and a container width
     * of 1080 give 1080 / 1.7778 = 607.
     */
    public void tryAndShow(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the resize runs only once, since the requestLayout below
                // triggers another layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int w = view.getWidth();
                int h = view.getHeight();

                double scaleRate = w / (double) h;

                boolean isLandscape = imageStyle == 1;
                boolean showAsLandscape = h < w;

                if (showAsLandscape) {
                    if (!isLandscape) {
                        scaleRate = 9.0 / 16;
                    }
                } else {
                    if (isLandscape) {
                        scaleRate = 16 / 9.0f;
                    }
                }

                int viewWidth = bannerContainer.getWidth();
                int viewHeight = bannerContainer.getHeight();

                int bannerHeight = (int) (viewWidth / scaleRate);

                LogUtils.logi(TAG, "img width : " + w + ", img height : " + h);
                LogUtils.logi(TAG, "view width : " + viewWidth + ", view height : " + viewHeight);


                // Layout params change only when the height actually differs, which avoids a
                // needless extra layout.
                if (bannerHeight != viewHeight) {
                    LogUtils.logi(TAG, " : " + viewHeight + " to " + bannerHeight);
                    bannerContainer.getLayoutParams().height = bannerHeight;
                    bannerContainer.requestLayout();
                }
            }
        });
    }
    /**
     * Resizes the media view itself rather than the container. A wide media view keeps its own
     * ratio, so its height becomes containerWidth / ratio and its width comes out near the
     * container width. A tall or square one is capped at the 16:9 height and narrowed to keep its
     * ratio, with a black background around it. Example: a container width of 1080 and a 720x1280
     * media view give a height of 607 and a width of 341.
     */
    public void tryAndShow1(View view){
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View realView = view;
                // For a MediaViewLayout, the inner view returned by getMediaViewLayout is the one
                // measured and resized.
                if (realView instanceof MediaViewLayout) {
                    realView = ((MediaViewLayout) realView).getMediaViewLayout();
                }
                int realWidth = realView.getWidth();
                int realHeight = realView.getHeight();

                // Before the view has a size, the listener stays registered and tries again on the
                // next layout.
                if (realWidth == 0 || realHeight == 0) {
                    return;
                }

                double scaleRate = realWidth / (double) realHeight;
                double maxRatio = 16 / 9.0f;

                boolean parentRatioLargerThanChildRatio;
                if (realHeight < realWidth) {
                    maxRatio = scaleRate;
                    parentRatioLargerThanChildRatio = false;
                } else {
                    parentRatioLargerThanChildRatio = true;
                }

                int viewWidth = bannerContainer.getWidth();
                int viewHeight = bannerContainer.getHeight();

                int bannerHeight = (int) (viewWidth / maxRatio);
                int bannerWidth;
                bannerWidth = (int) (bannerHeight * scaleRate);
                LogUtils.logi(TAG, "img width : " + realWidth + ", img height : " + realHeight);

                LogUtils.logi(TAG, "view width : " + viewWidth + ", view height : " + viewHeight);


                // The listener is removed only after a change is applied; while the sizes already
                // match, it stays registered.
                if (bannerHeight != viewHeight || bannerWidth != viewWidth) {
                    LogUtils.logi(TAG, "更新高度 from : " + viewHeight + " to " + bannerHeight);
                    realView.getLayoutParams().height = bannerHeight;
                    if (bannerWidth != 0) {
                        realView.getLayoutParams().width = bannerWidth;
                    }
                    if (parentRatioLargerThanChildRatio) {
                        view.setBackgroundColor(Color.parseColor("#000000"));
                    }
                    bannerContainer.requestLayout();
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Sizes the container from the loaded bitmap and always sets the bitmap on the image view.
     * With a known container width, the landscape style and an image ratio of 0.8 or less, the
     * height is the 16:9 height and CENTER_CROP stays. Otherwise the height follows the image
     * ratio and the image is stretched with FIT_XY. Example: width 1080 and a 600x300 bitmap give
     * ratio 2 and height 540 instead of 607, so a layout is requested.
     */
    public void tryAndShow(Bitmap bitmap, ImageView imageView) {
        //bitmap长宽比
        LogUtils.logi(TAG, "tryAndShow ");

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        int viewWidth = bannerContainer.getWidth();
        int viewHeight = 0;
        if (viewWidth != 0) {
            int preHeight = (int) (viewWidth / (16 / 9.f));
            double scaleRate = w / (double) h;

            if (imageStyle == 1 && scaleRate <= 0.8) {
                LogUtils.logi(TAG, "使用16:9比例的高度 " + preHeight);
                viewHeight = preHeight;
            } else {
                viewHeight = (int) (viewWidth / scaleRate);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtils.logi(TAG, "使用图片比例的高度 " + viewHeight);
            }

            LogUtils.logi(TAG,
                    "img width : " + w + ", img height : " + h + ", view width : " + viewWidth + ", view height : " + viewHeight);

            // The height is always written, but a layout is requested only when it differs from
            // the 16:9 height.
            bannerContainer.getLayoutParams().height = viewHeight;

            if (preHeight != viewHeight) {
                LogUtils.logi(TAG, "update render banner height from : " + preHeight + " to " + viewHeight);
                bannerContainer.requestLayout();
            }
        } else if (!waitingForLayout) {
            LogUtils.logi(TAG, "tryAndShow viewWidth == 0");
            waitingForLayout = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    LogUtils.logi(TAG,
                            "onLayoutChangeListener " + i + "," + i1 + "," + i2 + "," + i3);
                    imageView.removeOnLayoutChangeListener(this);

                    if (layoutCounter.getAndIncrement() == 0) {
                        tryAndShow(bitmap, imageView);
                    }
                }
            });
        }

        imageView.setImageBitmap(bitmap);
    }

}
