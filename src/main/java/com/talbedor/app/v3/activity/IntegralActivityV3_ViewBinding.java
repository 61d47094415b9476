/*
 * Binds the views of an activity's layout to fields of IntegralActivityV3 and routes their clicks
 * to that activity's single onViewClicked handler. The two-argument constructor looks up each
 * required view under the given root, casts it, and stores it in a target field. For clickable
 * views it also attaches a debouncing listener and keeps the view in one of this class's own
 * fields. unbind later reverses all of this: it nulls every target field, removes each listener
 * and drops the kept views. The two steps must run in that order, and each at most once.
 */
package com.talbedor.app.v3.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbedor.app.R;

/**
 * Holds the link between one IntegralActivityV3 instance and its views from construction until
 * unbind, so the activity can release the views without knowing which ones carry listeners.
 */
public class IntegralActivityV3_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses a null value here to detect a second
     * call.
     */
    private IntegralActivityV3 target;

    /**
     * The 22 view fields below each hold a view that received a click listener in the constructor.
     * unbind needs them to detach those listeners, including on the eight views that have no field
     * in the target.
     */
    private View view7f09016e;
    private View view7f090177;
    private View view7f090172;
    private View view7f090159;
    private View view7f09015d;
    private View view7f090164;
    private View view7f090152;
    private View view7f09017a;
    private View view7f090173;
    private View view7f09017f;
    private View view7f090182;
    private View view7f090167;
    private View view7f0901c9;
    private View view7f09044b;
    private View view7f09016d;
    private View view7f0902be;
    private View view7f0902b9;
    private View view7f090404;
    private View view7f09025d;
    private View view7f080837;
    private View view7f080929;
    private View view7f080835;

    /**
     * Uses the window's decor view as the search root. The activity's content must therefore
     * already be in place, or every required lookup below fails.
     */
    public IntegralActivityV3_ViewBinding(IntegralActivityV3 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Resolves views in a fixed order and writes each one straight into the target. If any id is
     * not found under source, the lookup throws part way. Fields and listeners set before that
     * point stay in place, and no Unbinder is returned to undo them.
     */
    public IntegralActivityV3_ViewBinding(final IntegralActivityV3 target, View source) {
        this.target = target;

        // Reused scratch variable. Each clickable view is fetched once as a plain View so the same
        // reference can be cast into the field, kept for unbind, and given a listener.
        View view;
        // The quoted text is only a description used in the error raised when the id is missing or
        // the view is not of the requested class. It has no effect on a successful lookup.
        target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.ic_user_logo, "field 'ivUserLogo'", ImageView.class);
        target.tvSignDateTop = Utils.findRequiredViewAsType(source, R.id.tv_sigin_date, "field 'tvSignDateTop'", TextView.class);
        target.tvSignBu = Utils.findRequiredViewAsType(source, R.id.tv_sign_bu, "field 'tvSignBu'", TextView.class);
        // Day 1 of seven identical day blocks. Each day binds a day label, an added-points label,
        // a clickable retroactive label, a success image and its RelativeLayout row. Days 2 to 7
        // repeat this with their own ids.
        target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_1, "field 'tvDay1'", TextView.class);
        target.tvAddIntegrDay1 = Utils.findRequiredViewAsType(source, R.id.tv_add_integr_1, "field 'tvAddIntegrDay1'", TextView.class);
        // Fetched untyped first because this view is both a field and a click target. castView
        // then checks that it is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.tv_retroactive_1, "field 'tvRetroactiveDay1' and method 'onViewClicked'");
        target.tvRetroactiveDay1 = Utils.castView(view, R.id.tv_retroactive_1, "field 'tvRetroactiveDay1'", TextView.class);
        view7f09016e = view;
        // The debouncing base class ignores a click that arrives too soon after one already
        // handled. Because each listener here forwards to the same target method, a fast double
        // tap on any of these controls reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so onViewClicked must tell the 22 sources apart,
                // for example by view id. This call captures the final target, which keeps the
                // activity reachable from the view until unbind clears the listener.
                target.onViewClicked(p0);
            }
        });
        target.ivSuccDay1 = Utils.findRequiredViewAsType(source, R.id.iv_succ_1, "field 'ivSuccDay1'", ImageView.class);
        target.relayoutDay1 = Utils.findRequiredViewAsType(source, R.id.relayout_day1, "field 'relayoutDay1'", RelativeLayout.class);
        target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_2, "field 'tvDay2'", TextView.class);
        target.tvAddIntegrDay2 = Utils.findRequiredViewAsType(source, R.id.tv_add_integr_2, "field 'tvAddIntegrDay2'", TextView.class);
        // Day 2 retroactive label, wired exactly like day 1. It is kept in view7f090177 for
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_retroactive_2, "field 'tvRetroactiveDay2' and method 'onViewClicked'");
        target.tvRetroactiveDay2 = Utils.castView(view, R.id.tv_retroactive_2, "field 'tvRetroactiveDay2'", TextView.class);
        view7f090177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSuccDay2 = Utils.findRequiredViewAsType(source, R.id.iv_succ_2, "field 'ivSuccDay2'", ImageView.class);
        target.relayoutDay2 = Utils.findRequiredViewAsType(source, R.id.relayout_day2, "field 'relayoutDay2'", RelativeLayout.class);
        target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_3, "field 'tvDay3'", TextView.class);
        target.tvAddIntegrDay3 = Utils.findRequiredViewAsType(source, R.id.tv_add_integr_3, "field 'tvAddIntegrDay3'", TextView.class);
        // Day 3 retroactive label, same handler. It is kept in view7f090172.
        view = Utils.findRequiredView(source, R.id.tv_retroactive_3, "field 'tvRetroactiveDay3' and method 'onViewClicked'");
        target.tvRetroactiveDay3 = Utils.castView(view, R.id.tv_retroactive_3, "field 'tvRetroactiveDay3'", TextView.class);
        view7f090172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSuccDay3 = Utils.findRequiredViewAsType(source, R.id.iv_succ_3, "field 'ivSuccDay3'", ImageView.class);
        target.relayoutDay3 = Utils.findRequiredViewAsType(source, R.id.relayout_day3, "field 'relayoutDay3'", RelativeLayout.class);
        target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_4, "field 'tvDay4'", TextView.class);
        target.tvAddIntegrDay4 = Utils.findRequiredViewAsType(source, R.id.tv_add_integr_4, "field 'tvAddIntegrDay4'", TextView.class);
        // Day 4 retroactive label. Its kept-view field name does not follow the order of days 1 to
        // 3, so match views to fields by the assignment, not by position.
        view = Utils.findRequiredView(source, R.id.tv_retroactive_4, "field 'tvRetroactiveDay4' and method 'onViewClicked'");
        target.tvRetroactiveDay4 = Utils.castView(view, R.id.tv_retroactive_4, "field 'tvRetroactiveDay4'", TextView.class);
        view7f090159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSuccDay4 = Utils.findRequiredViewAsType(source, R.id.iv_succ_4, "field 'ivSuccDay4'", ImageView.class);
        target.relayoutDay4 = Utils.findRequiredViewAsType(source, R.id.relayout_day4, "field 'relayoutDay4'", RelativeLayout.class);
        target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_5, "field 'tvDay5'", TextView.class);
        target.tvAddIntegrDay5 = Utils.findRequiredViewAsType(source, R.id.tv_add_integr_5, "field 'tvAddIntegrDay5'", TextView.class);
        // Day 5 retroactive label, kept in view7f09015d.
        view = Utils.findRequiredView(source, R.id.tv_retroactive_5, "field 'tvRetroactiveDay5' and method 'onViewClicked'");
        target.tvRetroactiveDay5 = Utils.castView(view, R.id.tv_retroactive_5, "field 'tvRetroactiveDay5'", TextView.class);
        view7f09015d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSuccDay5 = Utils.findRequiredViewAsType(source, R.id.iv_succ_5, "field 'ivSuccDay5'", ImageView.class);
        target.relayoutDay5 = Utils.findRequiredViewAsType(source, R.id.relayout_day5, "field 'relayoutDay5'", RelativeLayout.class);
        target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_6, "field 'tvDay6'", TextView.class);
        target.tvAddIntegrDay6 = Utils.findRequiredViewAsType(source, R.id.tv_add_integr_6, "field 'tvAddIntegrDay6'", TextView.class);
        // Day 6 retroactive label, kept in view7f090164.
        view = Utils.findRequiredView(source, R.id.tv_retroactive_6, "field 'tvRetroactiveDay6' and method 'onViewClicked'");
        target.tvRetroactiveDay6 = Utils.castView(view, R.id.tv_retroactive_6, "field 'tvRetroactiveDay6'", TextView.class);
        view7f090164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSuccDay6 = Utils.findRequiredViewAsType(source, R.id.iv_succ_6, "field 'ivSuccDay6'", ImageView.class);
        target.relayoutDay6 = Utils.findRequiredViewAsType(source, R.id.relayout_day6, "field 'relayoutDay6'", RelativeLayout.class);
        target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_7, "field 'tvDay7'", TextView.class);
        target.tvAddIntegrDay7 = Utils.findRequiredViewAsType(source, R.id.tv_add_integr_7, "field 'tvAddIntegrDay7'", TextView.class);
        // Day 7 retroactive label, kept in view7f090152. This is the last of the seven day blocks.
        view = Utils.findRequiredView(source, R.id.tv_retroactive_7, "field 'tvRetroactiveDay7' and method 'onViewClicked'");
        target.tvRetroactiveDay7 = Utils.castView(view, R.id.tv_retroactive_7, "field 'tvRetroactiveDay7'", TextView.class);
        view7f090152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSuccDay7 = Utils.findRequiredViewAsType(source, R.id.iv_succ_7, "field 'ivSuccDay7'", ImageView.class);
        target.relayoutDay7 = Utils.findRequiredViewAsType(source, R.id.relayout_day7, "field 'relayoutDay7'", RelativeLayout.class);
        // The sign control shares the single onViewClicked handler with all the other clickable
        // views. It is kept in view7f09017a.
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
        target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
        view7f09017a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Although the id and the source name read as text, the class check requires the view with
        // this id to be an ImageView. A TextView there would make the cast throw during
        // construction.
        target.ivSignDayCenter = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'ivSignDayCenter'", ImageView.class);
        // The seven item icons are display-only. They get no listener, so they have no kept-view
        // field and unbind only nulls them in the target.
        target.iv_item_icon_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_icon_1, "field 'iv_item_icon_1'", ImageView.class);
        target.iv_item_icon_2 = Utils.findRequiredViewAsType(source, R.id.iv_item_icon_2, "field 'iv_item_icon_2'", ImageView.class);
        target.iv_item_icon_3 = Utils.findRequiredViewAsType(source, R.id.iv_item_icon_3, "field 'iv_item_icon_3'", ImageView.class);
        target.iv_item_icon_4 = Utils.findRequiredViewAsType(source, R.id.iv_item_icon_4, "field 'iv_item_icon_4'", ImageView.class);
        target.iv_item_icon_5 = Utils.findRequiredViewAsType(source, R.id.iv_item_icon_5, "field 'iv_item_icon_5'", ImageView.class);
        target.iv_item_icon_6 = Utils.findRequiredViewAsType(source, R.id.iv_item_icon_6, "field 'iv_item_icon_6'", ImageView.class);
        target.iv_item_icon_7 = Utils.findRequiredViewAsType(source, R.id.iv_item_icon_7, "field 'iv_item_icon_7'", ImageView.class);
        // This starts a run of seven clickable controls (shop, lucky draw, team, user, green beans
        // and current points). Each is both a typed field and a click source, bound the same way
        // as the retroactive labels.
        view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onViewClicked'");
        target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        view7f090173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lucky draw image, kept in view7f09017f for listener removal.
        view = Utils.findRequiredView(source, R.id.iv_lucky_draw, "field 'ivLuckyDraw' and method 'onViewClicked'");
        target.ivLuckyDraw = Utils.castView(view, R.id.iv_lucky_draw, "field 'ivLuckyDraw'", ImageView.class);
        view7f09017f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Team image, kept in view7f090182.
        view = Utils.findRequiredView(source, R.id.iv_team, "field 'ivTeam' and method 'onViewClicked'");
        target.ivTeam = Utils.castView(view, R.id.iv_team, "field 'ivTeam'", ImageView.class);
        view7f090182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // User image, kept in view7f090167.
        view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
        target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
        view7f090167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Green beans image, kept in view7f0901c9.
        view = Utils.findRequiredView(source, R.id.iv_green_beans, "field 'ivGreenBeans' and method 'onViewClicked'");
        target.ivGreenBeans = Utils.castView(view, R.id.iv_green_beans, "field 'ivGreenBeans'", ImageView.class);
        view7f0901c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The current points label is also clickable, so it is cast to TextView and kept in
        // view7f09044b.
        view = Utils.findRequiredView(source, R.id.tv_current_integral, "field 'tvCurrentIntegral' and method 'onViewClicked'");
        target.tvCurrentIntegral = Utils.castView(view, R.id.tv_current_integral, "field 'tvCurrentIntegral'", TextView.class);
        view7f09044b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The notice layout, notice text and tips text are bound as plain fields with no click
        // handling.
        target.layoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'layoutNotice'", RelativeLayout.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // From here on, views bind only a listener and no target field. That is why the
        // description mentions just the method, and why the activity can reach these views only
        // through the clicked view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view7f09016d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The relayout_cj row is made clickable as a whole. It is kept in view7f0902be.
        view = Utils.findRequiredView(source, R.id.relayout_cj, "method 'onViewClicked'");
        view7f0902be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The relayout_lucky row is kept in view7f0902b9.
        view = Utils.findRequiredView(source, R.id.relayout_lucky, "method 'onViewClicked'");
        view7f0902b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The relayout_order row is kept in view7f090404.
        view = Utils.findRequiredView(source, R.id.relayout_order, "method 'onViewClicked'");
        view7f090404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The relayout_invite_friends row is kept in view7f09025d.
        view = Utils.findRequiredView(source, R.id.relayout_invite_friends, "method 'onViewClicked'");
        view7f09025d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining three ids (tvRule, tv_notice_rule and tvRecords) follow the same
        // listener-only pattern, each with its own kept-view field.
        view = Utils.findRequiredView(source, R.id.tvRule, "method 'onViewClicked'");
        view7f080837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The notice rule view is kept in view7f080929 so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_notice_rule, "method 'onViewClicked'");
        view7f080929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last required lookup. The constructor is complete only once this view is
        // found, so every kept-view field is non-null when unbind runs.
        view = Utils.findRequiredView(source, R.id.tvRecords, "method 'onViewClicked'");
        view7f080835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Meant to be called once, when the activity no longer needs its views. After it returns,
     * every bound field in the target is null, so later activity code that touches them must not
     * assume they still exist.
     */
    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared first while the target's fields are
        // still reachable for nulling.
        IntegralActivityV3 target = this.target;
        // A second call throws instead of silently doing nothing, which exposes double-unbind
        // paths.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before anything else marks this binding as spent even if a later
        // step were to throw.
        this.target = null;

        // Nulls the 55 typed fields in the order they were bound. The eight listener-only views
        // have no target field, so they do not appear here.
        target.ivUserLogo = null;
        target.tvSignDateTop = null;
        target.tvSignBu = null;
        target.tvDay1 = null;
        target.tvAddIntegrDay1 = null;
        target.tvRetroactiveDay1 = null;
        target.ivSuccDay1 = null;
        target.relayoutDay1 = null;
        target.tvDay2 = null;
        target.tvAddIntegrDay2 = null;
        target.tvRetroactiveDay2 = null;
        target.ivSuccDay2 = null;
        target.relayoutDay2 = null;
        target.tvDay3 = null;
        target.tvAddIntegrDay3 = null;
        target.tvRetroactiveDay3 = null;
        target.ivSuccDay3 = null;
        target.relayoutDay3 = null;
        target.tvDay4 = null;
        target.tvAddIntegrDay4 = null;
        target.tvRetroactiveDay4 = null;
        target.ivSuccDay4 = null;
        target.relayoutDay4 = null;
        target.tvDay5 = null;
        target.tvAddIntegrDay5 = null;
        target.tvRetroactiveDay5 = null;
        target.ivSuccDay5 = null;
        target.relayoutDay5 = null;
        target.tvDay6 = null;
        target.tvAddIntegrDay6 = null;
        target.tvRetroactiveDay6 = null;
        target.ivSuccDay6 = null;
        target.relayoutDay6 = null;
        target.tvDay7 = null;
        target.tvAddIntegrDay7 = null;
        target.tvRetroactiveDay7 = null;
        target.ivSuccDay7 = null;
        target.relayoutDay7 = null;
        target.tvSign = null;
        target.ivSignDayCenter = null;
        target.iv_item_icon_1 = null;
        target.iv_item_icon_2 = null;
        target.iv_item_icon_3 = null;
        target.iv_item_icon_4 = null;
        target.iv_item_icon_5 = null;
        target.iv_item_icon_6 = null;
        target.iv_item_icon_7 = null;
        target.ivShop = null;
        target.ivLuckyDraw = null;
        target.ivTeam = null;
        target.ivUser = null;
        target.ivGreenBeans = null;
        target.tvCurrentIntegral = null;
        target.layoutNotice = null;
        target.tvNotice = null;
        target.tvTips = null;

        // Each listener holds the captured target, so the listener must be removed before the
        // field is dropped. If the field were nulled first, the next call would throw a
        // NullPointerException. Without the removal, the views would keep the activity reachable.
        view7f09016e.setOnClickListener(null);
        view7f09016e = null;
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
        view7f090172.setOnClickListener(null);
        view7f090172 = null;
        view7f090159.setOnClickListener(null);
        view7f090159 = null;
        view7f09015d.setOnClickListener(null);
        view7f09015d = null;
        view7f090164.setOnClickListener(null);
        view7f090164 = null;
        view7f090152.setOnClickListener(null);
        view7f090152 = null;
        view7f09017a.setOnClickListener(null);
        view7f09017a = null;
        view7f090173.setOnClickListener(null);
        view7f090173 = null;
        view7f09017f.setOnClickListener(null);
        view7f09017f = null;
        view7f090182.setOnClickListener(null);
        view7f090182 = null;
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
        view7f0901c9.setOnClickListener(null);
        view7f0901c9 = null;
        view7f09044b.setOnClickListener(null);
        view7f09044b = null;
        // Back button and the seven other listener-only views: only this class ever held them, so
        // this is the only place their listeners are cleared.
        view7f09016d.setOnClickListener(null);
        view7f09016d = null;
        view7f0902be.setOnClickListener(null);
        view7f0902be = null;
        view7f0902b9.setOnClickListener(null);
        view7f0902b9 = null;
        view7f090404.setOnClickListener(null);
        view7f090404 = null;
        view7f09025d.setOnClickListener(null);
        view7f09025d = null;
        view7f080837.setOnClickListener(null);
        view7f080837 = null;
        view7f080929.setOnClickListener(null);
        view7f080929 = null;
        // The last kept view. After this line the binding holds no views and no target, and any
        // further unbind call fails at the null check above.
        view7f080835.setOnClickListener(null);
        view7f080835 = null;
    }
}
