/*
 * Builds a general job dialog from options collected in a Builder. The constructor inflates the
 * layout and applies the builder, either as a custom view that replaces the default layout or as
 * title, message, extra texts, icons and two buttons that each hide when unset. It copies three
 * optional click listeners and a dismiss flag into fields. onClick routes clicks on the close icon
 * and the two buttons to those listeners. The window is centred, 270 dp wide, and as tall as its
 * content.
 */
package com.mitera.directhires.module.my.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.cityselect.view.DensityUtil;

public class JobCommonDialog extends Dialog implements View.OnClickListener {
    private TextView tvLeftButton;
    private TextView tvRightButton;
    private ImageView ivClose;

    /**
     * Read only inside initView during construction; changing the builder afterwards does not
     * affect this dialog.
     */
    private Builder builder;

    private CloseClickListener closeListener;
    private LeftClickListener leftListener;
    private RightClickListener rightListener;

    /**
     * Copied from the builder, where it starts as true, so by default every handled click closes
     * the dialog after its listener.
     */
    private boolean dismissOnClick;

    public JobCommonDialog(Context context, Builder builder) {
        super(context, R.style.nameDialog);
        this.builder = builder;
        // All setup runs here rather than in onCreate, so the content and window size exist before
        // the first show.
        initView(context);
    }

