/*
 * Shows the payment QR code or image for a recharge order and helps the user finish paying.
 * onCreate reads the order number, pay link, amount and pay type sent by OnlinePayActivity, and
 * sets texts and channel from the title prefix. requestPayCode fetches or keeps the link on a
 * background thread and posts a result code to handler2. On the main thread handler2 draws a QR
 * code, loads the link as an image, opens it in another app, or shows a retry dialog. onClick then
 * saves the shown code and launches the channel's app, or queries the order status.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.recharge.PayType;
import com.bririvan.pcddd.bean.recharge.RechargeStatus;
import com.bririvan.pcddd.databinding.OnlinePayCodeBinding;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeFailureActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeSuccessActivity;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ImageSaver;
import com.bririvan.pcddd.util.Logger;
import com.bririvan.pcddd.util.ToastUtil;
import com.yanzhenjie.nohttp.NoHttp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.List;

/**
 * 此类用于生成充值的二维码界面
 *
 */
public class OnlinePayCodeActivity extends BaseActivity {

    private OnlinePayCodeBinding binding;

    private PayType.Data payData;
    /**
     * 充值方式是走的哪个渠道 比如微信 支付宝 qq
     */
    private String payName = "";
    /**
     * 0, 1 or 2 from the title prefix; it chooses the dialog text and which app onConfirm
     * launches.
     */
    private int channel = 0;

    /**
     * 充值页面传递过来的支付链接
     */
    private String payUrl = "";
    /**
     * 充值页面返回的订单号
     */
    private String orderNumber = "";
    /**
     * 传过来的金额数值
     */
    private String money = "";
    /**
     * 支付链接的解析方式
     */
    private int payType;

    private int sdkEffective;

    /**
     * One dialog serves errors, the open-app prompt and status messages; its message is set again
     * before each show.
     */
    private HintDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        payData = (PayType.Data) intent.getSerializableExtra("date");
        payUrl = intent.getStringExtra("payurl");
        orderNumber = intent.getStringExtra("result");
        money = intent.getStringExtra("money");

