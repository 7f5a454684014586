/*
 * Refreshes a clock or countdown display on each tick and plays its timed sounds. updateTimeViews
 * writes the four time parts into the page binding, then calls playAlarmSound. playAlarmSound
 * checks those parts against fixed patterns and the "endthree", "remind" and "voiceFlag" settings
 * in SPUtils. If showFloatView has created the floating window and it is showing, updateTimeViews
 * then mirrors the time into that window and styles it from the stored "skinType" and "pureskin"
 * settings. The floatView field is shared state between the two, so the window receives nothing
 * until showFloatView has run.
 */
package com.pelrivia.zktimeszlp.viewmodel;

import app.core.lib.util.SoundUtils;

import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.FragmentTimeBinding;
import com.pelrivia.zktimeszlp.widget.FloatView;
import com.pelrivia.zktimeszlp.widget.RoundImage;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;

public class TimeViewModel extends BaseViewModel {

    /**
     * Created lazily by showFloatView and then kept for the model's lifetime. While it is null,
     * updateTimeViews updates only the page labels and sounds.
     */
    public FloatView floatView = null;

    public TimeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Creates the floating window at most once and sets its layout. Later calls keep the existing
     * window and its layout.
     */
    public void showFloatView() {
        if (null == floatView) {
            floatView = new FloatView(getActivity());
            floatView.setLayout(R.layout.float_view);
        }
    }

    /**
     * parts holds four time parts in order: index 0 to 2 as two-digit strings, index 3 as a single
     * digit; fewer than four entries throws.
     */
    public void playAlarmSound(Context context, List<String> parts, boolean countDown) {

        // In countdown, when index 0 and 1 are "00", index 2 of 03, 02 or 01 with index 3 of "9"
        // plays y3, y2 or y1 in turn.
        if (countDown && parts.get(0).equals("00") && parts.get(1).equals("00")) {
            // Example: countdown parts "00","00","03","9" play y3. The branches are exclusive, so
            // at most one of y3, y2 and y1 plays per call.
            if (parts.get(2).equals("03") && parts.get(3).equals("9")) {
                SoundUtils.playSound(context, R.raw.y3);
            } else if (parts.get(2).equals("02") && parts.get(3).equals("9")) {
                SoundUtils.playSound(context, R.raw.y2);
            } else if (parts.get(2).equals("01") && parts.get(3).equals("9")) {
                SoundUtils.playSound(context, R.raw.y1);
            }
        }

        // Both flags are read on every call, so a settings change takes effect on the next tick.
        // Within one call at most one sound plays. The countdown block needs index 2 at 01 to 03
        // and countdown mode, while the reminder needs index 2 at "00". endthree needs clock mode
        // with index 1 at "59" or "29", while the reminder needs "00" or "30".
        boolean endthree = SPUtils.getInstance().getBoolean("endthree");
        boolean remind = SPUtils.getInstance().getBoolean("remind");
        if (endthree) {
            // In clock mode, with index 1 at "59" or "29" and index 3 at "0", index 2 of 57, 58
            // or 59 picks y57, y58 or y59.
            if (!countDown && (parts.get(1).equals("59") || parts.get(1).equals("29"))) {
                // Example: clock parts "10","59","58","0" play y58, and the same parts with "29"
                // in index 1 play y58 too.
                if (parts.get(2).equals("57") && parts.get(3).equals("0")) {
                    SoundUtils.playSound(context, R.raw.y57);
                } else if (parts.get(2).equals("58") && parts.get(3).equals("0")) {
                    SoundUtils.playSound(context, R.raw.y58);
                } else if (parts.get(2).equals("59") && parts.get(3).equals("0")) {
                    SoundUtils.playSound(context, R.raw.y59);
                }
            }
        }

        if (remind) {
            // voiceFlag picks the reminder sound: 1 to 4 map in order to yinxiao0 to yinxiao3. An
            // absent key reads as 3, which plays yinxiao2, and any other value plays nothing.
            int voiceFlag = SPUtils.getInstance().getInt("voiceFlag", 3);
            if (countDown) {
                // Countdown mode matches index 3 "9" while clock mode matches "0", so the reminder
                // fires at 00 or 30 in index 1 with index 2 "00".
                if (parts.get(1).equals("00") && parts.get(2).equals("00") && parts.get(3).equals("9")) {
                    if (voiceFlag == 1) {
                        SoundUtils.playSound(context, R.raw.yinxiao0);
                    } else if (voiceFlag == 2) {
                        SoundUtils.playSound(context, R.raw.yinxiao1);
                    } else if (voiceFlag == 3) {
                        SoundUtils.playSound(context, R.raw.yinxiao2);
                    } else if (voiceFlag == 4) {
                        SoundUtils.playSound(context, R.raw.yinxiao3);
                    }
                } else if (parts.get(1).equals("30") && parts.get(2).equals("00") && parts.get(3).equals("9")) {
                    // The half-hour match plays the same voiceFlag sound as the full-hour match.
                    if (voiceFlag == 1) {
                        SoundUtils.playSound(context, R.raw.yinxiao0);
                    } else if (voiceFlag == 2) {
                        SoundUtils.playSound(context, R.raw.yinxiao1);
                    } else if (voiceFlag == 3) {
                        SoundUtils.playSound(context, R.raw.yinxiao2);
                    } else if (voiceFlag == 4) {
                        SoundUtils.playSound(context, R.raw.yinxiao3);
                    }
                }

            } else {
                // Example: clock parts "14","00","00","0" with voiceFlag 2 play yinxiao1, and
                // "14","30","00","0" do the same.
                if (parts.get(1).equals("00") && parts.get(2).equals("00") && parts.get(3).equals("0")) {
                    if (voiceFlag == 1) {
                        SoundUtils.playSound(context, R.raw.yinxiao0);
                    } else if (voiceFlag == 2) {
                        SoundUtils.playSound(context, R.raw.yinxiao1);
                    } else if (voiceFlag == 3) {
                        SoundUtils.playSound(context, R.raw.yinxiao2);
                    } else if (voiceFlag == 4) {
                        SoundUtils.playSound(context, R.raw.yinxiao3);
                    }
                } else if (parts.get(1).equals("30") && parts.get(2).equals("00") && parts.get(3).equals("0")) {
                    if (voiceFlag == 1) {
                        SoundUtils.playSound(context, R.raw.yinxiao0);
                    } else if (voiceFlag == 2) {
                        SoundUtils.playSound(context, R.raw.yinxiao1);
                    } else if (voiceFlag == 3) {
                        SoundUtils.playSound(context, R.raw.yinxiao2);
                    } else if (voiceFlag == 4) {
                        SoundUtils.playSound(context, R.raw.yinxiao3);
                    }
                }
            }

        }
    }

