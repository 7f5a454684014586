/*
 * Shows an inflated layout as an overlay window through the WindowManager, in a small or a large
 * variant, and lets the user drag it with one finger, pinch it to resize it, tap it or close it.
 * setLayout must run first: it inflates contentView, binds the child views and installs the touch
 * listener. showFloatView then sizes the window from the width and scale stored in SpHelper and
 * adds it. The touch handler moves or resizes the window by changing the static windowParams and
 * calls applyScale to resize text and icons. On finger lift it writes the width and scale back to
 * SpHelper for the next showFloatView.
 */
package com.pelrivia.zktimeszlp.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrivia.zktimeszlp.R;

import data.local.store.prefs.SpHelper;
import shared.base.common.utils.DensityUtils;

/**
 * The window that showFloatView adds is contentView, not this View; this object holds the
 * overlay's state and handlers.
 */
public class FloatView extends View {
    public ImageView iconSmall;
    public View layoutSmall;
    public View layoutLarge;
    public TextView contentSmall;
    public TextView msSmall;
    public ImageView closeButtonSmall;
    public TextView title;
    public ImageView icon;
    public TextView content;
    public TextView ms;
    public ImageView closeButton;
    public View contentView;

    /**
     * Multiplier relative to baseWidth: during a pinch the window width is baseWidth * scale, and
     * each move event changes it by SCALE_STEP.
     */
    private float scale = 1f;
    private static final float SCALE_STEP = 0.01f;

    private float baseScale = 1f;

    private Context context;
    private boolean showing = false;
    /**
     * Static, so every FloatView instance shares and changes the same layout params; the
     * constructor creates them only once.
     */
    private static WindowManager.LayoutParams windowParams;
    private WindowManager windowManager;
    /**
     * Raw coordinates of the previous touch event, set at the end of onTouch, so each move shifts
     * the window by the distance travelled since the last event.
     */
    private float lastTouchX;
    private float lastTouchY;
    private float touchRawX;
    private float touchRawY;
    /**
     * Raw position at ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    private float downRawX;
    private float downRawY;

    private static final String LOG_TAG = "FloatWindow";

    /**
     * 0 idle, 1 dragging with one finger, 2 pinching with two.
     */
    private int touchMode;
    /**
     * Upper bound for the pinch width; the constructor replaces this value with the screen width
     * minus 50.
     */
    private float maxWidth = 1050f;
    /**
     * Width at which a pinch snaps to the small layout; showFloatView sets it to the small window
     * width when no width is saved.
     */
    public float smallWidth = 450f;
    private int baseWidth = 450;//基础宽度
    /**
     * Recorded only when the second finger goes down and not updated on moves, so scale keeps
     * stepping up on each move while the fingers stay farther apart than at the start.
     */
    private float pinchSpacing;
    private RelativeLayout root;

