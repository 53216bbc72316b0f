/*
 * A search header that toggles between two states. In the normal state mLinAnim is visible and
 * tapping the search box or tip enters search mode; in search mode mLinAnim is gone and the cancel
 * icon leaves it. Each switch plays an animation on mLinAnim, changes state only when the
 * animation ends, and then calls the SearchListener, which defaults to a no-op.
 */
package com.mitera.directhires.module.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;

public  class SearchTopView extends RelativeLayout implements View.OnClickListener{
	@BindView(R.id.top)
	LinearLayout mTop;
	@BindView(R.id.et_tip)
	EditText mEtTip;
	@BindView(R.id.et_search_key)
	EditText mEtSearchKey;
	@BindView(R.id.tv_result_empty)
	TextView mTvResultEmpty;
	@BindView(R.id.lin_anim)
	LinearLayout mLinAnim;
	@BindView(R.id.iv_cancel)
	ImageView mIvCancel;

	public SearchTopView(Context context) {
		super(context);
		initView(context);
	}

	public SearchTopView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SearchTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context){
		// Inflating with this as root attaches the layout and returns this, so the bind call below
		// fills this view's own fields.
		View view = LayoutInflater.from(context).inflate(R.layout.v_search_top,this);
		ButterKnife.bind(view,this);
		mEtSearchKey.setOnClickListener(this);
		mEtTip.setOnClickListener(this);
	}

	public void enterSearchMode() {
		// GONE means search mode is already on, so repeat calls do nothing.
		if (mLinAnim.getVisibility() == View.GONE)
		{
			return;
		}
		// Removing both click listeners stops taps during the animation from starting it again.
		mEtSearchKey.setOnClickListener(null);
		mEtTip.setOnClickListener(null);
		final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.search_top_enter);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation)
			{
				System.out.println("onAnimationStart");
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				System.out.println("onAnimationEnd");
				mLinAnim.setVisibility(View.GONE);
				mIvCancel.setOnClickListener(SearchTopView.this);
				mEtSearchKey.setHint("搜索");
				mEtSearchKey.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_search_gray, 0, 0, 0);
				listener.onSearchEnter();
				mIvCancel.setVisibility(View.VISIBLE);
				mIvCancel.setOnClickListener(SearchTopView.this);

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
				System.out.println("onAnimationRepeat");
			}
		});
		mLinAnim.startAnimation(animation);
	}
	public void exitSearchMode() {
		// VISIBLE means the normal state is already shown.
		if (mLinAnim.getVisibility() == View.VISIBLE)
		{
			return;
		}
		// The cancel icon is hidden and disarmed and the box is cleared at once, before the exit
		// animation runs.
		mIvCancel.setVisibility(View.INVISIBLE);
		mIvCancel.setOnClickListener(null);
		mEtSearchKey.setFocusable(false);
		mIvCancel.setOnClickListener(null);
		mEtSearchKey.setHint("");
		mEtSearchKey.setText("");
		mEtSearchKey.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.search_top_exit);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation)
			{
				System.out.println("onAnimationStart");

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				System.out.println("onAnimationEnd");
				mLinAnim.setVisibility(View.VISIBLE);
				// Re-arming the entry listeners only after the animation ends keeps a tap
				// mid-animation from re-entering search mode.
				mEtSearchKey.setOnClickListener(SearchTopView.this);
				mEtTip.setOnClickListener(SearchTopView.this);
				listener.onSearchExit();

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
				System.out.println("onAnimationRepeat");
			}
		});
		mLinAnim.startAnimation(animation);
	}

	@Override
	public void onClick(View v) {
		// Only iv_cancel exits; the other views that register this listener, the search box and
		// tip, enter search mode.
		switch (v.getId()){
			case R.id.iv_cancel:
				exitSearchMode();
				break;
			default:
				enterSearchMode();
				break;
		}
	}
	/**
	 * A no-op default lets the animation callbacks call the listener even when setSearchListener
	 * was never used.
	 */
	private SearchListener listener = new SearchListener() {
		@Override public void onSearchEnter() {

		}
		@Override public void onSearchExit() {

		}
	};
	public void setSearchListener(SearchListener listener){
		this.listener = listener;
	}
	public interface SearchListener{
		void onSearchEnter();
		void onSearchExit();
	}
}
