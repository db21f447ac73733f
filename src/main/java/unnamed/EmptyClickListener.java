/*
 * Click listener whose onClick does nothing, so clicks on its view have no effect.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

/**
 * 空事件
 */
public class EmptyClickListener implements View.OnClickListener {

    public EmptyClickListener(YGSdkWebActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }

}