    /**
     * Updates the page labels first, then plays any due sound, then updates the floating window if
     * it is showing.
     */
    public void updateTimeViews(FragmentTimeBinding binding,
                                Context context,
                                List<String> parts,
                                boolean hmRed,
                                boolean countDown,
                                boolean isFull,
                               TypedArray ids,
                               long remindTicks) {

        // With isFull, labelOne and labelFour are shown and index 3 goes into labelOne. Otherwise
        // both are hidden and index 3 is not written here. parts must still hold four entries,
        // because playAlarmSound below reads index 3.
        if (isFull) {
            binding.labelFour.setVisibility(View.VISIBLE);
            binding.labelOne.setVisibility(View.VISIBLE);
            binding.labelTwo.setText(parts.get(0));
            binding.labelThree.setText(parts.get(1));
            binding.labelFive.setText(parts.get(2));
            binding.labelOne.setText(parts.get(3));
        } else {
            binding.labelFour.setVisibility(View.GONE);
            binding.labelOne.setVisibility(View.GONE);
            binding.labelTwo.setText(parts.get(0));
            binding.labelThree.setText(parts.get(1));
            binding.labelFive.setText(parts.get(2));
        }

        //播放音效
        playAlarmSound(context, parts, countDown);

        // Without a showing floating window and content view nothing beyond the page labels and the
        // sound is updated.
        if (null == floatView) {
            return;
        }


        // A window that exists but is not showing gets no updates, so its text, colours and border
        // are only refreshed on ticks while it shows.
        if (!floatView.isShowing()) {
            return;
        }
        View view = floatView.contentView;
        if (view == null) {
            return;
        }
        // A visible layout_02 marks the large window; otherwise the small window's views, whose
        // ids end in _s, are used. This choice also decides the close and icon drawables further
        // down.
        View layout02 = view.findViewById(R.id.layout_02);
        View layout01 = view.findViewById(R.id.layout_01);
        // Only the large window looks up a title view, so tv_title stays null for the small
        // window, which is why every use of it below is null-checked.
        TextView tv_content = null;
        TextView tv_title = null;
        TextView tv_ms = null;
        ImageView iv_icon = null;
        RoundImage round_img = null;
        ImageView iv_close = null;


        if (layout02.getVisibility() == View.VISIBLE) {
            //最大窗口
            tv_content = view.findViewById(R.id.tv_content);
            tv_title = view.findViewById(R.id.tv_title);
            tv_ms = view.findViewById(R.id.tv_ms);
            iv_icon = view.findViewById(R.id.iv_icon);
            round_img = view.findViewById(R.id.round_img);//圆图片
            iv_close = view.findViewById(R.id.iv_close);
            round_img.setRadius(20);

        } else {
            //最小窗口
            tv_content = view.findViewById(R.id.tv_content_s);
            tv_ms = view.findViewById(R.id.tv_ms_s);
            iv_icon = view.findViewById(R.id.iv_icon_s);
            round_img = view.findViewById(R.id.round_img_s);
            iv_close = view.findViewById(R.id.iv_close_s);
            round_img.setRadius(15);
        }


        // Example: with isFull and parts "01","02","03","4", a visible layout_01 gives the text
        // "01:02:03." with tv_ms showing "4". Otherwise the text is "01:02:03" with tv_ms showing
        // ".4".
        if (isFull) {
            if (layout01.getVisibility() == View.VISIBLE) {
                tv_content.setText(parts.get(0) + ":" + parts.get(1) + ":" + parts.get(2) + ".");
                tv_ms.setText(parts.get(3));
                tv_ms.setVisibility(View.VISIBLE);
            } else {
                tv_content.setText(parts.get(0) + ":" + parts.get(1) + ":" + parts.get(2));
                tv_ms.setText("." + parts.get(3));
                tv_ms.setVisibility(View.VISIBLE);
            }
        } else {
            // Without isFull the tenths view is not seen: it is GONE in the large window. In the
            // small one it is INVISIBLE, so it keeps its space while holding "." plus index 3.
            if (layout02.getVisibility() == View.VISIBLE) {
                tv_content.setText(parts.get(0) + ":" + parts.get(1) + ":" + parts.get(2));
                tv_ms.setVisibility(View.GONE);
            } else {
                tv_content.setText(parts.get(0) + ":" + parts.get(1) + ":" + parts.get(2));
                tv_ms.setText("." + parts.get(3));
                tv_ms.setVisibility(View.INVISIBLE);
            }
        }

        //获取本地存储的皮肤
        int native_img_type = SPUtils.getInstance().getInt("pureskin", -1);
        // skinType 1 selects the built-in colour skins indexed by pureskin, and skinType 2 selects
        // an image from ids at that index. With either key at -1, which is also the default when
        // unset, or with any other skinType, no colour or image is changed, though the border
        // below still is.
        int type = SPUtils.getInstance().getInt("skinType", -1);
        if (type == 1 && native_img_type != -1) {
            // pureskin 0 gives a black title and grey icons; every other built-in skin gives a
            // white title and white icons, sized to the current window.
            if (native_img_type != 0) {
                if (null != tv_title) {
                    tv_title.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
                if (layout02.getVisibility() == View.VISIBLE) {
                    iv_close.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_cancel));
                    iv_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_white_max));
                } else {
                    iv_close.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_white_min));
                    iv_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_white_min));
                }
            } else {
                if (null != tv_title) {
                    tv_title.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                }
                if (layout02.getVisibility() == View.VISIBLE) {
                    iv_close.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_cancel_black));
                    iv_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_grey_max));
                } else {
                    iv_close.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_grey_min));
                    iv_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_grey_min));
                }
            }

            // pureskin 0 to 12 map in order to bg_color_1 to bg_color_13, e.g. 4 shows bg_color_5.
            // Any value above 12 leaves the current image.
            if (native_img_type == 0) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_1));
            } else if (native_img_type == 1) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_2));
            } else if (native_img_type == 2) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_3));
            } else if (native_img_type == 3) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_4));
            } else if (native_img_type == 4) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_5));
            } else if (native_img_type == 5) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_6));
            } else if (native_img_type == 6) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_7));
            } else if (native_img_type == 7) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_8));
            } else if (native_img_type == 8) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_9));
            } else if (native_img_type == 9) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_10));
            } else if (native_img_type == 10) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_11));
            } else if (native_img_type == 11) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_12));
            } else if (native_img_type == 12) {
                round_img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_color_13));
            }

            // pureskin 0 uses black content text, and its tenths digit turns color_3 only when
            // hmRed is set.
            if (native_img_type == 0) {
                tv_content.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                if (hmRed) {
                    tv_ms.setTextColor(ContextCompat.getColor(context, R.color.color_3));
                } else {
                    tv_ms.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                }
            } else {
                tv_content.setTextColor(ContextCompat.getColor(context, R.color.white));
                if (hmRed) {
                    // Skins 2, 3 and 4 get dark text for the red-marked tenths digit instead of
                    // color_3.
                    if (native_img_type == 2 || native_img_type == 3 || native_img_type == 4) {
                        tv_ms.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                    } else {
                        tv_ms.setTextColor(ContextCompat.getColor(context, R.color.color_3));
                    }
                } else {
                    tv_ms.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            }
        } else if (type == 2 && native_img_type != -1) {
            // In image mode pureskin indexes the ids array. An entry with no resource yields the
            // default 0, and getDrawable then throws for that id.
            round_img.setImageDrawable(ContextCompat.getDrawable(context, ids.getResourceId(native_img_type, 0)));
            // Images 1, 2 and 9 get black text and grey icons; every other image gets white ones.
            // In both cases hmRed turns the tenths digit color_3.
            if (native_img_type != 1 && native_img_type != 2 && native_img_type != 9) {
                if (null != tv_title) {
                    tv_title.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
                tv_content.setTextColor(ContextCompat.getColor(context, R.color.white));
                if (layout02.getVisibility() == View.VISIBLE) {
                    iv_close.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_cancel));
                    iv_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_white_max));
                } else {
                    iv_close.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_white_min));
                    iv_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_white_min));
                }
                if (hmRed) {
                    tv_ms.setTextColor(ContextCompat.getColor(context, R.color.color_3));
                } else {
                    tv_ms.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            } else {
                if (null != tv_title) {
                    tv_title.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                }
                tv_content.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                if (layout02.getVisibility() == View.VISIBLE) {
                    iv_close.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_cancel_black));
                    iv_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_grey_max));
                } else {
                    iv_close.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_grey_min));
                    iv_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_ic_grey_min));
                }
                if (hmRed) {
                    tv_ms.setTextColor(ContextCompat.getColor(context, R.color.color_3));
                } else {
                    tv_ms.setTextColor(ContextCompat.getColor(context, R.color.text_black));
                }
            }
        }

        //设置圆图边框
        if (remindTicks % 4 == 0) {
            // Only a remindTicks that is a multiple of 4 hides the border, so across consecutive
            // ticks it is off one tick in four. For example, it is off at 4 and 8 and on at 5 to
            // 7.
            round_img.setDisplayBorder(false);
        } else {
            round_img.setDisplayBorder(true);
            round_img.setBorderWidth(6);
            // The border is color_2 only for built-in skins 2, 3 and 4, matching their black
            // tenths digit. Every other case, image skins included, uses color_3.
            if (type == 1 && native_img_type != -1) {
                if (native_img_type == 2 || native_img_type == 3 || native_img_type == 4) {
                    round_img.setBorderColor(ContextCompat.getColor(context, R.color.color_2));
                } else {
                    round_img.setBorderColor(ContextCompat.getColor(context, R.color.color_3));
                }
            } else {
                round_img.setBorderColor(ContextCompat.getColor(context, R.color.color_3));
            }
        }
    }

    /**
     * An empty body replaces the base class's registerBus, so nothing is registered when it is
     * called on this model.
     */
    @Override
    public void registerBus() {}
}