    // 计算两个触点之间的距离
    private float measureSpacing(MotionEvent event) {
        // Uses pointers 0 and 1, so the event must carry at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Last window width, stored as "width" on finger lift while the large layout is visible.
     */
    private int savedWidth = 450; // 记录保存的宽度

    /**
     * Looks up views inside contentView, so it must run after inflation; both close buttons notify
     * finishFloatListener before removing the window.
     */
    private void initViews() {
        root = contentView.findViewById(R.id.root);
        layoutSmall = contentView.findViewById(R.id.layout_01);
        layoutLarge = contentView.findViewById(R.id.layout_02);

        contentSmall = contentView.findViewById(R.id.tv_content_s);
        content = contentView.findViewById(R.id.tv_content);
        msSmall = contentView.findViewById(R.id.tv_ms_s);
        ms = contentView.findViewById(R.id.tv_ms);

        title = contentView.findViewById(R.id.tv_title);

        icon = contentView.findViewById(R.id.iv_icon);
        iconSmall = contentView.findViewById(R.id.iv_icon_s);

        closeButton = contentView.findViewById(R.id.iv_close);
        closeButtonSmall = contentView.findViewById(R.id.iv_close_s);

        closeButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                if (finishFloatListener != null) {
                    finishFloatListener.onFinish(view);
                }
                FloatView.this.removeFloatView();
            }
        });

        closeButtonSmall.setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                if (finishFloatListener != null) {
                    finishFloatListener.onFinish(view);
                }
                FloatView.this.removeFloatView();
            }
        });
    }

    private FloatListener floatListener;

    // 根据缩放比例调整字体大小
    private void applyScale(float scale) {
        Log.d("TAG", "scale====" + scale);
        // Screens at least 1440 px wide use the smaller base sizes. The small layout gets fixed
        // sizes whatever the scale; the large layout multiplies its base size by scale, e.g. scale
        // 1.5 on a 1080 px screen gives 22 * 1.5 = 33 sp content text.
        int width = DensityUtils.getScreenWidth(context);
        int large1000 = 22;
        int large1440 = 19;
        int small1440 = 10;
        int small1000 = 18;

        if (layoutSmall.getVisibility() == View.VISIBLE) {

            if (width >= 1440) {
                contentSmall.setTextSize(small1440);
                msSmall.setTextSize(small1440);
            } else {
                contentSmall.setTextSize(small1000);
                msSmall.setTextSize(small1000);
            }


        } else {
            if (width >= 1440) {
                content.setTextSize(large1440 * scale);
                ms.setTextSize(large1440 * scale);
            } else {
                content.setTextSize(large1000 * scale);
                ms.setTextSize(large1000 * scale);
            }
            // Title and icons follow scale only below 1.6 and keep their last size above that.
            // From 1.3 the title base drops from 14 to 12, e.g. scale 1.4 gives 16.8 sp instead of
            // 19.6.
            if (scale < 1.6) {
                if (scale < 1.3) {
                    title.setTextSize(14 * scale);
                } else {
                    title.setTextSize(12 * scale);
                }
                icon.setScaleX(scale);
                icon.setScaleY(scale);
                closeButton.setScaleX(scale);
                closeButton.setScaleY(scale);

            }
        }


    }

    // 更新窗口位置
    private void updateWindowPosition() {
        // Adds the raw pointer movement since the previous event to the window offset; with LEFT |
        // TOP gravity, x and y are distances from the top-left corner.
        windowParams.x = Math.round(windowParams.x + touchRawX - lastTouchX);
        windowParams.y = Math.round(windowParams.y + touchRawY - lastTouchY);

        windowManager.updateViewLayout(contentView, windowParams);
    }

    // 移除FloatWindow的方法
    public void removeFloatView() {
        if (contentView != null) {
            windowManager.removeView(contentView);
            showing = false;
        }
    }

    //返回FloatWindow的状态
    public boolean isShowing() {
        return showing;
    }

    public void showFloatView() {
        if (contentView != null) {
            // 根据保存的宽度来显示不同尺寸的悬浮窗

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            } else {
                windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
            // A stored width of 0 means the small layout was last shown or nothing was saved; any
            // other value restores the large layout at that width.
            int width = SpHelper.getInstance().getInt("width",0);
            int large1440 = 19;
            int small1440 = 10;
            if (width==0){
                if (DensityUtils.getScreenWidth(context)>=1440){
                    contentSmall.setTextSize(small1440);
                    msSmall.setTextSize(small1440);
                    // On screens 1440 px or wider the small window gets 50 px of extra width.
                    windowParams.width = layoutSmall.getLayoutParams().width+50;
                }else {
                    contentSmall.setTextSize(large1440);
                    msSmall.setTextSize(large1440);
                    windowParams.width = layoutSmall.getLayoutParams().width;
                }
                layoutLarge.setVisibility(View.GONE);
                layoutSmall.setVisibility(View.VISIBLE);
                windowParams.height = layoutSmall.getLayoutParams().height;

                // The small width also becomes baseWidth, so scale 1 matches the small window and
                // a later pinch starts from it.
                smallWidth = windowParams.width;
                baseWidth = windowParams.width;
                savedWidth = windowParams.width;

            }else {
                float scale = SpHelper.getInstance().getFloat("scale",0f);

                layoutLarge.setVisibility(View.VISIBLE);
                layoutSmall.setVisibility(View.GONE);
                // Without a saved scale it is derived from the saved width, e.g. width 900 with
                // baseWidth 450 gives scale 2.
                if (scale==0){
                     this.scale = width / (float) baseWidth;
                     applyScale(this.scale);
                }else {
                    this.scale = scale;
                    applyScale(this.scale);
                }

                windowParams.width =  width;
                savedWidth = width;
                // The large window keeps a 2:1 width-to-height ratio.
                windowParams.height =  width/2;

            }

            windowParams.format = PixelFormat.RGBA_8888;
            // FLAG_NOT_FOCUSABLE leaves key input to the windows behind the overlay.
            windowParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            windowParams.alpha = 1.0f;
            windowParams.gravity = Gravity.LEFT | Gravity.TOP;
            // Each show places the window at the top-left corner; the dragged position is not
            // restored.
            windowParams.x = 0;
            windowParams.y = 0;

            windowManager.addView(contentView, windowParams);

            showing = true;
        }
    }

    public interface FinishFloatListener {
        void onFinish(View view);
    }

    private FinishFloatListener finishFloatListener;

    public void setFinishFloatListener(FinishFloatListener listener) {

        finishFloatListener = listener;
    }

    /**
     * Replaces contentView with a fresh inflation; showFloatView does nothing until this has run.
     */
    public void setLayout(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        initViews();
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Raw coordinates are relative to the screen, so moving the window does not shift
                // them the way view-relative coordinates would.
                touchRawX = event.getRawX();
                touchRawY = event.getRawY();
                // Masking strips the pointer index that ACTION_POINTER_DOWN and ACTION_POINTER_UP
                // carry in their upper bits.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    // A second finger puts the view into pinch mode (2)
                    // and records the starting spacing between pointers 0 and 1.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        touchMode = 2;
                        pinchSpacing = measureSpacing(event);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        touchMode = 1;
                        downRawX = touchRawX;
                        downRawY = touchRawY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (touchMode == 1) {
                            updateWindowPosition();
                        } else if (touchMode == 2) {
                            float distance = measureSpacing(event);
                            if (distance > pinchSpacing) {


                                // 放大操作


                                scale = scale + SCALE_STEP;
                            } else if (distance < pinchSpacing) {


                                // 缩小操作

                                scale = scale - SCALE_STEP;
                            }
                            Log.e(LOG_TAG, "onTouch: scale::::"+scale );
                            //根据缩放比例更新窗口大小并调整字体大小
                            float width = baseWidth * scale;
                            Log.e(LOG_TAG, "onTouch: width::::"+width );
                            // Clamps at maxWidth and recomputes scale so that further growth does
                            // not build up past the limit.
                            if (width >= maxWidth) {
                                width = maxWidth;
                                scale = maxWidth / baseWidth;
                                Log.e(LOG_TAG, "onTouch: 状态3:::"+scale );
                            } else {
                                // More than 2 px below smallWidth switches to the small layout.
                                // Within 2 px it only clamps and keeps the current layout. At or
                                // above smallWidth the large layout is shown.
                                if (width < smallWidth - 2) {
                                    layoutSmall.setVisibility(View.VISIBLE);
                                    layoutLarge.setVisibility(View.GONE);
                                    width = smallWidth;
                                    scale = width / baseWidth;
                                } else if (width < smallWidth) {
                                    width = smallWidth;
                                    scale = width / baseWidth;

                                    Log.e(LOG_TAG, "onTouch: 状态1：：："+scale );
                                } else {

                                    layoutSmall.setVisibility(View.GONE);
                                    layoutLarge.setVisibility(View.VISIBLE);
                                    Log.e(LOG_TAG, "onTouch: 状态2:"+scale );
                                }
                            }

                            baseScale = scale;

                            // Shrinks the content slightly below full size, e.g. scale 1.5 gives
                            // 1.49 / 1.5, about 0.993.
                            contentView.setScaleX((scale - SCALE_STEP)/ scale);
                            contentView.setScaleY((scale - SCALE_STEP)/ scale);

                            windowParams.width = (int) width;
                            // Height stays half the width, like the large window in showFloatView.
                            windowParams.height = (int) width / 2;
                            savedWidth = (int) width;
                            windowManager.updateViewLayout(contentView,windowParams);
                            applyScale(scale);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // A lift less than 3 px from the down point on both axes counts as a
                        // click.
                        if (Math.abs(touchRawX - downRawX) < 3
                                && Math.abs(touchRawY - downRawY) < 3) {
                            if (floatListener != null) {
                                floatListener.onFloatClick(view);
                            }
                        }

                        // Saving 0 while the small layout is visible makes the next showFloatView
                        // pick the small window.
                        if (layoutSmall.getVisibility() == View.VISIBLE){
                            SpHelper.getInstance().putInt("width",0);
                        }else {
                            SpHelper.getInstance().putInt("width",savedWidth);

                        }
                        SpHelper.getInstance().putFloat("scale",scale);

                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting either finger ends pinch mode, and dragging does not resume
                        // until a new ACTION_DOWN.
                        touchMode = 0;
                        break;
                }

                // Stored after every event, including ACTION_DOWN, so the first move is measured
                // from the press point.
                lastTouchX = touchRawX;
                lastTouchY = touchRawY;
                // Returning true consumes each event, so contentView receives the whole gesture.
                return true;
            }
        });

    }

    public interface FloatListener {
        void onFloatClick(View view);
    }

    public void setOnFloatListener(FloatListener listener) {
        floatListener = listener;
    }

    public FloatView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowParams == null) {
            windowParams = new WindowManager.LayoutParams();
        }
        this.context = context;
        // Replaces the field's initial value, so the pinch limit depends on the device's screen
        // width.
        maxWidth = DensityUtils.getScreenWidth(context)-50;
    }

}
