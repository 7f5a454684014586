package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binding adapters for any view.
 */
public class ViewAdapter {

    /**
     * Clicks closer together than this are dropped when isThrottleFirst is set.
     */
    public static final long CLICK_INTERVAL = 1000;

    /**
     * Runs the command on each click; with isThrottleFirst only the first click of a burst counts.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -CLICK_INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - lastClick < CLICK_INTERVAL) {
                    return;
                }
                lastClick = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}
