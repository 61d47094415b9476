/*
 * Shows a looping, auto-advancing strip of images from a list of HomeDataItem in one ViewPager,
 * with the neighbouring pages shrunk into strips on each side. setBaseView stores the list and
 * posts TAB_INIT to MyHandler. Handling that message rebuilds the pager in setImagesToBanner and
 * then calls startPlay. startPlay queues a delayed TAB_PLAY that advances one page, and the
 * resulting onPageSelected calls startPlay again, so every page change restarts the delay and
 * keeps the cycle going. onMeasure and onLayout widen the view around the pager for the side
 * strips, taps on either side step pages, and onPause/onDestroy drop pending messages.
 */
package com.talbedor.app.v3.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talbedor.app.utils.AppDataTypeJumpUtils;
import com.talbedor.app.v3.bean.model.HomeDataItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AnimatBanner extends ViewGroup {

    /**
     * BannerPagerAdapter reads this list by reference on every page bind and click; setBaseView
     * replaces it.
     */
    private List<HomeDataItem> urls = new ArrayList<>();
    /**
     * Delay in milliseconds before each auto-advance, restarted on every page selection.
     */
    private int deplayedTime = 3000;
    private boolean isAutoPlay = true;
    private ViewPager bannerPager;
    Context mContext;
    MyHandler myHandler;
    /**
     * 图片控件的宽
     */
    private int imgWidth = dip2px(130);
    /**
     * 图片控件的高
     */
    private int imgHeight = dip2px(100);

    /**
     * Gap in px between pages; onMeasure and onLayout also add it once on each side of the pager.
     */
    private int pageMargin = dip2px(10);
    /**
     * Passed to ScaleInTransformer, and also sets the width of each side strip as imgWidth *
     * scalingRatio.
     */
    private float scalingRatio = 0.75f; //缩放比例

    /**
     * True from ACTION_DOWN until any ACTION_MOVE or ACTION_UP, so only a press without movement
     * counts as a tap.
     */
    private boolean clickable = false;
    private boolean clickSwitchable = true;
    /**
     * -1 until the first ACTION_DOWN, then 0 for a press on the left strip and 1 otherwise.
     */
    private int clickPosition = -1;

    /**
     * dp转px
     */
    public int dip2px(float dpValue) {
        // The field initializers call this too; they run after the ViewGroup constructor, so
        // getContext() is already set.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 130 dp at density 2.75 is 357.5 + 0.5 = 358.0, giving 358.
        return (int) (dpValue * scale + 0.5f);
    }

    public AnimatBanner(Context context) {
        this(context, null);
    }

    public AnimatBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps pages drawn beyond the pager's bounds, in the side strips, visible instead of
        // clipped.
        setClipChildren(false);
    }

    /**
     * 设置是否自动轮播，默认为true
     *
     * @param autoPlay true or false
     */
    public void setAutoPlay(boolean autoPlay) {
        // Only startPlay checks this, so turning it off does not cancel a TAB_PLAY already queued.
        isAutoPlay = autoPlay;
    }

    /**
     * Takes dp values; the new sizes are read at the next measure, layout and page creation.
     */
    public void setImgSize(int imgWidth, int imgHeight) {
        //dp 转换px
        this.imgWidth = dip2px(imgWidth);
        this.imgHeight = dip2px(imgHeight);
    }

    /**
     * Applies only to pagers created after this call, in setImagesToBanner or onMeasure.
     */
    public void setPageMargin(int pageMargin) {
        //dp 转换px
        this.pageMargin = dip2px(pageMargin);
    }

    /**
     * 设置点击是否可以滑动，默认为true
     * @param clickSwitchable
     */
    public void setClickSwitchable(boolean clickSwitchable) {
        this.clickSwitchable = clickSwitchable;
    }

    /**
     * Read when setImagesToBanner builds the transformer, and on each measure and layout.
     */
    public void setScalingRatio(float scalingRatio) {
        this.scalingRatio = scalingRatio;
    }

    /**
     * 开始播放
     */
    public void startPlay() {
        // Does nothing before setBaseView or after onDestroy (no handler), with autoplay off, or
        // with an empty list.
        if (myHandler == null || !isAutoPlay || urls == null || urls.size() <= 0) {
            return;
        }
        // Clears every pending message first, so at most one delayed TAB_PLAY is queued.
        myHandler.removeCallbacksAndMessages(null);
        myHandler.sendEmptyMessageDelayed(TAB_PLAY, deplayedTime);
    }
    /**
     * 依据生命周期在 onPause() 中调用
     */
    public void onPause() {
        if (myHandler != null) {
            // Auto-advance resumes only when startPlay runs again, for example on the next page
            // selection or setBaseView.
            myHandler.removeCallbacksAndMessages(null);
        }
    }
    /**
     * 依据生命周期在 onDestory() 中调用
     */
    public void onDestroy() {
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            // Without a handler, startPlay does nothing until setBaseView creates a new one.
            myHandler = null;
        }
    }
    /**
     * 设置轮播图的数据，在activity中完成数据的获取
     *
     * @param urls 数据
     */
    public void setBaseView(List urls, Context context) {
        mContext=context;
        // The list is kept by reference and read directly by the adapter; an empty list gives a
        // pager with no pages.
        this.urls = urls;
        // An existing handler is reused after its queue is cleared; otherwise a new one is bound
        // to the calling thread's Looper and holds the context weakly.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        } else {//为空的时候reNew
            myHandler = new MyHandler(context);
        }
        // The pager is rebuilt when this message is handled, not during this call.
        myHandler.sendEmptyMessage(TAB_INIT);
    }
    /**
     * 添加图片控件
     *
     * @param context 传入上下文
     */
    public void setImagesToBanner(final List list, Context context) {
        // Discards the previous pager, including the placeholder that onMeasure may have added.
        removeAllViews();
        bannerPager = new ViewPager(getContext());
        bannerPager.setPageMargin(pageMargin);
        //处理缓存问题
        int ofs = 3;
        // Keeps min(size, 3) + 3 pages alive on each side so the side strips have content: 2 items
        // give 5, and 10 items give 6.
        if (list.size() < 3) {
            ofs = list.size();
        }
        bannerPager.setOffscreenPageLimit(ofs + 3);


        ScaleInTransformer scaleInTransformer = new ScaleInTransformer(scalingRatio);
        bannerPager.setPageTransformer(true, scaleInTransformer);

        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(context);
        bannerPager.setAdapter(pagerAdapter);
        // Starts at a multiple of the list size, so position % size is 0 and the first item shows
        // with room to move back: 5 items start at page 500. Only the size of list is used here;
        // the pages read the urls field.
        bannerPager.setCurrentItem(100 * list.size());
        bannerPager.setClipChildren(false);
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Restarts the delay after every page change, whether it came from a swipe, a tap
                // or TAB_PLAY.
                startPlay();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        addView(bannerPager);
        startPlay();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If measuring happens before data arrives, a placeholder pager is added so that onLayout
        // always finds a child at index 0.
        if (bannerPager == null) {
            bannerPager = new ViewPager(getContext());
            bannerPager.setPageMargin(pageMargin);
            addView(bannerPager);
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Pager width plus a side strip and a margin on each side: a 1080 pager, imgWidth 390,
        // ratio 0.75 and margin 30 give 1080 + 585 + 60 = 1725. The height is always imgHeight,
        // whatever the spec.
        int width = (int) (bannerPager.getMeasuredWidth() + imgWidth * scalingRatio * 2 + pageMargin * 2);

        setMeasuredDimension(width, imgHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places the pager after the left strip: imgWidth 390 at ratio 0.75 gives w = 292, so with
        // margin 30 the pager spans from 322 to 322 plus its measured width.
        int w = (int) (imgWidth * scalingRatio);
        //布局onMeasure确定其尺寸后  测量子view的尺寸
        //相对于本ViewGroup，确定其在父容器中显示的位置(避免溢出parent的情况，left top 设为默认值)
        //根据子view及对应的LayoutParam指示，确定其具体布局位置确定其四个参数(anchor)
        View viewPager = getChildAt(0);
        viewPager.layout(w + pageMargin, 0, w + pageMargin + viewPager.getMeasuredWidth(), imgHeight);
    }

    /**
     * Message codes handled by MyHandler.
     */
    private static final int TAB_PLAY = 0x00000001;
    private static final int TAB_INIT = 0x00000002;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickable = true;
                // Both X values are relative to this view, so a press at or left of the pager's
                // left edge means the left strip, and any press inside the pager counts as right.
                if (ev.getX() >bannerPager.getX()) {
                    clickPosition = 1;
                } else {
                    clickPosition = 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                clickable = false;
                break;
            case MotionEvent.ACTION_UP:
                // A press without movement steps one page back on the left or forward otherwise,
                // and the page change also fires onPageSelected, which restarts the timer.
                if (clickSwitchable && clickable && clickPosition != -1) {
                    int currentItem = bannerPager.getCurrentItem();
                    if (clickPosition == 0) {
                        bannerPager.setCurrentItem(--currentItem);
                    } else {
                        bannerPager.setCurrentItem(++currentItem);
                    }
                }
                clickable = false;
                break;
        }
        // Every event also goes to the pager so swipes still scroll; the pager's result decides
        // whether this view keeps the gesture.
        return bannerPager.onTouchEvent(ev);
    }

    /**
     * setBaseView creates it, so messages run on that caller's thread.
     */
    private class MyHandler extends Handler {
        /**
         * 使用弱引用，防止内存泄漏
         */
        WeakReference<Context> mWeakReference;

        public MyHandler(Context context) {
            mWeakReference = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            Context context = mWeakReference.get();
            if (context == null) {
                return;//说明Activity已经被回收了，所以不需要继续处理了
            }
            switch (msg.what) {
                case TAB_PLAY:
                    // Advancing one page fires onPageSelected, whose startPlay queues the next
                    // TAB_PLAY; this chain is the auto-play loop.
                    bannerPager.setCurrentItem(bannerPager.getCurrentItem() + 1);
                    break;
                case TAB_INIT:
                    // Reads the fields, so the list and context from the latest setBaseView are
                    // shown.
                    setImagesToBanner(urls, mContext);
                    break;
            }
        }
    }

    /**
     * Banner适配器
     */
    class BannerPagerAdapter extends PagerAdapter {
        /**
         * Used only for the jump on click; images load with the banner's own context.
         */
        private Context mContext;

        public BannerPagerAdapter(Context context) {
            mContext = context;
        }

        public BannerPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is imgWidth by imgHeight, and the container is given the same params.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            container.setLayoutParams(params);
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the endless position to an item: with 5 items, position 503 gives item
                    // 3. The item's type-click value is set to -1 before the jump helper receives
                    // it.
                    urls.get(position % urls.size()).setTypeClick(-1);
                    AppDataTypeJumpUtils.handleHomeDataJump(mContext,urls.get(position % urls.size()));
                }
            });
            // A load starts on every instantiation; DiskCacheStrategy.ALL keeps both the source
            // and the decoded result on disk for repeated items.
            Glide.with(getContext()).load(urls.get(position % urls.size()).getPic()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are added and removed one-to-one, and the page view itself serves as the key
            // object.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // With data present the page count is effectively endless so the carousel can loop,
            // with items repeating through position % size; an empty list shows no pages.
            return urls.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

}
