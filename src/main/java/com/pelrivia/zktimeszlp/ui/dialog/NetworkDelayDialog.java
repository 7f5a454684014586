/*
 * Estimates network latency by running the system ping command six times on a background thread,
 * then shows a trimmed average and a grade. onStartClick resets the shared fields delay and
 * totalDelay and starts measureDelay. That thread adds each sample into totalDelay and pushes its
 * raw time to the detail text. At the end it either shows an error state or computes delay and
 * calls showResult, which posts the view update. Confirming passes delay and delayLevel to the
 * OnDelayResultListener and dismisses. A delay given through setDelay before showing is displayed
 * at once as a finished result.
 */
package com.pelrivia.zktimeszlp.ui.dialog;

import app.ads.util.CommonUtils;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.DialogNetworkDelayBinding;

import shared.base.common.utils.ThreadUtils;
import shared.base.common.utils.ToastUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Random;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class NetworkDelayDialog extends BaseDialogFragment {

    public DialogNetworkDelayBinding binding;
    /**
     * A value of 0.0 means no result. onActivityCreated uses it to choose between the untested
     * view and the finished view.
     */
    public double delay = 0.00000;
    public double totalDelay = 0.0;
    /**
     * The grade label, written by showResult or by the error branch. It is empty until a
     * measurement finishes and is passed as it stands to the listener.
     */
    public String delayLevel = "";
    private OnDelayResultListener resultListener;

    public NetworkDelayDialog setResultListener(OnDelayResultListener listener) {
        this.resultListener = listener;
        return this;
    }


    /**
     * A linear scan that returns the smallest element. The array must hold at least one element,
     * or array[0] throws ArrayIndexOutOfBoundsException. For example, {20, 0, 25} gives 0.
     */
    public static double findMin(double array[]) {
        double minValue = array[0];
        for (int i = 0; i < array.length; i++) {
            if (array[i] < minValue) {
                minValue = array[i];
            }
        }
        return minValue;
    }

    /**
     * Same non-empty precondition as findMin.
     */
    public static double findMax(double array[]) {
        double maxValue = array[0];
        for (int i = 0; i < array.length; i++) {
            if (array[i] > maxValue) {
                maxValue = array[i];
            }
        }
        return maxValue;
    }

    @Override
    public int getAnimationStyle() {
        return R.style.CommonDialogAnimation;
    }

    @Override
    public boolean isBottomSheet() {
        return true;
    }

    @Override
    public boolean isDimBackground() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_network_delay;
    }

    /**
     * Call this before the dialog is shown so onActivityCreated renders it as a result. A value of
     * exactly 0.0 is shown as untested.
     */
    public void setDelay(double delay) {
        this.delay = delay;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (delay != 0.0) {
            showResult();
        } else {
            binding.setTitleText("未测试");
            binding.setDetailText("0 ms");
        }

        startEnterAnimation();

    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.bind(rootView);
        // The layout takes its click handlers as binding variables, so all three must be set here,
        // before the views are shown.
        binding.setStart(v -> onStartClick(v));
        binding.setDelay(v -> onConfirmClick(v));
        binding.setReset(v -> onResetClick(v));
    }

    private void onStartClick(View view) {

        // The title text doubles as the busy flag. While it holds the in-progress text, a second
        // start gets only a toast, so two ping threads never add into the same totalDelay.
        if (binding.getTitleText().equals("计算中...")) {
            ToastUtils.showShort("计算中,请稍候");
            return;
        }
        binding.setTitleText("计算中...");
        // measureDelay adds into totalDelay rather than assigning it, so both fields must start
        // from zero on each run.
        delay = 0.00000;
        totalDelay = 0.0;

        // Each ping blocks on waitFor, so the loop runs off the main thread. Results reach the
        // views only through ThreadUtils.runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                measureDelay();
            }
        }).start();
    }

    private void onConfirmClick(View view) {
        // Passes whatever the fields hold, including 0.0 and an empty level when nothing was
        // measured.
        if (resultListener != null) resultListener.onResult(delay, delayLevel);
        dismiss();
    }

    private void onResetClick(View view) {
        // A measurement under way keeps its busy state, so start stays refused until it ends.
        if (binding.getTitleText().equals("计算中...")) return;
        delay = 0.0;
        binding.setTitleText("未测试");
        binding.setSubtitleText("");
        binding.setDetailText("0 ms");
    }

    private void measureDelay() {
        Random random = new Random();
        // One host index from 0 to 9 is drawn once and used for all six pings. R.array.delay_name
        // needs at least ten entries for every drawn index to be valid.
        int hostIndex = random.nextInt(10);
        String hosts[] = rootView.getResources().getStringArray(R.array.delay_name);
        int counts = 6;
        double[] samples = new double[counts];

        for (int i = 0; i < counts; i++) {
            try { //获取延时信息
                // -c 1 sends a single packet per iteration; six iterations give six samples. The
                // system property "ping.host" can point it at another host.
                final String cmd = "ping -n -c 1 -s 64 " + System.getProperty("ping.host", hosts[hostIndex]);
                Process p = Runtime.getRuntime().exec(cmd);
                int status = p.waitFor();

                // A non-zero exit skips this sample, which then counts as 0.0.
                if (status != 0) {
                    p.destroy();
                    continue;
                }

                BufferedReader buf = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String line;
                while ((line = buf.readLine()) != null) {
                    if (line.contains("time=")) {
                        // Takes the text after the last '=' on a reply line. For example, "...
                        // time=23.4 ms" yields "23.4 ms", which is shown raw and parsed as 23.4
                        // once " ms" is removed.
                        String time = line.substring(line.lastIndexOf("=") + 1);
                        samples[i] = Double.parseDouble(time.replace(" ms", ""));
                        totalDelay += samples[i];
                        ThreadUtils.runOnUiThread(() -> showPingTime(time));
                    }
                }
                p.destroy();

            } catch (Exception e) {
                // A failed or unparsable sample leaves samples[i] at 0.0, which then counts as the
                // minimum.
                e.printStackTrace();
            }
        }

        // totalDelay stays 0.0 only when no sample added anything. The error state is then shown,
        // and delay stays 0.0.
        if (totalDelay == 0.0) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.setTitleText("完成");
                    binding.setDetailText("0 ms");
                    binding.setSubtitleText("异常");
                    delayLevel = "异常";
                    binding.subtitleView.setTextColor(rootView.getResources().getColor(R.color.color_3));
                }
            });
        } else {
            //排除最大最小值 再求平均值
            delay = Double.parseDouble(CommonUtils.formatTwoDecimals((totalDelay - findMin(samples) - findMax(samples)) / 4));
            // delay now holds the average of the four middle samples. For example, 20, 30, 25, 40,
            // 35 and 22 sum to 172; removing 20 and 40 leaves 112, and 112 / 4 = 28.0, which
            // grades in the first band. showResult posts its own UI work, so calling it from this
            // worker thread is fine.
            showResult();
        }
    }

    /**
     * Runs on the UI thread once per sample. The detail text shows the latest sample until
     * showResult replaces it.
     */
    private void showPingTime(String time) {
        binding.setDetailText(time);
    }


    public void showResult() {

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.setTitleText("完成");
                // Doubles print as Java renders them, so the two-decimal value 28.0 shows as "28.0
                // ms".
                binding.setDetailText(delay + " ms");

                // Each grade starts at its lower bound (50, 100, 300). The view's resources stay
                // at hand after the dialog is dismissed, while the fragment's do not.
                if (delay < 50) {
                    binding.subtitleView.setTextColor(rootView.getResources().getColor(R.color.text_green));
                    binding.setSubtitleText("优秀");
                    delayLevel = "优秀";
                } else if (delay >= 50 && delay < 100) {
                    binding.setSubtitleText("良好");
                    delayLevel = "良好";
                    binding.subtitleView.setTextColor(rootView.getResources().getColor(R.color.color_9));
                } else if (delay >= 100 && delay < 300) {
                    binding.setSubtitleText("较差");
                    delayLevel = "较差";
                    binding.subtitleView.setTextColor(rootView.getResources().getColor(R.color.color_4));
                } else {
                    binding.setSubtitleText("很差");
                    delayLevel = "很差";
                    binding.subtitleView.setTextColor(rootView.getResources().getColor(R.color.color_3));
                }
            }
        });
    }

    /**
     * 打开对话框动画
     */
    private void startEnterAnimation() {

        // Slides rootLayout up from one full height of itself below its resting place to its
        // place, over 400 ms.
        TranslateAnimation showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        showAnimation.setDuration(400);
        // Posting defers the visibility change and the animation to a later message on the view's
        // thread instead of running them inside onActivityCreated.
        binding.rootLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.rootLayout.startAnimation(showAnimation);
            }
        }, 0);
    }


    /**
     * Receives the final delay in ms and its grade label. It is called once, when the confirm
     * button is tapped.
     */
    public interface OnDelayResultListener {
        void onResult(double delay, String delayLevel);
    }


}
