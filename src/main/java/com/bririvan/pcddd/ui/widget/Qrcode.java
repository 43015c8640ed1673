/*
 * Wraps a data-bound QR code layout in a FrameLayout that stays hidden until content is set, and
 * offers to save the rendered image. A tap or long press opens a SaveQrcodeDialog, and confirming
 * it calls back into onConfirm through the OnConfirmListener registered in the constructor.
 * onConfirm checks storage permission on the hosting BaseActivity, captures the image view's
 * drawing cache as a Bitmap, hands it to ImageSaver and shows a toast.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.WidgetQrcodeBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.SaveQrcodeDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ImageSaver;
import com.bririvan.pcddd.util.ToastUtil;

public class Qrcode extends FrameLayout implements OnConfirmListener {

    private WidgetQrcodeBinding binding;
    /**
     * Created once per widget and reused for every tap or long press; this widget is its only
     * confirm listener.
     */
    private SaveQrcodeDialog dialog;

    public Qrcode(Context context) {
        this(context, null);
    }

    public Qrcode(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_qrcode, this, true);
        // Starts hidden so an empty QR area is not shown before setQrcode supplies content.
        binding.setShowQrCode(false);
        binding.setLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog field is assigned a few lines below, but this only runs on a user
                // gesture after construction, so it is set by then.
                dialog.show();
                return false;
            }
        });
        dialog = new SaveQrcodeDialog(context);
        binding.setClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttled so rapid taps don't open the dialog repeatedly; long presses are not
                // throttled.
                if (!ClickThrottle.isFastClick()) {
                    dialog.show();
                }
            }
        });
        dialog.setOnConfirmListener(this);
    }

    /**
     * Passing null stores null content but leaves visibility unchanged, so an already shown code
     * stays visible.
     */
    public void setQrcode(String url) {
        binding.setQrContent(url);
        if (url != null) {
            binding.setShowQrCode(true);
        }
    }

    @Override
    public void onConfirm(Object data) {
        // Does nothing when the widget is not hosted directly by a BaseActivity, such as inside a
        // wrapped context.
        if (getContext() instanceof BaseActivity) {
            if (((BaseActivity) getContext()).checkStoragePermission()) {
                // Grab the rendered QR code from the view's drawing cache and store it
                binding.qrCodeImage.setDrawingCacheEnabled(true);
                Bitmap bitmap = binding.qrCodeImage.getDrawingCache();
                boolean success = ImageSaver.saveBitmap(getContext(), bitmap, getContext().getString(R.string.app_name));
                // Turned off right after saving so the cached bitmap is not kept between saves.
                binding.qrCodeImage.setDrawingCacheEnabled(false);
                // A failed save shows no message.
                if (success) {
                    ToastUtil.show("已成功保存二维码");
                }
            } else {
                ToastUtil.show("请先开启文件读写权限!");
            }
        }
    }
}
