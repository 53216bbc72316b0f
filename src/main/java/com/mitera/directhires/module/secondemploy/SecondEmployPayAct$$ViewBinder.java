/*
 * Binds the pay screen's views from a source into fields of a SecondEmployPayAct through a
 * ButterKnife Finder, and routes clicks on eight of them to the activity's onClick. bind only
 * creates a Binding. Its constructor does every lookup at once and keeps each view that got a
 * listener. Calling unbind on that Binding later nulls the fields it set, removes the listeners
 * and drops the target, and after that the Binding can't be used again. The constructor and unbind
 * must stay in step: each field set in one is cleared in the other, and each listener added is
 * removed.
 */
package com.mitera.directhires.module.secondemploy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

/**
 * The type bound lets Binding write the activity's view fields and call onClick directly, so those
 * members must be reachable from this package; subclasses of the activity are bound through the
 * same code.
 */
public class SecondEmployPayAct$$ViewBinder<T extends SecondEmployPayAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target,
                         Object source) {
        // The returned Binding is the only handle for undoing the binding; the caller keeps it and
        // calls unbind once, when the views go away.
        return new Binding<>(target, finder, source);
    }

    /**
     * Holds the target plus the views that got listeners, so unbind can undo exactly what the
     * constructor set up.
     */
    protected static class Binding<T extends SecondEmployPayAct>
            implements Unbinder {
        /**
         * These eight fields keep each view that gets a click listener. unbind needs them because
         * it nulls the target's fields first, and the pay view has no target field at all.
         */
        private View ivBackView;
        private View silverView;
        private View goldenView;
        private View diamondView;
        private View arrowView;
        private View aboutView;
        private View payAgreementView;
        private View payView;

        /**
         * Set by the constructor and nulled as the last step of unbind; null means the bindings
         * were already cleared.
         */
        protected T target;

        /**
         * Runs the lookups in the order written. If a required id is missing or a view has the
         * wrong type, the Finder throws with the quoted description, and any fields assigned
         * before that point stay set on the target.
         */
        protected Binding(final T target, Finder finder,
                          Object source) {
            this.target = target;

            // Reused for every view that needs both a field and a listener, so castView and
            // setOnClickListener act on the same View.
            View view;
            // Clickable views use findRequiredView and castView instead of findRequiredViewAsType,
            // because the raw View is also needed for the listener. The description names both the
            // field and onClick, so a missing id reports both.
            view = finder.findRequiredView(source, R.id.back_img,
                    "field \'mIvBack\' and method \'onClick\'");
            // castView takes its target type from the field being assigned, so the declared type
            // of mIvBack decides the cast.
            target.mIvBack = finder.castView(view, R.id.back_img,
                    "field \'mIvBack\'");
            ivBackView = view;
            // DebouncingOnClickListener drops repeat clicks that arrive before it re-arms. Every
            // listener in this constructor forwards to the single target.onClick, so the View
            // argument is the only thing that tells the eight views apart there.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            /**
             *顶部标题栏
             */
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title,
                    "field \'mTvTitle\'", MTextView.class);
            // findRequiredViewAsType finds and casts in one call. It throws when the id is missing
            // or the view is not a TextView, so this constructor never leaves the field null.
            target.mTvRight = finder.findRequiredViewAsType(source, R.id.tv_right,
                    "field \'mTvRight\'", TextView.class);

            /**
             *已选职位
             */
            target.tvSelectJob = finder.findRequiredViewAsType(source, R.id.tv_select_job,
                    "field \'tvSelectJob\'", TextView.class);
            target.tvSelectJobCount = finder.findRequiredViewAsType(source, R.id.tv_select_job_count,
                    "field \'tvSelectJobCount\'", TextView.class);
            target.ivJobKind = finder.findRequiredViewAsType(source, R.id.iv_job_kind,
                    "field \'ivJobKind\'", ImageView.class);

            target.tvSalary = finder.findRequiredViewAsType(source, R.id.tv_salary,
                    "field \'tvSalary\'", TextView.class);
            /**
             * 银牌布局
             */
            view = finder.findRequiredView(source, R.id.rl_silver,
                    "field \'rlSilver\' and method \'onClick\'");
            target.rlSilver = finder.castView(view, R.id.rl_silver,
                    "field \'rlSilver\'");
            // Kept so unbind can clear this listener; the golden, diamond, arrow, about and
            // agreement views below repeat the same find, cast, keep and listen steps.
            silverView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.tvSilverTitle = finder.findRequiredViewAsType(source, R.id.tv_silver_title,
                    "field \'tvSilverTitle\'", TextView.class);

            target.tvSilverPrice = finder.findRequiredViewAsType(source, R.id.tv_silver_price,
                    "field \'tvSilverPrice\'", TextView.class);
            // Each plan block binds a title, a price and an original price view; the golden and
            // diamond blocks below bind the same three kinds under their own ids.
            target.tvSilverPriceOrigin = finder.findRequiredViewAsType(source, R.id.tv_silver_price_origin,
                    "field \'tvSilverPriceOrigin\'", TextView.class);
            /**
             * 金牌布局
             */
            view = finder.findRequiredView(source, R.id.rl_golden,
                    "field \'rlGolden\' and method \'onClick\'");
            target.rlGolden = finder.castView(view, R.id.rl_golden,
                    "field \'rlGolden\'");
            goldenView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.tvGoldenTitle = finder.findRequiredViewAsType(source, R.id.tv_golden_title,
                    "field \'tvGoldenTitle\'", TextView.class);

            target.tvGoldenPrice = finder.findRequiredViewAsType(source, R.id.tv_golden_price,
                    "field \'tvGoldenPrice\'", TextView.class);
            target.tvGoldenPriceOrigin = finder.findRequiredViewAsType(source, R.id.tv_golden_price_origin,
                    "field \'tvGoldenPriceOrigin\'", TextView.class);

            /**
             * 钻石布局
             */
            view = finder.findRequiredView(source, R.id.rl_diamond,
                    "field \'rlDiamond\' and method \'onClick\'");
            target.rlDiamond = finder.castView(view, R.id.rl_diamond,
                    "field \'rlDiamond\'");
            diamondView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.tvDiamondTitle = finder.findRequiredViewAsType(source, R.id.tv_diamond_title,
                    "field \'tvDiamondTitle\'", TextView.class);

            target.tvDiamondPrice = finder.findRequiredViewAsType(source, R.id.tv_diamond_price,
                    "field \'tvDiamondPrice\'", TextView.class);
            target.tvDiamondPriceOrigin = finder.findRequiredViewAsType(source, R.id.tv_diamond_price_origin,
                    "field \'tvDiamondPriceOrigin\'", TextView.class);
            /**
             * 套餐介绍
             */
            target.tvIntroTitle = finder.findRequiredViewAsType(source, R.id.tv_intro_title,
                    "field \'tvIntroTitle\'", TextView.class);

            // The four icon number views are bound one per id, with no listener.
            target.tvIconNum1 = finder.findRequiredViewAsType(source, R.id.tv_icon_num1,
                    "field \'tvIconNum1\'", TextView.class);
            target.tvIconNum2 = finder.findRequiredViewAsType(source, R.id.tv_icon_num2,
                    "field \'tvIconNum2\'", TextView.class);
            target.tvIconNum3 = finder.findRequiredViewAsType(source, R.id.tv_icon_num3,
                    "field \'tvIconNum3\'", TextView.class);
            target.tvIconNum4 = finder.findRequiredViewAsType(source, R.id.tv_icon_num4,
                    "field \'tvIconNum4\'", TextView.class);


            /**
             * 展示更多  ----------------------------------  收起更多
             */
            view = finder.findRequiredView(source, R.id.iv_arrow_up_down,
                    "field \'ivArrowUpDown\' and method \'onClick\'");
            target.ivArrowUpDown = finder.castView(view, R.id.iv_arrow_up_down,
                    "field \'ivArrowUpDown\'");
            arrowView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            // rlAbout follows the clickable pattern: a field, a kept view and a listener that
            // forwards to onClick.
            view = finder.findRequiredView(source, R.id.rl_about,
                    "field \'rlAbout\' and method \'onClick\'");
            target.rlAbout = finder.castView(view, R.id.rl_about,
                    "field \'rlAbout\'");
            aboutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            view = finder.findRequiredView(source, R.id.tv_pay_agreement,
                    "field \'tvPayAgreement\' and method \'onClick\'");
            target.tvPayAgreement = finder.castView(view, R.id.tv_pay_agreement,
                    "field \'tvPayAgreement\'");
            payAgreementView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            // tvPay gets a field but no listener; the listener at the end goes on the pay_view id
            // instead.
            target.tvPay = finder.findRequiredViewAsType(source, R.id.tv_pay,
                    "field \'tvPay\'", TextView.class);


            // The price Y views sit apart from their plan blocks. That works because each lookup
            // searches source by its own id and doesn't depend on earlier ones.
            target.tvSilverPriceY = finder.findRequiredViewAsType(source, R.id.tv_silver_price_y,
                    "field \'tvSilverPriceY\'", TextView.class);
            target.tvGoldenPriceY = finder.findRequiredViewAsType(source, R.id.tv_golden_price_y,
                    "field \'tvGoldenPriceY\'", TextView.class);
            target.tvDiamondPriceY = finder.findRequiredViewAsType(source, R.id.tv_diamond_price_y,
                    "field \'tvDiamondPriceY\'", TextView.class);

            /**
             * 套餐根布局
             */
            target.rlDiamondAll = finder.findRequiredViewAsType(source, R.id.rl_diamond_all,
                    "field \'rlDiamondAll\'", RelativeLayout.class);
            target.rlSilverAll = finder.findRequiredViewAsType(source, R.id.rl_silver_all,
                    "field \'rlSilverAll\'", RelativeLayout.class);
            target.rlGoldenAll = finder.findRequiredViewAsType(source, R.id.rl_golden_all,
                    "field \'rlGoldenAll\'", RelativeLayout.class);
            /**
             * 各个套餐的标记标签
             */

            target.tvFlagSilver = finder.findRequiredViewAsType(source, R.id.tv_flag_silver,
                    "field \'tvFlagSilver\'", TextView.class);
            target.tvFlagDiamond = finder.findRequiredViewAsType(source, R.id.tv_flag_diamond,
                    "field \'tvFlagDiamond\'", TextView.class);
            target.tvFlagGolden = finder.findRequiredViewAsType(source, R.id.tv_flag_golden,
                    "field \'tvFlagGolden\'", TextView.class);


            target.llIntro = finder.findRequiredViewAsType(source, R.id.ll_intro,
                    "field \'llIntro\'", LinearLayout.class);

            // The intro fields keep their underscore names, and each quoted description uses the
            // same name, so a missing id is reported under the field it was meant for.
            target.tv_intro1 = finder.findRequiredViewAsType(source, R.id.tv_intro1,
                    "field \'tv_intro1\'", TextView.class);

            target.tv_intro2 = finder.findRequiredViewAsType(source, R.id.tv_intro2,
                    "field \'tv_intro2\'", TextView.class);

            target.tv_intro3 = finder.findRequiredViewAsType(source, R.id.tv_intro3,
                    "field \'tv_intro3\'", TextView.class);

            target.tv_intro4 = finder.findRequiredViewAsType(source, R.id.tv_intro4,
                    "field \'tv_intro4\'", TextView.class);

            target.tv_intro5 = finder.findRequiredViewAsType(source, R.id.tv_intro5,
                    "field \'tv_intro5\'", TextView.class);

            /**
             * 底部使用优惠券提示
             */
            target.mTvBottomHintCoupon = finder.findRequiredViewAsType(source, R.id.tv_bottom_hint_coupon,
                    "field \'mTvBottomHintCoupon\'", TextView.class);


            // pay_view is looked up only to take clicks. The target has no field for it, so the
            // description names just the method, and payView is the one reference unbind can use
            // to clear its listener.
            view = finder.findRequiredView(source, R.id.pay_view, "method 'onClick'");
            payView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

        }

        /**
         * Undoes the constructor; a second call finds target null and throws IllegalStateException
         * instead of touching the views again.
         */
        @Override
        public void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulls each view field the constructor set, so the activity stops holding views; code
            // that reads these fields after unbind sees null. A field added to the constructor
            // needs a line here too.
            this.target.mIvBack = null;
            this.target.mTvTitle = null;
            this.target.mTvRight = null;
            this.target.tvSelectJob = null;
            this.target.tvSelectJobCount = null;
            this.target.ivJobKind = null;
            this.target.tvSalary = null;
            this.target.rlSilver = null;
            this.target.tvSilverTitle = null;
            this.target.tvSilverPrice = null;
            this.target.tvSilverPriceOrigin = null;
            this.target.rlGolden = null;
            this.target.tvGoldenTitle = null;
            this.target.tvGoldenPrice = null;
            this.target.tvGoldenPriceOrigin = null;
            this.target.rlDiamond = null;
            this.target.tvDiamondTitle = null;
            this.target.tvDiamondPrice = null;
            this.target.tvDiamondPriceOrigin = null;
            this.target.tvIntroTitle = null;
            this.target.tvIconNum1 = null;
            this.target.tvIconNum2 = null;
            this.target.tvIconNum3 = null;
            this.target.tvIconNum4 = null;
            this.target.ivArrowUpDown = null;
            this.target.rlAbout = null;
            this.target.tvPayAgreement = null;
            this.target.tvPay = null;
            this.target.tvSilverPriceY = null;
            this.target.tvGoldenPriceY = null;
            this.target.tvDiamondPriceY = null;
            this.target.rlDiamondAll = null;
            this.target.rlSilverAll = null;
            this.target.rlGoldenAll = null;
            this.target.tvFlagSilver = null;
            this.target.tvFlagDiamond = null;
            this.target.tvFlagGolden = null;
            this.target.llIntro = null;
            this.target.tv_intro1 = null;
            this.target.tv_intro2 = null;
            this.target.tv_intro3 = null;
            this.target.tv_intro4 = null;
            this.target.tv_intro5 = null;
            this.target.mTvBottomHintCoupon = null;


            // Each anonymous listener holds target, so clearing them stops a view from calling
            // onClick on a target whose fields are now null.
            ivBackView.setOnClickListener(null);
            ivBackView = null;
            silverView.setOnClickListener(null);
            silverView = null;
            goldenView.setOnClickListener(null);
            goldenView = null;
            diamondView.setOnClickListener(null);
            diamondView = null;
            arrowView.setOnClickListener(null);
            arrowView = null;
            aboutView.setOnClickListener(null);
            aboutView = null;
            payAgreementView.setOnClickListener(null);
            payAgreementView = null;
            payView.setOnClickListener(null);
            payView = null;


            // Cleared last, so the check at the top makes any further call throw.
            this.target = null;
        }
    }
}
