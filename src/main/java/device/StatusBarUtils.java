/*
 * Switches the status bar to dark icons on a light background. It uses the standard
 * light-status-bar flag and, where present, vendor window flags set by reflection. The static
 * block runs first: it lowercases the build brand, loads build.prop below API 26, and reads two
 * system properties, preferring build.prop values over SystemProperties.get. setLightStatusBar
 * checks one of those values to decide whether to call setMiuiStatusBarDark. setMeizuStatusBarDark
 * calls setLightStatusBar before making its own flag change.
 */
package device;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

/** Status Bar Util. used to change the systemBar icon color. */
public final class StatusBarUtils
{
    public static final String[] markers = {
        "", "", "", ""
    };
    public static final String brand;
    public static final String systemProperty;
    public static final String displayId;
    public static int state = 0;

    /**
     * Accepts null, so the finally block can call it when the stream never opened.
     */
    public static void closeQuietly(FileInputStream input)
    {
        if (input == null)
        {
            return;
        }
        
        try {
            input.close();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Adds flag to flags only when every bit of flag is already set on the decor view. With
     * FULLSCREEN set and HIDE_NAVIGATION clear, flags=LIGHT_STATUS_BAR with flag=FULLSCREEN
     * returns LIGHT_STATUS_BAR|FULLSCREEN, while flag=HIDE_NAVIGATION returns flags unchanged.
     */
    public static int addVisibilityFlag(Window window, int flags, int flag)
    {
        if ((window.getDecorView().getSystemUiVisibility() & flag) == flag)
        {
            flags |= flag;
        }
        return flags;
    }

    /**
     * Prefers the value loaded into properties and invokes the static method only for a missing
     * key. Failures give null, and non-null results are lowercased.
     */
    @Nullable
    public static String readSystemProperty(Properties properties, Method method, String key)
    {
        String s = properties.getProperty(key);
        if (s == null)
        {
            try {
                s = (String) method.invoke(null, key);
            } catch (Exception exception)
            {
                s = null;
            }
        }
        
        if (s != null)
        {
            s = s.toLowerCase();
        }
        return s;
    }
    

    /**
     * The new visibility is LIGHT_STATUS_BAR plus whichever listed flags are already set, so any
     * other bits currently set are dropped. The light flag needs API 23.
     */
    @TargetApi(23)
    public static void setLightStatusBar(Window window)
    {
        // Keep the layout flags that are already set and add the light status bar flag
        window.getDecorView().setSystemUiVisibility(addVisibilityFlag(window,
                addVisibilityFlag(window, addVisibilityFlag(window, addVisibilityFlag(window,
                        addVisibilityFlag(window, addVisibilityFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN), View.SYSTEM_UI_FLAG_FULLSCREEN),
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION), View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY),
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN), View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION));
        // Compares the value read into systemProperty at class load with a fixed constant. A null
        // systemProperty never matches.
        if ("".equals(systemProperty))
        {
            setMiuiStatusBarDark(window);
        }
    }

    /**
     * Returns true only for a non-null window whose reflective flag update succeeds. Any
     * reflection failure returns false, but setLightStatusBar has already run by then.
     */
    public static boolean setMeizuStatusBarDark(Window window)
    {
        boolean flag = false;
        if (window != null)
        {
            setLightStatusBar(window);
            try
            {
                android.view.WindowManager.LayoutParams layoutparams = window.getAttributes();
                Class clazz = WindowManager.LayoutParams.class;
                Field darkFlagField = clazz.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field flagsField = clazz.getDeclaredField("");
                darkFlagField.setAccessible(true);
                flagsField.setAccessible(true);
                // The dark flag is a static field, so getInt ignores its argument. The flag is
                // ORed into the second field's current value, so existing bits survive.
                int darkFlag = darkFlagField.getInt(null);
                int flags = flagsField.getInt(layoutparams);
                flagsField.setInt(layoutparams, darkFlag | flags);
                window.setAttributes(layoutparams);
                flag = true;
            }
            catch (Exception exception)
            {
                return false;
            }
        }
        return flag;
    }

    /**
     * Looks up the vendor LayoutParams class and the window's setExtraFlags method by name. Where
     * either is absent, the lookup throws and the method returns false.
     */
    public static boolean setMiuiStatusBarDark(Window window)
    {
        boolean flag = false;
        if (window != null)
        {
            Class clazz = window.getClass();
            try
            {
                Class miuiLayoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                int darkModeFlag = miuiLayoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(miuiLayoutParams);
                java.lang.reflect.Method method = clazz.getMethod("setExtraFlags", new Class[] {
                    Integer.TYPE, Integer.TYPE
                });
                method.invoke(window, new Object[] {
                    Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)
                });
                flag = true;
            }
            catch (Exception exception)
            {
                return false;
            }
        }
        return flag;
    }

    static 
    {
        brand = Build.BRAND.toLowerCase();
        Properties properties = new Properties();
        // build.prop is read only below API 26. On newer releases properties stays empty, so every
        // lookup goes through the reflective call.
        if (Build.VERSION.SDK_INT < 26)
        {
            FileInputStream fileinputstream = null;
            try
            {
                File file = new File(Environment.getRootDirectory(), "build.prop");
                fileinputstream = new FileInputStream(file);
                properties.load(fileinputstream);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
            finally
            {
                closeQuietly(fileinputstream);
            }
        }

        // If the SystemProperties class or its get method cannot be found, both values stay null.
        String property = null;
        String s = null;
        try
        {
            Class clazz = Class.forName("android.os.SystemProperties");
            java.lang.reflect.Method method = clazz.getDeclaredMethod("get", new Class[] { java.lang.String.class });
            property = readSystemProperty(properties, method, "");
            s = readSystemProperty(properties, method, "ro.build.display.id");
        } catch (Exception exception2)
        {
            exception2.printStackTrace();
        }
        systemProperty = property;
        displayId = s;
        state = 0;
    }
}
