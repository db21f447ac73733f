/*
 * One class implementing five unrelated callbacks, with kind picking behaviour only in the guide
 * layout callback; shared constants supply instances of kinds 0 to 3, 5 and 6. The OAID and
 * speech-init callbacks only touch a companion, and the ICallback result logs whether a generated
 * plaintext preset strategy file exists.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.iflytek.cloud.InitListener;
import com.garsafen.base.analysis.AnalysisHelp;
import com.garsafen.chat.R;
import com.garsafen.chat.ui.guide.NewbieGuideView;
import com.garsafen.speech.TextToSpeech;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.talratra.guang.adcore.ad.loader.ICallback;
import com.talratra.guang.base.utils.log.LogUtils;

import java.io.File;

public final class MultiListener implements OnGetOaidListener, OnLayoutInflatedListener, InitListener, ICallback, PermissionUtils.ThemeCallback {
    public final int kind;

    /**
     * No shared instance has kind 4; the constructor is public, so other kinds can still be made.
     */
    public static final MultiListener MAIN = new MultiListener(0);
    public static final MultiListener SECOND = new MultiListener(1);
    public static final MultiListener THIRD = new MultiListener(2);
    public static final MultiListener FOURTH = new MultiListener(3);
    public static final MultiListener FULLSCREEN = new MultiListener(5);
    public static final MultiListener SIXTH = new MultiListener(6);

    public MultiListener(int kind) {
        this.kind = kind;
    }


    @Override
    public void onGetOaid(String s) {
        // Reading INSTANCE forces AnalysisHelp's class to initialise if it has not yet; the OAID
        // value is unused.
        AnalysisHelp help = AnalysisHelp.INSTANCE;
    }

    @Override
    public void onInit(int i) {
        // Likewise only touches the companion, initialising TextToSpeech's class; the status code
        // is ignored.
        TextToSpeech.Companion companion = TextToSpeech.Companion;
    }

    @Override
    public void onResult(Object file) {
        // Expects a File; any other result type throws ClassCastException, and a null result
        // throws NullPointerException.
        if (!((File) file).exists()) {
            LogUtils.logd("ygsdk_AD_LOADLOCAL", "生成明文预置策略文件失败");
        } else {
            LogUtils.logd("ygsdk_AD_LOADLOCAL", "生成明文预置策略文件：" + ((File) (file)).getAbsoluteFile());
            return;
        }
}
    @Override
    public void onActivityCreate(Activity activity) {
        // Every branch makes the activity full screen, so kind does not change the outcome.
        switch (kind) {
            case 0:
                ScreenUtils.setFullScreen(activity);
                return;
            default:
                ScreenUtils.setFullScreen(activity);
                return;
            case 5:
                ScreenUtils.setFullScreen(activity);
                return;
        }
    }
    @Override
    public void onLayoutInflated(View view, Controller controller) {
        // Kind 1 wires click codes 2 and 3 to the guide controller and every other kind uses 0 and
        // 1, the next arrow taking the lower code and the background the higher; both views must
        // exist in the inflated layout.
        switch (kind){
            default:
                NewbieGuideView.Companion companion1 = NewbieGuideView.Companion;
                ImageView iv_bg = view.findViewById(R.id.iv_bg);
                ImageView iv_next = view.findViewById(R.id.iv_next);
                iv_next.setOnClickListener(new GuideClickListener(controller, 0));
                iv_bg.setOnClickListener(new GuideClickListener(controller, 1));
                return;
            case 1:
                NewbieGuideView.Companion companion2 = NewbieGuideView.Companion;
                ImageView ivBg = view.findViewById(R.id.iv_bg);
                ImageView ivNext = view.findViewById(R.id.iv_next);
                ivNext.setOnClickListener(new GuideClickListener(controller, 2));
                ivBg.setOnClickListener(new GuideClickListener(controller, 3));
                return;
        }
    }
}
