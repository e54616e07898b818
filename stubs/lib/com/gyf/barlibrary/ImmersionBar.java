package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ImmersionBar: draws the content behind a transparent status bar and colours the
 * status bar through the Window. The colour goes from transparent to the transform colour by the
 * status bar alpha; views added for the transform get the same colour as background.
 */
public class ImmersionBar {

    private Activity activity;
    private int statusBarViewId;
    private boolean fullScreen;
    private int navigationBarColor = Color.BLACK;
    private boolean keyboardEnable;
    private int transformColor = Color.BLACK;
    private float statusBarAlpha;
    private boolean darkFont;
    private float darkFontAlpha;
    private final List<View> transformViews = new ArrayList<>();

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** The view that stands in the status bar's place; init gives it the status bar's height. */
    public ImmersionBar statusBarView(int viewId) {
        this.statusBarViewId = viewId;
        return this;
    }

    /** Also lays the content out behind the navigation bar. */
    public ImmersionBar fullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        if (activity != null) {
            this.navigationBarColor = ContextCompat.getColor(activity, colorRes);
        }
        return this;
    }

    /** Resizes the window for the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public ImmersionBar statusBarColorTransform(int colorRes) {
        if (activity != null) {
            this.transformColor = ContextCompat.getColor(activity, colorRes);
        }
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return statusBarDarkFont(darkFont, 0f);
    }

    /** alpha darkens the bar where the system cannot draw dark icons. */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        this.darkFont = darkFont;
        this.darkFontAlpha = alpha;
        return this;
    }

    public ImmersionBar addViewSupportTransformColor(View view) {
        if (view != null && !transformViews.contains(view)) {
            transformViews.add(view);
        }
        return this;
    }

    public ImmersionBar statusBarAlpha(float alpha) {
        this.statusBarAlpha = Math.max(0f, Math.min(1f, alpha));
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        int color = ColorUtils.setAlphaComponent(transformColor, Math.round(255 * statusBarAlpha));
        for (View view : transformViews) {
            view.setBackgroundColor(color);
        }
        Window window = activity.getWindow();
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (statusBarViewId != 0) {
            View view = activity.findViewById(statusBarViewId);
            int height = statusBarHeight();
            if (view != null && height > 0) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params != null && params.height != height) {
                    params.height = height;
                    view.setLayoutParams(params);
                }
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (darkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = ColorUtils.blendARGB(color, Color.BLACK, darkFontAlpha);
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(navigationBarColor);
    }

    public void destroy() {
        transformViews.clear();
        activity = null;
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
