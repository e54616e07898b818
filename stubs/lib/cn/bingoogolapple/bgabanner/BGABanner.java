/*
 * Every setData form ends in setPages, which wires page taps to the Delegate, installs a new
 * PagesAdapter over the kept views and restarts auto-play. The Adapter is called each time the
 * pager instantiates a page, so it can run again for the same page.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for BGABanner: a ViewPager of banner pages with the tip of the current page shown
 * along the bottom. Pages are given views, local drawables decoded to a BGALocalImageSize, or one
 * ImageView per model that the Adapter fills when the page is shown. A tap on a page goes to the
 * Delegate. With auto-play on and more than one page it moves to the next page every 3 seconds
 * while attached, pausing while touched.
 */
public class BGABanner extends FrameLayout {

    private static final int AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final TextView tipView;

    private List<View> views = new ArrayList<>();
    private List<?> models;
    private List<String> tips;

    private Adapter adapter;
    private Delegate delegate;
    private boolean autoPlayAble = true;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });

        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tipView.setBackgroundColor(0x44000000);
        tipView.setSingleLine(true);
        tipView.setEllipsize(TextUtils.TruncateAt.END);
        tipView.setPadding(padding, padding / 2, padding, padding / 2);
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        startAutoPlay();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Shows the given views as the pages; null clears the banner.
     */
    public void setData(List<View> views) {
        setPages(views, null, null);
    }

    /**
     * One page per local drawable, decoded to fit localImageSize.
     */
    public void setData(BGALocalImageSize localImageSize, @Nullable ImageView.ScaleType scaleType, @DrawableRes int... resIds) {
        List<View> pages = new ArrayList<>();
        for (int resId : resIds) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), resId, options);
            options.inSampleSize = localImageSize == null ? 1
                    : localImageSize.sampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId, options);

            ImageView imageView = new ImageView(getContext());
            if (scaleType != null) {
                imageView.setScaleType(scaleType);
            }
            imageView.setImageBitmap(bitmap);
            pages.add(imageView);
        }
        setPages(pages, null, null);
    }

    /**
     * One ImageView page per model, filled by the adapter; tips (may be null) are the page
     * captions.
     */
    public void setData(List<?> models, List<String> tips) {
        List<View> pages = new ArrayList<>();
        int count = models == null ? 0 : models.size();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pages.add(imageView);
        }
        setPages(pages, models, tips);
    }

    private void setPages(List<View> pages, List<?> models, List<String> tips) {
        stopAutoPlay();
        this.views = pages == null ? new ArrayList<View>() : pages;
        this.models = models;
        this.tips = tips;
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, v, modelAt(position), position);
                    }
                }
            });
        }
        viewPager.setAdapter(new PagesAdapter());
        showTip(0);
        startAutoPlay();
    }

    private Object modelAt(int position) {
        return models != null && position < models.size() ? models.get(position) : null;
    }

    private void showTip(int position) {
        if (tips != null && position < tips.size()) {
            tipView.setText(tips.get(position));
            tipView.setVisibility(VISIBLE);
        } else {
            tipView.setVisibility(GONE);
        }
    }

    private void startAutoPlay() {
        stopAutoPlay();
        if (autoPlayAble && views.size() > 1) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopAutoPlay() {
        removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            if (adapter != null) {
                adapter.fillBannerItem(BGABanner.this, view, modelAt(position), position);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Fills a page's view from its model (null for pages given as views or drawables).
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    /**
     * A tap on a page.
     */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
