/*
 * An edit text that uses its right-hand (or end) compound drawable as a clear button. The button
 * shows only while the field has focus and holds text, and lifting a finger over it empties the
 * text. The field's own focus and text callbacks toggle the drawable, and the focused flag keeps
 * text changes made while unfocused from showing it. If no such drawable is set, none of these
 * listeners are registered, and touches fall through to the plain edit text behavior.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.diy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 功能：自定义EditText（带有删除按钮）
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public Drawable clearIcon;
    public boolean focused;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr argument is ignored, and the platform edit text style is used every
        // time.
        super(context, attrs, android.R.attr.editTextStyle);

        // 获取自定义的EditText的xml文件里面drawableRight属性定义的图片
        // left top right bottom 0,1,2,3
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getCompoundDrawablesRelative()[2];// 获取系数2的drawableRight属性
        }

        if (clearIcon != null) {
            // Bounds are set once from the intrinsic size, because setCompoundDrawables draws with
            // whatever bounds the drawable already has. This differs from the WithIntrinsicBounds
            // variant.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

            // 默认设置图片不可见
            setClearIconVisible(false);

            // 设置焦点变化监听
            setOnFocusChangeListener(this);

            /*
             * EditText输入文字内容变化监听
             */
            addTextChangedListener(this);
        }
    }

    public int  getLocationPosition() {
        return 0;
    }

    /**
     * 抬起手指时，如果落在右侧清除图标的范围内，则清空文字
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A hidden clear icon is not in the right slot, and a tap there clears nothing.
            if (clearIcon == null || getCompoundDrawables()[2] == null) {
                return super.onTouchEvent(event);
            }

            // The tap zone starts before the icon's padding. For a 400 px wide view with total
            // right padding 60 and drawable padding 8, taps with x strictly between 332 and 400
            // clear the text.
            int clearIconStart =
                    getWidth()
                            - getTotalPaddingRight()
                            - getCompoundDrawablePadding();

            int clearIconEnd = getWidth();

            boolean clearIconTap = ((event.getX() > clearIconStart) && (event.getX() < clearIconEnd));

            if (clearIconTap) {
                // The event still goes on to the superclass below, so normal cursor handling runs
                // after the text is cleared.
                setText("");
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标的显示与隐藏
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The other three slots are re-read and kept, so only the right slot changes. Passing null
        // hides the icon, and onTouchEvent then skips clearing.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 获得焦点且有文字时显示清除图标，失去焦点时隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (getText() == null)
            return;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 输入框里面内容发生改变的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text set while the field is unfocused, for example from code, does not show the icon.
        if (focused)
            setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Repeats the same check once the edit is done, so the icon matches the final text.
        if (focused)
            setClearIconVisible(s.length() > 0);
    }

}
