/*
 * Shows a configurable message dialog with a title, content text, cancel and confirm buttons, an
 * optional middle button, an optional top-right image button, and a dark or light colour scheme. A
 * caller either fills a DialogBuilder and passes it to createAndShow, which copies each builder
 * field onto a new dialog and shows it, or creates the dialog directly, chains the setters and
 * calls showDialog. getLayoutId picks the layout from titleStyle. initViews looks up the views,
 * applies the hide type and the right button, and then calls applyStyle. onResume pushes the
 * stored texts into the views, wires the button clicks and, if requested, blocks cancelling;
 * dismissal is forwarded to dismissCallback.
 */
package me.goldze.mvvmhabit.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import me.goldze.mvvmhabit.utils.StringUtils;

import java.io.Serializable;

import me.goldze.mvvmhabit.R;

/**
 * Describe:dialog封装
 */

public class CommonDialog extends BaseDialogFragment {
    // 深色样式
    public static final int STYLE_DARK = 256;
    // 浅色样式
    public static final int STYLE_LIGHT = 512;

    /**
     * Called from onDismiss after the base class has handled the dismissal, so it runs however the
     * dialog closes: a button, back, an outside touch or code.
     */
    public DismissListener dismissCallback;
    private String title;
    private String content;
    private SpannableStringBuilder contentSpannable;
    private String cancelName;//取消键名称
    private String middleName;//中间键名称
    private String confirmName;//确认键名称
    public View.OnClickListener confirmListener;
    public View.OnClickListener contentListener;
    public View.OnClickListener cancelListener;
    public View.OnClickListener middleListener;
    public View.OnClickListener rightBtnClickListener;
    /**
     * Zero selects R.layout.dialog_common and any other value selects R.layout.dialog_common_2, so
     * it must be set before the view is inflated.
     */
    public int titleStyle;
    /**
     * applyStyle only recognises STYLE_DARK and STYLE_LIGHT; with any other value the layout's own
     * colours stay, but the explicit colour overrides still apply.
     */
    public int style = STYLE_DARK;
    /**
     * When false, onResume disables back-key cancel and outside-touch cancel and also consumes the
     * back key.
     */
    public boolean userCancelable = true;
    public boolean titleBold = false;
    @ColorInt
    public int titleTextColorRes = 0;//标题颜色
    @ColorInt
    public int contentTextColorRes = 0;//内容颜色
    /**
     * initViews checks only HIDE_CANCEL; every other value, HIDE_CONFIRM included, shows both
     * cancel and confirm.
     */
    private int hideType = 0;
    /**
     * Governs the cancel, confirm and middle buttons only; the content view never dismisses, and
     * the right button always dismisses.
     */
    private boolean autoDismiss = true;
    public TextView titleView;
    public TextView contentView;
    public TextView cancelView;
    public TextView middleView;
    public TextView confirmView;
    public ConstraintLayout contentLayout;
    public ImageButton rightButton;
    /**
     * A resource id given to setBackgroundResource on horizonLine, used only when greater than 0.
     */
    private int horizonColorRes = 0;
    public View horizonLine;
    public View verticalLine;
    public View verticalLine2;
    @ColorInt
    public int confirmTextColor;
    @ColorInt
    public int cancelTextColor;
    @DrawableRes
    private int rightBtnRes;


    public static final int HIDE_CANCEL = 1;
    public static final int HIDE_CONFIRM = 2;


