package com.oppo.mobad.api.ad;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for OPPO's ad SDK: shows an ad as a plain dialog with its title, which is the ad's
 * body, and a close control. Closing it, by the control or by back, runs onClose.
 */
final class AdDialog {

    static Dialog show(Context context, String title, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(32, 32, 32, 32);
        TextView body = new TextView(context);
        body.setText(title);
        body.setTextColor(Color.BLACK);
        body.setTextSize(20);
        body.setOnClickListener(v -> onClick.run());
        layout.addView(body);
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
