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

import com.mitera.directhires.views.MTextView;

/**
 * Binds the views of SecondEmployPayAct by resource id and sends clicks on eight of them to
 * target.onClick.
 */
public class SecondEmployPayAct$$ViewBinder<T extends SecondEmployPayAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target,
                         Object source) {
        // Each call builds a new Binding. The returned Unbinder is the only handle that clears the
        // fields and listeners it sets.
        return new Binding<>(target, finder, source);
    }

    /**
     * Keeps its own references to the clickable views so unbind can detach their listeners after
     * the target's fields are nulled.
     */
    protected static class Binding<T extends SecondEmployPayAct>
            implements Unbinder {
        /**
         * These are used only by unbind to remove listeners. They are never read anywhere else.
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
         * This becomes null after unbind, so a second unbind throws.
         */
        protected T target;

        /**
         * Every lookup is required: a missing id or a wrong view type makes the finder throw. The
         * bound layout must therefore contain all of these views.
         */
        protected Binding(final T target, Finder finder,
                          Object source) {
            this.target = target;

            View view;
            // A single lookup feeds both the field and the click listener. The quoted text is only
            // used in the finder's error message.
            view = finder.findRequiredView(source, 2131755962,
                    "field \'mIvBack\' and method \'onClick\'");
            target.mIvBack = finder.castView(view, 2131755962,
                    "field \'mIvBack\'");
            ivBackView = view;
            // DebouncingOnClickListener ignores repeated clicks until the next frame. The flag is
            // shared by all such listeners, so two taps landing together run onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            /**
             *顶部标题栏
             */
            target.mTvTitle = finder.findRequiredViewAsType(source, 2131755955,
                    "field \'mTvTitle\'", MTextView.class);
            target.mTvRight = finder.findRequiredViewAsType(source, 2131755056,
                    "field \'mTvRight\'", TextView.class);

            /**
             *已选职位
             */
            target.tvSelectJob = finder.findRequiredViewAsType(source, 2131756718,
                    "field \'tvSelectJob\'", TextView.class);
            target.tvSelectJobCount = finder.findRequiredViewAsType(source, 2131756719,
                    "field \'tvSelectJobCount\'", TextView.class);
            target.ivJobKind = finder.findRequiredViewAsType(source, 2131756720,
                    "field \'ivJobKind\'", ImageView.class);

            target.tvSalary = finder.findRequiredViewAsType(source, 2131755537,
                    "field \'tvSalary\'", TextView.class);
            /**
             * 银牌布局
             */
            view = finder.findRequiredView(source, 2131756722,
                    "field \'rlSilver\' and method \'onClick\'");
            target.rlSilver = finder.castView(view, 2131756722,
                    "field \'rlSilver\'");
            silverView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.tvSilverTitle = finder.findRequiredViewAsType(source, 2131756724,
                    "field \'tvSilverTitle\'", TextView.class);

            target.tvSilverPrice = finder.findRequiredViewAsType(source, 2131756726,
                    "field \'tvSilverPrice\'", TextView.class);
            target.tvSilverPriceOrigin = finder.findRequiredViewAsType(source, 2131756727,
                    "field \'tvSilverPriceOrigin\'", TextView.class);
            /**
             * 金牌布局
             */
            view = finder.findRequiredView(source, 2131756729,
                    "field \'rlGolden\' and method \'onClick\'");
            target.rlGolden = finder.castView(view, 2131756729,
                    "field \'rlGolden\'");
            goldenView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.tvGoldenTitle = finder.findRequiredViewAsType(source, 2131756731,
                    "field \'tvGoldenTitle\'", TextView.class);

            target.tvGoldenPrice = finder.findRequiredViewAsType(source, 2131756733,
                    "field \'tvGoldenPrice\'", TextView.class);
            target.tvGoldenPriceOrigin = finder.findRequiredViewAsType(source, 2131756734,
                    "field \'tvGoldenPriceOrigin\'", TextView.class);

            /**
             * 钻石布局
             */
            view = finder.findRequiredView(source, 2131756736,
                    "field \'rlDiamond\' and method \'onClick\'");
            target.rlDiamond = finder.castView(view, 2131756736,
                    "field \'rlDiamond\'");
            diamondView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.tvDiamondTitle = finder.findRequiredViewAsType(source, 2131756738,
                    "field \'tvDiamondTitle\'", TextView.class);

            target.tvDiamondPrice = finder.findRequiredViewAsType(source, 2131756740,
                    "field \'tvDiamondPrice\'", TextView.class);
            target.tvDiamondPriceOrigin = finder.findRequiredViewAsType(source, 2131756741,
                    "field \'tvDiamondPriceOrigin\'", TextView.class);
            /**
             * 套餐介绍
             */
            target.tvIntroTitle = finder.findRequiredViewAsType(source, 2131756742,
                    "field \'tvIntroTitle\'", TextView.class);

            target.tvIconNum1 = finder.findRequiredViewAsType(source, 2131756746,
                    "field \'tvIconNum1\'", TextView.class);
            target.tvIconNum2 = finder.findRequiredViewAsType(source, 2131756750,
                    "field \'tvIconNum2\'", TextView.class);
            target.tvIconNum3 = finder.findRequiredViewAsType(source, 2131756754,
                    "field \'tvIconNum3\'", TextView.class);
            target.tvIconNum4 = finder.findRequiredViewAsType(source, 2131756758,
                    "field \'tvIconNum4\'", TextView.class);


            /**
             * 展示更多  ----------------------------------  收起更多
             */
            view = finder.findRequiredView(source, 2131756759,
                    "field \'ivArrowUpDown\' and method \'onClick\'");
            target.ivArrowUpDown = finder.castView(view, 2131756759,
                    "field \'ivArrowUpDown\'");
            arrowView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            view = finder.findRequiredView(source, 2131756173,
                    "field \'rlAbout\' and method \'onClick\'");
            target.rlAbout = finder.castView(view, 2131756173,
                    "field \'rlAbout\'");
            aboutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            view = finder.findRequiredView(source, 2131756284,
                    "field \'tvPayAgreement\' and method \'onClick\'");
            target.tvPayAgreement = finder.castView(view, 2131756284,
                    "field \'tvPayAgreement\'");
            payAgreementView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.tvPay = finder.findRequiredViewAsType(source, 2131756767,
                    "field \'tvPay\'", TextView.class);


            target.tvSilverPriceY = finder.findRequiredViewAsType(source, 2131756725,
                    "field \'tvSilverPriceY\'", TextView.class);
            target.tvGoldenPriceY = finder.findRequiredViewAsType(source, 2131756732,
                    "field \'tvGoldenPriceY\'", TextView.class);
            target.tvDiamondPriceY = finder.findRequiredViewAsType(source, 2131756739,
                    "field \'tvDiamondPriceY\'", TextView.class);

            /**
             * 套餐根布局
             */
            target.rlDiamondAll = finder.findRequiredViewAsType(source, 2131756735,
                    "field \'rlDiamondAll\'", RelativeLayout.class);
            target.rlSilverAll = finder.findRequiredViewAsType(source, 2131756721,
                    "field \'rlSilverAll\'", RelativeLayout.class);
            target.rlGoldenAll = finder.findRequiredViewAsType(source, 2131756728,
                    "field \'rlGoldenAll\'", RelativeLayout.class);
            /**
             * 各个套餐的标记标签
             */

            target.tvFlagSilver = finder.findRequiredViewAsType(source, 2131756723,
                    "field \'tvFlagSilver\'", TextView.class);
            target.tvFlagDiamond = finder.findRequiredViewAsType(source, 2131756737,
                    "field \'tvFlagDiamond\'", TextView.class);
            target.tvFlagGolden = finder.findRequiredViewAsType(source, 2131756730,
                    "field \'tvFlagGolden\'", TextView.class);


            target.llIntro = finder.findRequiredViewAsType(source, 2131756760,
                    "field \'llIntro\'", LinearLayout.class);

            target.tv_intro1 = finder.findRequiredViewAsType(source, 2131756761,
                    "field \'tv_intro1\'", TextView.class);

            target.tv_intro2 = finder.findRequiredViewAsType(source, 2131756762,
                    "field \'tv_intro2\'", TextView.class);

            target.tv_intro3 = finder.findRequiredViewAsType(source, 2131756763,
                    "field \'tv_intro3\'", TextView.class);

            target.tv_intro4 = finder.findRequiredViewAsType(source, 2131756764,
                    "field \'tv_intro4\'", TextView.class);

            target.tv_intro5 = finder.findRequiredViewAsType(source, 2131756765,
                    "field \'tv_intro5\'", TextView.class);

            /**
             * 底部使用优惠券提示
             */
            target.mTvBottomHintCoupon = finder.findRequiredViewAsType(source, 2131756286,
                    "field \'mTvBottomHintCoupon\'", TextView.class);


            // This view gets a listener but no field on the target. payView exists only so unbind
            // can clear that listener.
            view = finder.findRequiredView(source, 2131756766, "method 'onClick'");
            payView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

        }

        /**
         * Call this at most once, when the views are no longer used.
         */
        @Override
        public void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");


            // Nulls every field set in the constructor so the activity stops holding the views.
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


            // Detaches every listener added in the constructor, including the one on payView,
            // which has no target field.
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


            // This is cleared last, so the guard at the top rejects any later call.
            this.target = null;
        }
    }
}