    /**
     * Sets the scheme colours first and the explicit overrides afterwards, so an override always
     * wins over the style. The divider lines and middleView are null-checked because a layout may
     * lack them; the title, content, cancel and content-layout views are used without checks.
     */
    private void applyStyle() {
        if (style == STYLE_DARK) {
            // Dark style paints the dividers with R.color.divide_line and all texts except confirm
            // in white, on the less-round rectangle background.
            int dividerColore = getContext().getResources().getColor(R.color.divide_line);
            if(horizonLine!=null){
                horizonLine.setBackgroundColor(dividerColore);
            }
            if(verticalLine!=null){
                verticalLine.setBackgroundColor(dividerColore);
            }
            if(verticalLine2!=null){
                verticalLine2.setBackgroundColor(dividerColore);
            }

            titleView.setTextColor(Color.WHITE);
            contentView.setTextColor(Color.WHITE);
            cancelView.setTextColor(Color.WHITE);
            if (middleView != null) {
                middleView.setTextColor(Color.WHITE);
            }
            contentLayout.setBackgroundResource(R.drawable.tv_bg_less_round_rectangle);
        } else if (style == STYLE_LIGHT) {

            // Light style uses R.color.gray for the dividers and R.color.text_color_gray for the
            // texts, on the white radius-5 background.
            int dividerColore = getContext().getResources().getColor(R.color.gray);
            if(horizonLine!=null){
                horizonLine.setBackgroundColor(dividerColore);
            }
            if(verticalLine!=null){
                verticalLine.setBackgroundColor(dividerColore);
            }
            if(verticalLine2!=null){
                verticalLine2.setBackgroundColor(dividerColore);
            }

            titleView.setTextColor(getResources().getColor(R.color.text_color_gray));
            contentView.setTextColor(getResources().getColor(R.color.text_color_gray));
            cancelView.setTextColor(getResources().getColor(R.color.text_color_gray));
            if (middleView != null) {
                middleView.setTextColor(getResources().getColor(R.color.text_color_gray));
            }
            contentLayout.setBackgroundResource(R.drawable.bg_white_radius_5);
        }

        // Runs after the style branch, so a given resource replaces the style's divider colour,
        // but only on the horizontal line.
        if (horizonColorRes > 0) {
            horizonLine.setBackgroundResource(horizonColorRes);
        }

        if (confirmTextColor != 0) {
            confirmView.setTextColor(confirmTextColor);
        }
        if (cancelTextColor != 0) {
            cancelView.setTextColor(cancelTextColor);
        }

        if (titleBold) {
            // Fake bold is drawn by the paint, so the layout's typeface is kept.
            titleView.getPaint().setFakeBoldText(true); // 加粗
        }
        if (titleTextColorRes != 0) {
            titleView.setTextColor(titleTextColorRes);
        }

        if (contentTextColorRes != 0) {
            contentView.setTextColor(contentTextColorRes);
        }

    }


    /**
     * Returns null without showing anything if either argument is null. Middle-button settings
     * have no builder field, so they can only be set on the returned dialog through setMiddleName
     * and setMiddleListener. A builder's cancelAble defaults to false, so dialogs made this way
     * are not cancelable unless cancelAble(true) is called.
     */
    public static CommonDialog createAndShow(FragmentManager fm, DialogBuilder build) {
        if (fm == null || build == null) {
            return null;
        }
        CommonDialog dialog = new CommonDialog();

        dialog.title = build.title;
        dialog.content = build.content;
        dialog.contentSpannable = build.contentSpannable;
        dialog.style = build.style;
        dialog.titleStyle = build.titleStyle;
        dialog.hideType = build.hideType;
        dialog.confirmName = build.comfirmName;
        dialog.cancelName = build.cancelName;
        dialog.confirmListener = build.comfirmListener;
        dialog.contentListener = build.conContentListener;
        dialog.cancelListener = build.cancelListener;
        dialog.userCancelable = build.cancelAble;
        dialog.confirmTextColor = build.comfirmTvColor;
        dialog.cancelTextColor = build.cancelTvColor;
        dialog.rightBtnClickListener = build.rightBtnClickListener;
        dialog.rightBtnRes = build.rightBtnRes;
        dialog.dismissCallback = build.dismissListener;
        dialog.horizonColorRes = build.horizonColorRes;
        dialog.titleBold = build.titleTextStyle;
        dialog.autoDismiss = build.autoDismiss;

        dialog.titleTextColorRes = build.titleTextColorRes;
        dialog.contentTextColorRes = build.contentTextColorRes;

        // An empty or null builder tag falls back to "COMMON_DIALOG"; for example tag("") shows
        // under "COMMON_DIALOG" and tag("exit") shows under "exit".
        dialog.show(fm, StringUtils.isEmpty(build.tag) ? "COMMON_DIALOG" : build.tag);
        return dialog;
    }