    private void initView(Context context) {
        View view = getLayoutInflater().inflate(R.layout.dialog_job_common, null);
        LinearLayout mDefaultLayout = (LinearLayout) view.findViewById(R.id.layout_default);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        ImageView ivTitle = (ImageView) view.findViewById(R.id.iv_main_title);
        TextView tvSubText = (TextView) view.findViewById(R.id.tv_sub_text);
        TextView tvExtra = (TextView) view.findViewById(R.id.tv_extra);
        tvLeftButton = (TextView) view.findViewById(R.id.tv_left);
        tvRightButton = (TextView) view.findViewById(R.id.tv_right);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ImageView ivShowClose = (ImageView) view.findViewById(R.id.iv_show_close);
        LinearLayout mCustomLayout = (LinearLayout) view.findViewById(R.id.layout_custom_container);

        //是否是自定义布局
        View customeView = builder.getCustomView();
        // A custom view replaces the whole default layout, so none of the text, icon, colour or
        // button settings below are applied.
        if (customeView != null) {
            mDefaultLayout.setVisibility(View.GONE);
            mCustomLayout.addView(customeView);
        } else {
            // From here on, a zero resource id, colour or size means the layout's own value is
            // kept. Nonzero sizes go to setTextSize, which treats the number as sp.
            if (builder.closeIconRes != 0) ivClose.setImageResource(builder.closeIconRes);
            if (builder.iconRes != 0) {
                ivTitle.setVisibility(View.VISIBLE);
                ivTitle.setImageResource(builder.iconRes);
            } else {
                ivTitle.setVisibility(View.GONE);
            }

            // TextUtils.isEmpty treats null and "" alike, so each optional text view is hidden
            // unless it has real text.
            if (!TextUtils.isEmpty(builder.title)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(builder.title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(builder.message)) {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(builder.message);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
            if (builder.showCloseIcon) {
                ivShowClose.setVisibility(View.VISIBLE);
            } else {
                ivShowClose.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(builder.subText)) {
                tvSubText.setText(builder.subText);
                tvSubText.setVisibility(View.VISIBLE);
            } else {
                tvSubText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(builder.extraText)) {
                tvExtra.setVisibility(View.VISIBLE);
                tvExtra.setText(builder.extraText);
            } else {
                tvExtra.setVisibility(View.GONE);
            }

            //设置标题字号
            if (builder.titleSize != 0) tvTitle.setTextSize(builder.titleSize);
            //设置标题字体颜色
            if (builder.titleColor != 0) tvTitle.setTextColor(builder.titleColor);
            //设置提示信息字号
            if (builder.messageSize != 0) tvMessage.setTextSize(builder.messageSize);
            //设置提示信息字体颜色
            if (builder.messageColor != 0) tvMessage.setTextColor(builder.messageColor);

            // A button with no text is hidden, so a builder with only leftText shows just the left
            // button.
            if (TextUtils.isEmpty(builder.leftText)) {
                tvLeftButton.setVisibility(View.GONE);
            } else {
                tvLeftButton.setVisibility(View.VISIBLE);
                tvLeftButton.setText(builder.leftText);
            }

            if (TextUtils.isEmpty(builder.rightText)) {
                tvRightButton.setVisibility(View.GONE);
            } else {
                tvRightButton.setVisibility(View.VISIBLE);
                tvRightButton.setText(builder.rightText);
            }
            //右侧按钮颜色
            if (builder.leftBackgroundRes != 0) tvRightButton.setBackgroundResource(builder.leftBackgroundRes);
            //右侧字体颜色
            if (builder.rightTextColor != 0) tvRightButton.setTextColor(builder.rightTextColor);
        }
        // Listeners are attached in both branches, so even with a custom view the close icon and
        // buttons from the inflated layout stay wired to onClick.
        ivClose.setOnClickListener(this);
        tvLeftButton.setOnClickListener(this);
        tvRightButton.setOnClickListener(this);

        dismissOnClick = builder.shouldDismissOnClick();
        closeListener = builder.closeClickListener;
        leftListener = builder.leftClickListener;
        rightListener = builder.rightClickListener;

        setContentView(view);
        // The single cancelable flag controls both the back key and touches outside the window,
        // and it is false unless setCancelable2 was called.
        setCancelable(builder.isCancelable());
        setCanceledOnTouchOutside(builder.isCancelable());
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is 270 dp converted by DensityUtil.dp2px, and the height follows the content.
        window.setLayout((int) DensityUtil.dp2px(context, 270.0F), ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    @Override
    public void onClick(View v) {
        // Each branch runs its listener first, skipping it when null, and only then dismisses if
        // dismissOnClick is set. Clicks from any other view are ignored.
        if (v.equals(tvLeftButton)) {
            if (leftListener != null) leftListener.onClick(v);
            if (dismissOnClick)dismiss();
        } else if (v.equals(tvRightButton)) {
            if (rightListener != null) rightListener.onClick(v);
            if (dismissOnClick)dismiss();
        } else if (v.equals(ivClose)) {
            if (closeListener != null) closeListener.onClick(v);
            if (dismissOnClick)dismiss();
        }
    }

    @Override
    public void show() {
        // Any exception from super.show() is printed and not rethrown, so the caller gets no sign
        // that the dialog failed to appear.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects options through setters that each return the builder, so calls can be chained.
     * Fields without a setter keep Java defaults: null texts, zero ids and colours, false flags.
     * initView reads these as "keep the layout value" or "hidden".
     */
    public static class Builder {
        private Context context;
        private String title;//对话框标题
        private String subText;
        private String extraText;
        private String message;//提示信息
        private String leftText;//左侧按钮文本
        private String rightText;//右侧按钮文本
        private boolean cancelable;// 是否可以按返回键取消

        //DialogTitle 属性
        private int titleSize;
        private int titleColor;

        //Message 属性
        private int messageSize;
        private int messageColor;

        //对话框自定义布局
        private View customView;
        private int iconRes;
        private int rightTextColor;//右侧按钮字体颜色
        private int leftBackgroundRes;//右侧按钮背景
        private int closeIconRes;//右上角关闭图标设置
        private boolean showCloseIcon;//是否显示关闭按钮
        private int gravity = Gravity.CENTER;

        private LeftClickListener leftClickListener;
        private RightClickListener rightClickListener;
        private CloseClickListener closeClickListener;

        //点击按钮后是否dismiss dialog
        private boolean dismissOnClickFlag = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCloseListener(CloseClickListener listener) {
            this.closeClickListener = listener;
            return this;
        }

        public Builder setLeftListener(LeftClickListener listener) {
            this.leftClickListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Stores the flag read by isCancelable, which initView applies to both back-key and
         * outside-touch cancelling.
         */
        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current state; the builder can be
         * reused for another one.
         */
        public JobCommonDialog build() {
            return new JobCommonDialog(this.context, this);
        }

        public Builder setSubText(String subText) {
            this.subText = subText;
            return this;
        }

        public boolean isCancelable() {
            return this.cancelable;
        }

        public View getCustomView() {
            return customView;
        }

        public Builder setLeftText(String text) {
            this.leftText = text;
            return this;
        }

        /**
         * Read once by initView; the flag starts as true.
         */
        public boolean shouldDismissOnClick() {
            return dismissOnClickFlag;
        }
    }

    /** 点击不同按钮运行接口  **/
    public interface CloseClickListener {
        /**
         * Receives the clicked close view; it runs before any dismiss.
         */
        void onClick(View view);
    }

    public interface LeftClickListener {
        void onClick(View view);
    }

    public interface RightClickListener {
        void onClick(View view);
    }
}
