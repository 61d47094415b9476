/*
 * A FrameLayout holding eight PanelItemView cells that a Handler steps around in a ring, calling
 * setFocus on the cell it leaves and the cell it lands on, then flips a chosen cell with a card
 * animation. startGame posts the first START_GAME message; each handled step advances
 * currentIndex, asks getInterruptTime for the next delay and reposts itself while isGameRunning is
 * true. tryToStop sets stayIndex and isTryToStop so the chain ends once currentSpeed equals
 * MIN_SPEED and currentIndex reaches stayIndex, while tryToUpdate ends it at once through
 * RECOVER_IMG. The listener hears start, stop and update; excutePanelViewAnim then rotates the
 * stayIndex card between its front and back faces.
 */
package com.bralevo.lottery.square;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.talbedor.app.R;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class LuckyMonkeyPanelView2 extends FrameLayout {

    /**
     * Message codes for MarqueeRunningHandler; START_GAME drives each stepping move, and
     * UPDATE_VIEW and RECOVER_IMG are the other cases it handles.
     */
    public static final int START_MARQUEE = 1001;
    public static final int START_GAME = 1002;
    public static final int RECOVER_IMG = 1003;
    public static final int UPDATE_VIEW = 1004;

    /**
     * Ring order of the eight cells; setupView fills index 0 to 7 with item1 to item8, and every
     * step wraps from 7 back to 0. Elements are cast to PanelItemView elsewhere, so only that type
     * may be stored here.
     */
    private ItemView[] itemViewArr = new ItemView[8];

    private ImageView marqueeStateOne;
    private ImageView marqueeStateTwo;
    private PanelItemView itemView1;
    private PanelItemView itemView2;
    private PanelItemView itemView3;
    private PanelItemView itemView4;
    private PanelItemView itemView5;
    private PanelItemView itemView6;
    private PanelItemView itemView7;
    private PanelItemView itemView8;

    private int currentIndex = 0; //当前的焦点
    /**
     * Steps taken since construction; getInterruptTime adds one per call and uses it to tell when
     * the first lap of eight is done.
     */
    private int currentTotal = 0;
    /**
     * Target cell set by tryToStop or tryToUpdate, and also the cell that excutePanelViewAnim
     * flips.
     */
    private int stayIndex = 0;

    private boolean isMarqueeRunning = false;
    private boolean isGameRunning = false;
    /**
     * Once true, the next step whose speed is MIN_SPEED and whose index equals stayIndex ends the
     * run.
     */
    private boolean isTryToStop = false;

    private PanelStateListener panelStateListener;

    /**
     * Both speeds are 80 ms, so the clamps in getInterruptTime always bring the delay back to 80:
     * while stopping 80 + 10 = 90 is cut to 80, and after a lap 80 - 10 = 70 is raised to 80.
     */
    private static final int MIN_SPEED = 80;
    private static final int DEFAULT_SPEED = 80;
    private int currentSpeed = DEFAULT_SPEED;

    private MarqueeRunningHandler mHandler = new MarqueeRunningHandler(this);

    /**
     * Holds the view only weakly, so a queued delayed message does not keep a detached panel
     * alive; if the view has been collected, the message does nothing.
     */
    private static class MarqueeRunningHandler extends Handler {
        private WeakReference<LuckyMonkeyPanelView2> panelView;
        public MarqueeRunningHandler(LuckyMonkeyPanelView2 panelView) {
            this.panelView = new WeakReference<LuckyMonkeyPanelView2>(panelView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_GAME:
                    LuckyMonkeyPanelView2 luckyMonkeyPanelView2 = panelView.get();
                    if(luckyMonkeyPanelView2 != null) {
                        // Advance one cell with wraparound, so from index 7 the next is 0. The
                        // cell left receives setFocus(true) and the cell reached receives
                        // setFocus(false).
                        int lastIndex = luckyMonkeyPanelView2.currentIndex;
                        luckyMonkeyPanelView2.currentIndex++;
                        if (luckyMonkeyPanelView2.currentIndex >= luckyMonkeyPanelView2.itemViewArr.length) {
                            luckyMonkeyPanelView2.currentIndex = 0;
                        }
                        luckyMonkeyPanelView2.itemViewArr[lastIndex].setFocus(true);
                        luckyMonkeyPanelView2.itemViewArr[luckyMonkeyPanelView2.currentIndex].setFocus(false);
                        // The stop test runs after the move, so the run ends with currentIndex on
                        // stayIndex; with isGameRunning false the block below posts nothing more.
                        if(luckyMonkeyPanelView2.isTryToStop && luckyMonkeyPanelView2.currentSpeed == MIN_SPEED && luckyMonkeyPanelView2.stayIndex == luckyMonkeyPanelView2.currentIndex){
                            luckyMonkeyPanelView2.isGameRunning = false;
                            if (luckyMonkeyPanelView2.panelStateListener != null){
                                luckyMonkeyPanelView2.panelStateListener.onPanelStateStop();
                            }
                        }
                        // Reposting with the delay from getInterruptTime keeps the chain going;
                        // each step schedules only the next one.
                        if(luckyMonkeyPanelView2.isGameRunning) {
                            luckyMonkeyPanelView2.mHandler.sendEmptyMessageDelayed(START_GAME, luckyMonkeyPanelView2.getInterruptTime());
                        }
                    }
                    break;
                case UPDATE_VIEW:
                    LuckyMonkeyPanelView2 luckyMonkeyPanelView3 = panelView.get();
                    if(luckyMonkeyPanelView3 != null) {
                        // Same step as START_GAME, but the stop report goes to onPanelStateupdate,
                        // and the next step is queued as START_GAME rather than UPDATE_VIEW.
                        int lastIndex = luckyMonkeyPanelView3.currentIndex;
                        luckyMonkeyPanelView3.currentIndex++;
                        if (luckyMonkeyPanelView3.currentIndex >= luckyMonkeyPanelView3.itemViewArr.length) {
                            luckyMonkeyPanelView3.currentIndex = 0;
                        }
                        luckyMonkeyPanelView3.itemViewArr[lastIndex].setFocus(true);
                        luckyMonkeyPanelView3.itemViewArr[luckyMonkeyPanelView3.currentIndex].setFocus(false);
                        if(luckyMonkeyPanelView3.isTryToStop && luckyMonkeyPanelView3.currentSpeed == MIN_SPEED && luckyMonkeyPanelView3.stayIndex == luckyMonkeyPanelView3.currentIndex){
                            luckyMonkeyPanelView3.isGameRunning = false;
                            if (luckyMonkeyPanelView3.panelStateListener != null){
                                luckyMonkeyPanelView3.panelStateListener.onPanelStateupdate();
                            }
                        }
                        if(luckyMonkeyPanelView3.isGameRunning) {
                            luckyMonkeyPanelView3.mHandler.sendEmptyMessageDelayed(START_GAME, luckyMonkeyPanelView3.getInterruptTime());
                        }
                    }
                    break;
                case RECOVER_IMG:
                    LuckyMonkeyPanelView2 luckyMonkeyPanelView4 = panelView.get();
                    if(luckyMonkeyPanelView4 != null) {
                        // Sent by tryToUpdate after it has cleared isGameRunning, so this case
                        // advances the index once and posts nothing further.
                        int lastIndex = luckyMonkeyPanelView4.currentIndex;
                        luckyMonkeyPanelView4.currentIndex++;
                        if (luckyMonkeyPanelView4.currentIndex >= luckyMonkeyPanelView4.itemViewArr.length) {
                            luckyMonkeyPanelView4.currentIndex = 0;
                        }
                        // Here both stayIndex and the new current cell get setFocus(true), and the
                        // loop below then calls setFocus(true) on all eight cells.
                        luckyMonkeyPanelView4.itemViewArr[luckyMonkeyPanelView4.stayIndex].setFocus(true);
                        luckyMonkeyPanelView4.itemViewArr[luckyMonkeyPanelView4.currentIndex].setFocus(true);
                        if(luckyMonkeyPanelView4.isTryToStop && luckyMonkeyPanelView4.currentSpeed == MIN_SPEED && luckyMonkeyPanelView4.stayIndex == luckyMonkeyPanelView4.currentIndex){
                            luckyMonkeyPanelView4.isGameRunning = false;
                            if (luckyMonkeyPanelView4.panelStateListener != null){
                                luckyMonkeyPanelView4.panelStateListener.onPanelStateupdate();
                            }
                        }
                        if(luckyMonkeyPanelView4.isGameRunning) {
                            luckyMonkeyPanelView4.mHandler.sendEmptyMessageDelayed(START_GAME, luckyMonkeyPanelView4.getInterruptTime());
                        }
                    }
                    if (luckyMonkeyPanelView4 != null){
                        // A slot left null because findViewById found no view would throw
                        // NullPointerException here.
                        for (ItemView is : luckyMonkeyPanelView4.itemViewArr){
                            ((PanelItemView)is).setFocus(true);
                        }
                    }

                    break;
            }
        }
    }

    public LuckyMonkeyPanelView2(Context context) {
        this(context, null);
    }

    public LuckyMonkeyPanelView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyMonkeyPanelView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this FrameLayout before setupView, which looks up the eight
        // cells and the two marquee images inside it.
        inflate(context, R.layout.view_lucky_mokey_panel2, this);
        setupView();
    }
    @Override
    protected void onAttachedToWindow(){
        super.onAttachedToWindow();
        startMarquee();
    }

    @Override
    protected void onDetachedFromWindow(){
        // Clearing the flags before detaching means a START_GAME already queued still runs once
        // more but does not repost.
        stopMarquee();
        super.onDetachedFromWindow();
    }

    private void setupView() {
        marqueeStateOne = findViewById(R.id.marquee_state_one);
        marqueeStateTwo = findViewById(R.id.marquee_state_two);
        itemView1 = findViewById(R.id.item1);
        itemView2 = findViewById(R.id.item2);
        itemView3 = findViewById(R.id.item3);
        itemView4 = findViewById(R.id.item4);
        itemView5 = findViewById(R.id.item5);
        itemView6 = findViewById(R.id.item6);
        itemView7 = findViewById(R.id.item7);
        itemView8 = findViewById(R.id.item8);

        itemViewArr[0] = itemView1;
        itemViewArr[1] = itemView2;
        itemViewArr[2] = itemView3;
        itemViewArr[3] = itemView4;
        itemViewArr[4] = itemView5;
        itemViewArr[5] = itemView6;
        itemViewArr[6] = itemView7;
        itemViewArr[7] = itemView8;
    }

    private void startMarquee() {
    }

    private void stopMarquee() {
        isMarqueeRunning = false;
        isGameRunning = false;
        isTryToStop = false;
    }

    //下一步的延迟时间
    private long getInterruptTime(){
        // Called once per step, including the first call from startGame, and returns the delay in
        // milliseconds. While stopping, speed rises by 10 up to MIN_SPEED. Otherwise, from the
        // eighth call on (for example 8 / 8 = 1), it falls by 10 down to MIN_SPEED.
        currentTotal++;
        if(isTryToStop) {
            currentSpeed += 10;
            if (currentSpeed > MIN_SPEED) {
                currentSpeed = MIN_SPEED;
            }
        }else {
            if (currentTotal / itemViewArr.length > 0) {
                //一圈之后
                currentSpeed -= 10;
            }
            if (currentSpeed < MIN_SPEED) {
                currentSpeed = MIN_SPEED;
            }
        }
        return currentSpeed;
    }

    /**
     * Passes the id that ResourceUtil.getId gives for s to findViewById; returns null when no
     * descendant has that id.
     */
    public PanelItemView getItemView(Context mContext, String s) {
        return  findViewById(ResourceUtil.getId(mContext,s));
    }

    public boolean isGameRunning(){
        return isGameRunning;
    }

    public void startGame(){
        // Notifies the listener before setting the flags, then resets isTryToStop and the speed
        // and queues the first step after one getInterruptTime delay; currentIndex and
        // currentTotal carry over from the previous run.
        if (panelStateListener !=null){
            panelStateListener.onPanelStateStart();
        }
        isGameRunning = true;
        isTryToStop = false;
        currentSpeed = DEFAULT_SPEED;
        mHandler.sendEmptyMessageDelayed(START_GAME, getInterruptTime());
    }

    public PanelItemView getItemView1() {
        return itemView1;
    }

    public PanelItemView getItemView2() {
        return itemView2;
    }

    public PanelItemView getItemView3() {
        return itemView3;
    }

    public PanelItemView getItemView4() {
        return itemView4;
    }

    public PanelItemView getItemView5() {
        return itemView5;
    }

    public PanelItemView getItemView6() {
        return itemView6;
    }

    public PanelItemView getItemView7() {
        return itemView7;
    }

    public PanelItemView getItemView8() {
        return itemView8;
    }

    /**
     * 翻转停留项的卡片
     */
    public void excutePanelViewAnim(Context ctx) {
        // Animators are loaded fresh on each call and must exist before setFlipCard, which starts
        // them.
        setAnimators(ctx);
        // Flips the card at stayIndex, which must be 0 to 7 for the array lookup to succeed.
        PanelItemView view = (PanelItemView) itemViewArr[stayIndex];
        RelativeLayout front = view.getItemFront();
        LinearLayout back = view.getItemBack();
        setCameraDistance(ctx,front,back);
        setFlipCard(front,back);
    }

    public void initBackColor(){
        // Resets the back image of every card to the panel background, casting each slot to
        // PanelItemView.
        for (ItemView is : itemViewArr){
            ((PanelItemView)is).getItemBackImg().setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_lucky_monkey_panel));
        }
    }

    private boolean mIsShowBack;
    /**
     * Per-card face state keyed by the front view; weak keys let an entry go once its view is
     * collected.
     */
    private final WeakHashMap<View, Boolean> mShowBackByCard = new WeakHashMap<>();
    private AnimatorSet mRightOutSet;
    private AnimatorSet mLeftInSet;

    /**
     * 为当前点击的Card设置动画
     */
    public void setAnimators(Context ctx) {
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(ctx, R.animator.anim_in);
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(ctx, R.animator.anim_out);
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation){
                super.onAnimationStart(animation);
            }
        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

    }

    /**
     * 设置Card的镜头距离
     */

    public static void setCameraDistance(Context ctx, RelativeLayout front, LinearLayout back) {
        // Camera distance scales with screen density so the rotation looks alike across densities;
        // at density 2.0 it is 16000 × 2.0 = 32000.
        int distance = 16000;
        float scale = ctx.getResources().getDisplayMetrics().density * distance;
        front.setCameraDistance(scale);
        back.setCameraDistance(scale);
    }

    /**
     * 开始执行动画
     */
    public void setFlipCard(View front,View back) {
        // mIsShowBack records which face of this card is showing. The visible face rotates out and
        // the hidden one in, then the flag flips for the next call on this card.
        mIsShowBack = Boolean.TRUE.equals(mShowBackByCard.get(front));
        // A card never flipped has no entry, so get returns null and Boolean.TRUE.equals gives
        // false: the front rotates out and the back rotates in.
        if (!mIsShowBack) {
            mRightOutSet.setTarget(front);
            mLeftInSet.setTarget(back);
            mRightOutSet.start();
            mLeftInSet.start();
        } else {
            mRightOutSet.setTarget(back);
            mLeftInSet.setTarget(front);
            mRightOutSet.start();
            mLeftInSet.start();
        }
        mIsShowBack =!mIsShowBack;
        // Stored per front view, so flipping one card leaves the other cards' state alone.
        mShowBackByCard.put(front, mIsShowBack);
    }

    /**
     * 停留在指定的项上
     */
    public void tryToStop(int select) {
        // select should be 0 to 7; the run keeps going until a step lands on it, and a value
        // outside that range never matches.
        stayIndex = select;
        Log.e("LuckyMonkeyPanelView", "===tryToStop=stayIndex===" + currentIndex);
        isTryToStop = true;
    }


    /**
     * 停留在指定的项上
     */
    public void tryToUpdate(int select) {
        // Unlike tryToStop, this ends the run at once by clearing isGameRunning and sends
        // RECOVER_IMG with no delay.
        stayIndex = select;
        Log.e("LuckyMonkeyPanelView", "====stayIndex===" + stayIndex);
        isTryToStop = true;
        isGameRunning = false;
        mHandler.sendEmptyMessage(RECOVER_IMG);
    }

    /**
     * Only one listener is held; a new one replaces the old, and null turns notifications off.
     */
    public void setPanelStateListener(PanelStateListener listener) {
        panelStateListener = listener;
    }

}