    /**
     * Called from every onResume, so each call replaces the previous listeners rather than adding
     * more. Cancel dismisses before running its listener, while confirm and middle run their
     * listener first and dismiss afterwards. A confirm listener can therefore still read the
     * dialog's views before they go away.
     */
    public void setClickListeners() {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoDismiss) {
                    dismissAllowingStateLoss();
                }
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                if (autoDismiss) {
                    dismissAllowingStateLoss();
                }
            }
        });
        if (middleView != null) {
            middleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (middleListener != null) {
                        middleListener.onClick(v);
                    }
                    if (autoDismiss) {
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
        // Content clicks only forward to contentListener and never dismiss, whatever autoDismiss
        // holds.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentListener != null) {
                    contentListener.onClick(v);
                }
            }
        });
    }

    /**
     * 点击取消、确认或中间按钮后是否自动关闭dialog
     */
    public CommonDialog setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public CommonDialog setCancelName(String cancelName) {
        this.cancelName = cancelName;
        return this;
    }

    public CommonDialog setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CommonDialog setConfirmName(String confirmName) {
        this.confirmName = confirmName;
        return this;
    }

    public CommonDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonDialog setContentListener(View.OnClickListener contentListener) {
        this.contentListener = contentListener;
        return this;
    }

    public CommonDialog setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
        return this;
    }

    public CommonDialog setMiddleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public CommonDialog setMiddleListener(View.OnClickListener middleListener) {
        this.middleListener = middleListener;
        return this;
    }

    public CommonDialog setDialogStyle(int style) {
        this.style = style;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setTitleStyle(int titleStyle) {
        this.titleStyle = titleStyle;
        return this;
    }

    public CommonDialog setHideType(int hideType) {
        this.hideType = hideType;
        return this;
    }


    public interface DismissListener {
        void onDismiss(DialogInterface dialog);
    }

    public void showDialog(FragmentManager fm) {
        // Uses the class name as the fragment tag, unlike createAndShow's "COMMON_DIALOG" default.
        this.show(fm, this.getClass().getName());
    }

    @Override
    public int getAnimationStyle() {
        return R.style.CommonDialogAnimation;
    }

    @Override
    public int getLayoutId() {
        return titleStyle == 0 ? R.layout.dialog_common : R.layout.dialog_common_2;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base handling runs first; the callback then receives the same DialogInterface.
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Texts are reapplied on every resume, so a setter called while the dialog is open takes
        // effect at the next resume. Empty or null strings are skipped, which leaves the layout's
        // default text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        // Set after the plain content, so a spannable replaces any content string.
        // LinkMovementMethod lets clickable spans inside it react to taps.
        if (contentSpannable != null) {
            contentView.setText(contentSpannable);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(confirmName)) {
            confirmView.setText(confirmName);
        }
        if (!TextUtils.isEmpty(cancelName)) {
            cancelView.setText(cancelName);
        }
        // The middle button and its divider appear only when a non-empty middleName is set;
        // nothing here hides them again if the name is later cleared.
        if (!TextUtils.isEmpty(middleName)) {
            middleView.setText(middleName);
            middleView.setVisibility(View.VISIBLE);
            verticalLine2.setVisibility(View.VISIBLE);
        }
        setClickListeners();
        // When userCancelable is true nothing is changed, so the dialog keeps its default cancel
        // behaviour.
        if (!userCancelable) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for back swallows the key; other keys return false and are
                    // handled normally.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    @Override
    public void initViews() {
        titleView = findView(R.id.tv_title);
        contentView = findView(R.id.tv_content);
        cancelView = findView(R.id.tv_cancel);
        middleView = findView(R.id.tv_middleBtn);
        confirmView = findView(R.id.tv_confirm);
        contentLayout = findView(R.id.lLay_content);
        rightButton = findView(R.id.rightBtn);
        horizonLine = findView(R.id.horizonLine);
        verticalLine = findView(R.id.verticalLine);
        verticalLine2= findView(R.id.verticalLine2);

        // Hiding cancel also hides the divider between the buttons, leaving confirm alone on its
        // row.
        if (hideType == HIDE_CANCEL) {
            cancelView.setVisibility(View.GONE);
            if(verticalLine!=null){
                verticalLine.setVisibility(View.GONE);
            }
            confirmView.setVisibility(View.VISIBLE);
        } else {
            if(verticalLine!=null){
                verticalLine.setVisibility(View.VISIBLE);
            }

            cancelView.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.VISIBLE);
        }

        // The right button is optional in the layout. Without a positive rightBtnRes it is hidden
        // and its click listener is removed.
        if (rightButton != null) {
            if (rightBtnRes > 0) {
                rightButton.setBackgroundResource(rightBtnRes);
                rightButton.setVisibility(View.VISIBLE);
                if (rightBtnClickListener != null) {
                    rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs the listener and then always dismisses, with no autoDismiss
                            // check.
                            rightBtnClickListener.onClick(v);
                            dismissAllowingStateLoss();
                        }
                    });
                }
            } else {
                rightButton.setVisibility(View.GONE);
                rightButton.setOnClickListener(null);
            }
        }
        applyStyle();
    }


    /**
     * Holds the settings for createAndShow, which copies each field it uses onto the dialog one
     * for one.
     */
    public static class DialogBuilder implements Serializable {
        public DismissListener dismissListener;
        private String title;
        private String tag;
        private String content;
        private SpannableStringBuilder contentSpannable;
        private String cancelName;//取消键名称
        private String comfirmName;//确认键名称
        private View.OnClickListener comfirmListener;
        private View.OnClickListener conContentListener;
        private View.OnClickListener cancelListener;
        public View.OnClickListener rightBtnClickListener;
        /**
         * Defaults to false here, unlike the dialog's own userCancelable, which starts as true.
         */
        private boolean cancelAble;
        private int style = STYLE_DARK;
        /**
         * Zero means no override, matching the checks in applyStyle.
         */
        private int comfirmTvColor = 0;
        private int cancelTvColor = 0;
        private int hideType;
        private int titleStyle;

        /**
         * Same default as the dialog, so the buttons dismiss unless autoDismiss(false) is called.
         */
        private boolean autoDismiss = true;
        private int horizonColorRes;
        @DrawableRes
        private int rightBtnRes;
        private boolean titleTextStyle;//标题文字加粗

        @ColorInt
        public int titleTextColorRes = 0;//标题颜色
        @ColorInt
        public int contentTextColorRes = 0;//内容颜色

        public DialogBuilder rightBtnBackgroundRes(@DrawableRes int res) {
            this.rightBtnRes = res;
            return this;
        }

        public DialogBuilder titleTextColorRes(@ColorInt int res) {
            this.titleTextColorRes = res;
            return this;
        }

        public DialogBuilder contentTextColorRes(@ColorInt int res) {
            this.contentTextColorRes = res;
            return this;
        }

        public DialogBuilder rightBtnClickListener(View.OnClickListener listener) {
            this.rightBtnClickListener = listener;
            return this;
        }

        public DialogBuilder showCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public DialogBuilder titleTextStyle(boolean titleTextStyle) {
            this.titleTextStyle = titleTextStyle;
            return this;
        }

        private boolean showCancel;

        public DialogBuilder horizonColorRes(int res) {
            this.horizonColorRes = res;
            return this;

        }

        public DialogBuilder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public DialogBuilder dismissListener(DismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public DialogBuilder tag(String tag) {
            this.tag = tag;
            return this;
        }
        public DialogBuilder cancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public DialogBuilder title(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Stored as contentSpannable, which replaces any plain content and gets link handling in
         * onResume.
         */
        public DialogBuilder contentSpannel(SpannableStringBuilder spannable) {
            this.contentSpannable = spannable;
            return this;
        }

        public DialogBuilder cancelName(String cancelName) {
            this.cancelName = cancelName;
            return this;
        }

        public DialogBuilder comfirmName(String comfirmName) {
            this.comfirmName = comfirmName;
            return this;
        }

        public DialogBuilder comfirmListener(View.OnClickListener comfirmListener) {
            this.comfirmListener = comfirmListener;
            return this;
        }

        public DialogBuilder cancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public DialogBuilder conContentListener(View.OnClickListener conContentListener) {
            this.conContentListener = conContentListener;
            return this;
        }


        public DialogBuilder style(int style) {
            this.style = style;
            return this;
        }

        public DialogBuilder comfirmTvColor(@ColorInt int comfirmTvColor) {
            this.comfirmTvColor = comfirmTvColor;
            return this;
        }

        public DialogBuilder cancelTvColor(@ColorInt int cancelTvColor) {
            this.cancelTvColor = cancelTvColor;
            return this;
        }

        /**
         * Pass CommonDialog.HIDE_CANCEL to hide the cancel button; other values show both buttons.
         */
        public DialogBuilder hideType(int hideType) {
            this.hideType = hideType;
            return this;
        }
        /**
         * Zero keeps dialog_common; any other value switches to dialog_common_2.
         */
        public DialogBuilder titleStyle(int titleStyle) {
            this.titleStyle = titleStyle;
            return this;
        }

    }

}
