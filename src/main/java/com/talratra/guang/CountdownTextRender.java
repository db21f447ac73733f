/*
 * Shows a countdown in a TextView with an s suffix and hides it when time runs out.
 */
package com.talratra.guang;

import android.view.View;
import android.widget.TextView;

/**
 * 用文字显示倒计时，例如 5 显示为 "5s"；倒计时结束后隐藏
 */
public class CountdownTextRender implements ICountdownRender {

    public final TextView textView;

    public CountdownTextRender(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void render(int countdownTime) {
        // Example: 3 shows 3s, while zero or any negative value hides the view.
        if (countdownTime > 0) {
            textView.setText(countdownTime + "s");
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
