/*
 * Builds a 48dp-tall bar entirely in code, with three children: a square back icon pinned to the
 * start, a single-line title in the centre, and a text button pinned to the end. The text button
 * starts GONE. By default the back icon finishes the hosting Activity, and setBackOnClick replaces
 * that listener outright. The setters only restyle or relabel the three child views. The getters
 * hand out those same views, so callers can change anything the setters don't cover.
 */
package com.garsafen.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.garsafen.chat.R;

/**
 * The screens' title bar: a back button on the left, the title in the middle and a submit text
 * button on the right that stays hidden until showSubmitButton. The back button finishes the
 * activity unless setBackOnClick gives another action.
 */
public class TitleBar extends FrameLayout {

    private final ImageView backButton;
    private final TextView titleView;
    private final TextView submitButton;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 48dp to pixels for the screen's density, for example 144px at density 3. The
        // same value sizes the back icon as a square, and a third of it pads the submit text.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        setMinimumHeight(height);
        backButton = new ImageView(context);
        backButton.setImageResource(R.drawable.icon_back_img);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        // The back icon is height × height. ScaleType.CENTER keeps the drawable at its own size in
        // the middle of that square, without stretching it.
        addView(backButton, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        submitButton = new TextView(context);
        submitButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        submitButton.setGravity(Gravity.CENTER);
        // height / 3 is integer division, so 144px gives 48px of padding on each side and 145px
        // gives 48px too.
        submitButton.setPadding(height / 3, 0, height / 3, 0);
        // While GONE the button takes no room in the layout; only showSubmitButton or a caller
        // holding getSubmitButtonText makes it visible.
        submitButton.setVisibility(GONE);
        addView(submitButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        // The back press closes the screen only when the bar's context is an Activity itself. With
        // any other context, such as a wrapper around one, the default click does nothing.
        backButton.setOnClickListener(v -> {
            if (getContext() instanceof android.app.Activity) {
                ((android.app.Activity) getContext()).finish();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleTextColor(@ColorRes int colorRes) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
     * IllegalArgumentException on text it can't read. The same holds for the background setter
     * below.
     */
    public void setTitleTextColor(String color) {
        titleView.setTextColor(Color.parseColor(color));
    }

    public void setTitleBarBackgroundColor(@ColorRes int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTitleBarBackgroundColor(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    public View getBackButtonButton() {
        return backButton;
    }

    public void setBackImageView(@DrawableRes int drawableRes) {
        backButton.setImageResource(drawableRes);
    }

    public void setBackOnClick(View.OnClickListener listener) {
        // Replaces the default finish-the-Activity listener. Passing null leaves the icon with no
        // click action at all.
        backButton.setOnClickListener(listener);
    }

    public TextView getSubmitButtonText() {
        return submitButton;
    }

    /**
     * There is no matching hide method. Once shown, the button stays visible unless a caller hides
     * it through getSubmitButtonText.
     */
    public void showSubmitButton() {
        submitButton.setVisibility(VISIBLE);
    }

    public void setSubmitButtonText(String text) {
        submitButton.setText(text);
    }

    /**
     * Unlike the title colour setters, this takes a resolved ARGB colour, not a resource id or a
     * colour string.
     */
    public void setSubmitTextColor(@ColorInt int color) {
        submitButton.setTextColor(color);
    }

    public void setSubmitOnClick(View.OnClickListener listener) {
        submitButton.setOnClickListener(listener);
    }
}
