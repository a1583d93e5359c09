package com.calmevio.baiteji.utile;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 验证码倒计时：倒计时中按钮不可点，结束后点击重新发送并再次倒计时
 */
public class CountDownUtil {

    private final TextView textView;
    private long countDownMillis = 60000;
    private int availableColor;
    private int unavailableColor;

    public CountDownUtil(TextView textView) {
        this.textView = textView;
    }

    public CountDownUtil setCountDownMillis(long millis) {
        countDownMillis = millis;
        return this;
    }

    /** 颜色资源：可点时、倒计时中 */
    public CountDownUtil setCountDownColor(int availableColor, int unavailableColor) {
        this.availableColor = availableColor;
        this.unavailableColor = unavailableColor;
        return this;
    }

    public CountDownUtil setOnClickListener(final View.OnClickListener onClickListener) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                start();
            }
        });
        return this;
    }

    public void start() {
        textView.setEnabled(false);
        setColor(unavailableColor);
        new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textView.setText("重新获取");
                textView.setEnabled(true);
                setColor(availableColor);
            }
        }.start();
    }

    private void setColor(int color) {
        if (color != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), color));
        }
    }
}
