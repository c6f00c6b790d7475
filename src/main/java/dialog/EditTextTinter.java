/*
 * Tints an EditText's background and its text cursor with one color. The background gets a color
 * state list, set through the AppCompat support call when the view supports it. The cursor is
 * reached by reflection into TextView's private fields, and any failure there is printed while the
 * background tint stays applied.
 */
package dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.ixsavo.control.tv.samsung.smartthings.R;

import java.lang.reflect.Field;

import theme.ThemeUtils;

@SuppressLint("PrivateResource")
public final class EditTextTinter {
    public static void tint(@NonNull EditText editText, @ColorInt int color) {
        Context context = editText.getContext();
        // The first matching state set wins: disabled, or neither pressed nor focused, use the
        // theme's colorControlNormal, and the empty set matches every other state, e.g. focused,
        // and uses color.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused}, new int[0]}, new int[]{ThemeUtils.resolveColor(context, R.attr.colorControlNormal, 0), ThemeUtils.resolveColor(context, R.attr.colorControlNormal, 0), color});
        if (editText instanceof AppCompatEditText) {
            ((AppCompatEditText) editText).setSupportBackgroundTintList(colorStateList);
        } else {
            editText.setBackgroundTintList(colorStateList);
        }
        // Tint the cursor through TextView's private fields.
        try {
            Field cursorResField = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorResField.setAccessible(true);
            int cursorRes = cursorResField.getInt(editText);
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(editText);
            Field cursorDrawableField = editor.getClass().getDeclaredField("mCursorDrawable");
            cursorDrawableField.setAccessible(true);
            // Two separate copies of the cursor drawable are loaded so each array slot holds its
            // own instance; SRC_IN keeps each drawable's shape but paints it in color.
            Drawable[] drawables = {ContextCompat.getDrawable(editText.getContext(), cursorRes), ContextCompat.getDrawable(editText.getContext(), cursorRes)};
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            cursorDrawableField.set(editor, drawables);
        } catch (NoSuchFieldException e) {
            e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