        sdkEffective = payData.getIsSdkEffective();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_paycode);
        binding.setActivity(this);

        binding.orderNumberText.setText(getResources().getString(R.string.order_number) + orderNumber);
        binding.payMoneyText.setText(getResources().getString(R.string.pay_money) + money);
        hintDialog = new HintDialog(this);
        payName = payData.getTitle();
        payName = payName.substring(0, 2);

        payType = payData.getResolveType();

        if (payName.equals("微信")) {
            // Type 4 opens the link directly, so the detail text is hidden.
            if (payType == 4) {
                binding.detailMsgText.setVisibility(View.GONE);
            } else {
                binding.detailMsgText.setText(R.string.wechat_details);
            }

            channel = 0;
            payName = "微信充值";
        } else if (payName.equals("支付")) {
            channel = 1;
            payName = "支付宝充值";
            binding.detailMsgText.setText(R.string.ali_details);
        } else if (payName.equals("QQ")) {
            channel = 2;
            payName = "QQ充值";
            binding.detailMsgText.setText(R.string.qq_details);
        }

        // The buttons stay disabled until handler2 has something usable; code 1 and a failed QR
        // build leave them disabled, and code 4 enables only the second button.
        binding.aliPayButton.setEnabled(false);
        binding.wechatPayButton.setEnabled(false);
        // Errors inside the worker thread are caught there; this catch covers only starting it.
        try {
            requestPayCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getChannel() {
        return channel;
    }

    public String getPayName() {
        return payName;
    }

    /**
     * 根据支付链接得到二维码的结果
     *
     * @throws Exception 异常
     */
    private void requestPayCode() throws Exception {
        // The network fetch must stay off the main thread, so it runs here and the outcome returns
        // to handler2 as message.what.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // A resolve type outside 1 to 4 leaves what at 0, or 1 for an empty link, and
                // handler2 has no case for 0.
                Message message = handler2.obtainMessage();

                try {
                    // For the fetching types, an empty or null link then makes fetchUrlContent
                    // throw, and the catch keeps code 1.
                    if (payUrl == null || payUrl.equals("")) {
                        message.what = 1;
                        hintDialog.setMessage(getResources().getString(R.string.later_on));
                    }
                    Logger.error("支付", "mPayType=" + payType);
                    // Types 1, 2 and 4 replace payUrl with the text the link returns; type 3 keeps
                    // the link as given.
                    switch (payType) {
                        case 1: // 扫码
                            payUrl = fetchUrlContent(payUrl);
                            // Code 2 makes handler2 encode the fetched text as a QR code.
                            message.what = 2;
                            break;
                        case 2: // h5代开
                            payUrl = fetchUrlContent(payUrl);
                            // Code 3, shared by types 2 and 3, makes handler2 load payUrl as an
                            // image.
                            message.what = 3;
                            break;
                        case 3: // 直连
                            message.what = 3;
                            break;
                        case 4://微信个人付款
                            payUrl = fetchUrlContent(payUrl);
                            message.what = 4;
                            break;
                    }
                } catch (Exception e) {
                    // Any fetch error, such as passing the 5-second connect or read timeout,
                    // becomes code 1 and the retry dialog.
                    message.what = 1;
                    e.printStackTrace();
                }
                // payUrl is written on this thread and read by handler2 only after this message is
                // delivered.
                handler2.sendMessage(message);
            }
        }).start();
    }

    /**
     * Created while the activity is constructed on the main thread, so messages from the worker
     * thread are handled on the main looper.
     */
    private Handler handler2 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: // 无法拉取二维码数据
                    hintDialog.setMessage(getResources().getString(R.string.later_on));
                    hintDialog.show();
                    break;
                case 2: // 扫码
                    // The code is encoded at 300 by 300 and cropBitMatrix trims the white border,
                    // so the bitmap is at most that size.
                    Bitmap bitmap = createQrCode(payUrl, 300, 300, null);
                    if (bitmap != null) {
                        binding.aliPayButton.setEnabled(true);
                        binding.wechatPayButton.setEnabled(true);
                        binding.codeImage.setImageBitmap(bitmap);
                    } else {
                        hintDialog.setMessage(getResources().getString(R.string.later_on));
                        hintDialog.show();
                    }
                    break;
                case 3: // h5代开或者直接显示图片
                    // Glide loads payUrl asynchronously, showing the default code drawable until
                    // it arrives; the buttons are enabled without waiting for the load.
                    Glide
                        .with(OnlinePayCodeActivity.this)
                        .load(payUrl)
                        .placeholder(R.drawable.img_erweima_default)
                        .centerCrop()
                        .into(binding.codeImage);

                    binding.aliPayButton.setEnabled(true);
                    binding.wechatPayButton.setEnabled(true);
                    break;



                case 4://微信个人付款
                    // Type 4 shows a fixed drawable and hands the trimmed link to whatever app
                    // handles ACTION_VIEW for it.
                    binding.codeImage.setBackgroundResource(R.drawable.img_erweima_zhifu);
                    payUrl = payUrl.trim();
                    binding.wechatPayButton.setEnabled(true);
                    // The link is opened only if the package check finds the app; otherwise a
                    // toast asks the user to install it.
                    if (isWeChatInstalled()) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(payUrl);
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtil.show("此充值方式暂不可用");
                        }

                    } else {
                        ToastUtil.show("您尚未安装微信，请下载安装");
                    }

                    break;
            }
        }
    };

    /**
     * 判断微信是否安装了
     *
     * @return true 安装，false 未安装
     */
    public boolean isWeChatInstalled() {
        // Walks all installed packages, read with flags 0, and returns true on the first name
        // match; no match or a null list gives false.
        PackageManager pm = getPackageManager();
        List<PackageInfo> packInfos = pm.getInstalledPackages(0);
        if (packInfos != null) {
            for (int j = 0; j < packInfos.size(); j++) {
                String pn = packInfos.get(j).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public void onClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            // The button's tag must be an Integer: 0 closes this screen, 1 shows the open-app
            // dialog, 2 queries the order status.
            switch ((int) view.getTag()) {
                case 0://返回充值方式页面
                    finish();
                    break;
                case 1://立即支付
                    if (channel == 0) {
                        hintDialog.setMessage(getResources().getString(R.string.open_wechat_msg));
                        hintDialog.show();
                    } else if (channel == 1) {
                        hintDialog.setMessage(getResources().getString(R.string.open_ali_msg));
                        hintDialog.show();
                    } else if (channel == 2) {
                        hintDialog.setMessage(getResources().getString(R.string.open_qq_msg));
                        hintDialog.show();
                    }

                    // On confirm the shown code is saved first, then the current channel's app is
                    // launched.
                    hintDialog.setOnConfirmListener(new OnConfirmListener() {
                        @Override
                        public void onConfirm(Object object) {
                            // Without storage permission the code is not saved, but the app launch
                            // below still runs.
                            if (checkStoragePermission()) {
                                // The drawing cache must be on to read the view's pixels, and it
                                // is turned off again after saving.
                                binding.codeImage.setDrawingCacheEnabled(true);
                                Bitmap imagebitmap = binding.codeImage.getDrawingCache();
                                boolean result = ImageSaver.saveBitmap(NoHttp.getContext(), imagebitmap
                                    , NoHttp.getContext().getString(R.string.app_name));
                                binding.codeImage.setDrawingCacheEnabled(false);
                                if (result) {
                                    ToastUtil.show("已成功保存二维码");
                                }
                            } else {
                                ToastUtil.show("请先开启文件读写权限!");
                            }


                            // Channel 0 starts the app's launcher activity by explicit component;
                            // if the component is missing, the exception shows the not-installed
                            // toast.
                            if (channel == 0) {
                                try {
                                    Intent intent = new Intent();
                                    ComponentName cmp = new ComponentName("com.tencent.mm",
                                        "com.tencent.mm.ui.LauncherUI");
                                    intent.setAction(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setComponent(cmp);
                                    startActivityForResult(intent, 0);
                                } catch (Exception e) {
                                    ToastUtil.show(getResources().getString(R.string.no_wechat));
                                }
                            } else if (channel == 1) {
                                try {
                                    // getLaunchIntentForPackage returns null when the package is
                                    // not installed; any exception from the launch shows the
                                    // not-installed toast.
                                    Intent intent = getPackageManager()
                                        .getLaunchIntentForPackage("com.eg.android.AlipayGphone");
                                    startActivity(intent); // 直接跳入运行
                                } catch (Exception e) {
                                    ToastUtil.show(getResources().getString(R.string.no_ali));
                                }
                            } else if (channel == 2) {
                                try {
                                    Intent intent = getPackageManager()
                                        .getLaunchIntentForPackage("com.tencent.mobileqq");
                                    startActivity(intent); // 直接跳入运行

                                } catch (Exception e) {
                                    ToastUtil.show(getResources().getString(R.string.no_qq));
                                }
                            }
                        }
                    });
                    break;
                case 2://充值遇到问题
                    //主动查询
                    UserApi.getInstance().requestRechargeStatus(orderNumber, statusCallback);
                    break;
            }
        }
    }

    /**
     * 生成二维码
     *
     * @param url ”二维码的链接“
     * @param widthPix  ”宽度“
     * @param heightPix ”高度“
     * @param logoBm    ”logo图片“
     */
    public static Bitmap createQrCode(String url, int widthPix, int heightPix, Bitmap logoBm) {
        // Encodes url as a QR bit matrix at the requested size, trims the border, and paints set
        // modules opaque black and the rest opaque white into an ARGB_8888 bitmap. Any encoding or
        // bitmap error returns null, which handler2 turns into the retry dialog.
        try {
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hst.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter()
                .encode(url,
                    BarcodeFormat.QR_CODE, widthPix, heightPix);
            matrix = cropBitMatrix(matrix);
            int width = matrix.getWidth();
            int height = matrix.getHeight();

            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are row-major: (x, y) goes to y * width + x, so (2, 1) in a
                        // 250-wide image is index 252.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }


    // 把白色边框移除掉
    public static BitMatrix cropBitMatrix(BitMatrix matrix) {

        // 取出有黑点的区域，去除多余的白边
        int[] rec = matrix.getEnclosingRectangle();
        // The crop starts at the rectangle's corner (rec[0], rec[1]) and spans rec[2] + 1 columns
        // and rec[3] + 1 rows, so rec {16, 16, 267, 267} gives 268 by 268. An all-white matrix
        // yields a null rectangle, and the exception reaches createQrCode's catch.
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear(); // 全部清为白色
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // Each module is shifted by the rectangle's offset, so (rec[0], rec[1]) lands on
                // (0, 0).
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }


    /**
     * 根据请求的链接得到返回的数据 用于解析出来支付链接
     *
     * @param path 网址链接
     * @return ”页面上的源代码“
     * @throws Exception 抛出异常
     */
    public static String fetchUrlContent(String path) throws Exception {
        // POSTs to path with no body and 5-second connect and read timeouts, then decodes the
        // whole response as UTF-8. It throws for a malformed or null path, a timeout, or an HTTP
        // error status, because getInputStream throws on error codes. It is called only from the
        // worker thread in requestPayCode.
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        InputStream inStream = conn.getInputStream();
        byte[] data = readStream(inStream);
        return new String(data, "utf-8");
    }

    /**
     * 读取流里的数据
     *
     * @param inStream 流里的数据
     * @return 返回的字节数组
     * @throws Exception 抛出异常
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        // Copies the stream in 1024-byte chunks until read returns -1, then closes it; the whole
        // response is held in memory.
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        inStream.close();
        return outStream.toByteArray();
    }

    /** 充值状态回调 */
    private ResultCallback<RechargeStatus> statusCallback = new ResultCallback<RechargeStatus>() {
        @Override
        public void onSuccess(int what, RechargeStatus result) {
            // Flag 1 means paid and opens the success screen with the amount. For flag 0, a
            // message containing 充值中 is shown in the dialog and one containing 充值失败 opens the
            // failure screen. Any other flag-0 message or any other flag does nothing.
            int flag = result.getFlag();
            String msg = result.getMsg();
            if (flag == 0) {
                if (msg.contains("充值中")) {
                    hintDialog.setMessage(msg);
                    hintDialog.show();
                } else if (msg.contains("充值失败")) {
                    startActivity(new Intent(OnlinePayCodeActivity.this, RechargeFailureActivity.class));
                }
            } else if (flag == 1) {
                Intent intent = new Intent(OnlinePayCodeActivity.this, RechargeSuccessActivity.class);
                intent.putExtra("money", money);
                startActivity(intent);
            }
        }

        /**
         * 充值状态查询失败
         */
        @Override
        public void onFailure(int code) {
            super.onFailure(code);
        }
    };

}
