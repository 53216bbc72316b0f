/*
 * Binds the punch card fragment's container, the seven day/date TextView pairs, the description
 * text and the punch button, and sends button clicks to the fragment's onClick. The Binding stores
 * the button view in punchCardView so that unbind can detach its listener after nulling every
 * field. Lookups throw if an id is missing or a view has the wrong type, so a layout change
 * surfaces as soon as bind runs. unbind must run at most once, since a second call throws
 * IllegalStateException.
 */
package com.mitera.directhires.module.credit.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CreditPunchCardFragmentB$$ViewBinder<T extends CreditPunchCardFragmentB> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends CreditPunchCardFragmentB> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the fragment's field so unbind can still reach the button after
     * target.tvCreditPunchCard has been set to null.
     */
    private View punchCardView;

    /**
     * target is final because the anonymous click listener below captures it.
     */
    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      target.llCreditPunchCardContainer = finder.findRequiredViewAsType(source, R.id.ll_credit_punch_card_container, "field 'llCreditPunchCardContainer'", LinearLayout.class);
      target.tvPunchCardFirstDay = finder.findRequiredViewAsType(source, R.id.tv_punch_card_first_day, "field 'tvPunchCardFirstDay'", TextView.class);
      target.tvPunchCardFirstDate = finder.findRequiredViewAsType(source, R.id.tv_punch_card_first_date, "field 'tvPunchCardFirstDate'", TextView.class);
      target.tvPunchCardSecondDay = finder.findRequiredViewAsType(source, R.id.tv_punch_card_second_day, "field 'tvPunchCardSecondDay'", TextView.class);
      target.tvPunchCardSecondDate = finder.findRequiredViewAsType(source, R.id.tv_punch_card_second_date, "field 'tvPunchCardSecondDate'", TextView.class);
      target.tvPunchCardThirdDay = finder.findRequiredViewAsType(source, R.id.tv_punch_card_third_day, "field 'tvPunchCardThirdDay'", TextView.class);
      target.tvPunchCardThirdDate = finder.findRequiredViewAsType(source, R.id.tv_punch_card_third_date, "field 'tvPunchCardThirdDate'", TextView.class);
      target.tvPunchCardFourthDay = finder.findRequiredViewAsType(source, R.id.tv_punch_card_fourth_day, "field 'tvPunchCardFourthDay'", TextView.class);
      target.tvPunchCardFourthDate = finder.findRequiredViewAsType(source, R.id.tv_punch_card_fourth_date, "field 'tvPunchCardFourthDate'", TextView.class);
      target.tvPunchCardFifthDay = finder.findRequiredViewAsType(source, R.id.tv_punch_card_fifth_day, "field 'tvPunchCardFifthDay'", TextView.class);
      target.tvPunchCardFifthDate = finder.findRequiredViewAsType(source, R.id.tv_punch_card_fifth_date, "field 'tvPunchCardFifthDate'", TextView.class);
      target.tvPunchCardSixthDay = finder.findRequiredViewAsType(source, R.id.tv_punch_card_sixth_day, "field 'tvPunchCardSixthDay'", TextView.class);
      target.tvPunchCardSixthDate = finder.findRequiredViewAsType(source, R.id.tv_punch_card_sixth_date, "field 'tvPunchCardSixthDate'", TextView.class);
      target.tvPunchCardSeventhDay = finder.findRequiredViewAsType(source, R.id.tv_punch_card_seventh_day, "field 'tvPunchCardSeventhDay'", TextView.class);
      target.tvPunchCardSeventhDate = finder.findRequiredViewAsType(source, R.id.tv_punch_card_seventh_date, "field 'tvPunchCardSeventhDate'", TextView.class);
      target.tvCreditPunchCardDes = finder.findRequiredViewAsType(source, R.id.tv_credit_punch_card_des, "field 'tvCreditPunchCardDes'", TextView.class);
      // The button is fetched as a plain View first because the same view serves both the field
      // and the click listener. The description string names both uses if the id is missing.
      View view = finder.findRequiredView(source, R.id.tv_credit_punch_card, "field 'tvCreditPunchCard' and method 'onClick'");
      // castView then checks the view against the field's declared type, TextView, before
      // assigning it.
      target.tvCreditPunchCard = finder.castView(view, R.id.tv_credit_punch_card, "field 'tvCreditPunchCard'");
      punchCardView = view;
      // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap reaches
      // onClick once. doClick passes the tapped view through, and onClick checks its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.llCreditPunchCardContainer = null;
      target.tvPunchCardFirstDay = null;
      target.tvPunchCardFirstDate = null;
      target.tvPunchCardSecondDay = null;
      target.tvPunchCardSecondDate = null;
      target.tvPunchCardThirdDay = null;
      target.tvPunchCardThirdDate = null;
      target.tvPunchCardFourthDay = null;
      target.tvPunchCardFourthDate = null;
      target.tvPunchCardFifthDay = null;
      target.tvPunchCardFifthDate = null;
      target.tvPunchCardSixthDay = null;
      target.tvPunchCardSixthDate = null;
      target.tvPunchCardSeventhDay = null;
      target.tvPunchCardSeventhDate = null;
      target.tvCreditPunchCardDes = null;
      target.tvCreditPunchCard = null;

      // Removing the listener cuts the path from the view back to target through the anonymous
      // class. A view that outlives the binding then no longer calls into the fragment.
      punchCardView.setOnClickListener(null);
      punchCardView = null;

      this.target = null;
    }
  }
}
