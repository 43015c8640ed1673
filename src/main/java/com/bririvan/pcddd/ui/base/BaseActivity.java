/*
 * Common base for the app's activities. It implements Observable for data binding with a lazily
 * created registry and shows a loading dialog after a delay through a WeakRefHandler. It also sets
 * an optional status-bar colour, reports resume and pause to MobclickAgent when enabled, and adds
 * open and close transition animations. A destroyed flag set by finish() and onDestroy() makes
 * isDestroyed() true early, and the dialog methods check it before touching the window.
 */
package com.bririvan.pcddd.ui.base;

import android.Manifest;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.dialog.LoadingDialog;
import com.bririvan.pcddd.util.ToastUtil;

import java.lang.reflect.Field;

@SuppressLint("Registered")
public class BaseActivity extends FragmentActivity implements Observable {

    /**
     * Set in finish() as well as onDestroy(), so isDestroyed() reports true from the moment of
     * finishing, including on API levels below 17.
     */
    private boolean destroyed;
    /**
     * Must be set by a subclass before this class's onCreate runs. Any value of 0 or less leaves
     * the default status bar unchanged.
     */
    private int statusBarColorRes;
    private Field titleField;
    private WeakRefHandler handler;
    private transient PropertyChangeRegistry callbacks;

    private LoadingDialog progressDialog;

    public void setStatusBarColorRes(int statusBarColorRes) {
        this.statusBarColorRes = statusBarColorRes;
    }

    /**
     * Only the lazy creation of the registry is locked; adding the callback happens outside the
     * lock.
     */
    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                callbacks = new PropertyChangeRegistry();
            }
        }
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.remove(callback);
    }

    /**
     * Does nothing until at least one callback has been added. When it does notify, it passes a
     * null argument.
     */
    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (callbacks == null) {
                return;
            }
        }
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    /**
     * 通过反射直接设置mTitle，失败时使用默认实现
     *
     * @param title
     */
    @Override
    public void setTitle(CharSequence title) {
        // The field is looked up once and cached. Any exception during lookup or assignment falls
        // back to Activity.setTitle.
        try {
            if(titleField==null) {
                titleField = Activity.class.getField("mTitle");
                titleField.setAccessible(true);
            }
            titleField.set(this,title);
        } catch (Exception e) {
            super.setTitle(title);
        }
    }

    @Override
    public boolean isDestroyed() {
        if(destroyed) {
            return destroyed;
        } else if(Build.VERSION.SDK_INT<17) {
            return false;
        } else {
            return super.isDestroyed();
        }
    }

    /**
     * The dialog is shown only after a 500 ms delay, using message 1107. If hideProgressDialog
     * runs within that window, the message is removed and nothing appears. For example, hiding at
     * 300 ms shows nothing, while hiding at 800 ms dismisses a visible dialog.
     */
    public void showProgressDialog() {
        if(isDestroyed())
            return;
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        getHandler().sendEmptyMessageDelayed(1107, 500);
    }

    public void hideProgressDialog() {
        // Pending messages are removed even when the activity is destroyed, so a queued show
        // cannot fire later.
        getHandler().removeMessages(1107);
        if(isDestroyed())
            return;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the status-bar colour needs API level 21, so older devices keep their default.
        if (statusBarColorRes > 0 && Build.VERSION.SDK_INT >= 21) {
            //设置状态栏颜色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(statusBarColorRes));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PcddApplication.getInstance().umengEnabled) {
            com.umeng.analytics.MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (PcddApplication.getInstance().umengEnabled) {
            com.umeng.analytics.MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        progressDialog = null;
        super.onDestroy();
    }

    /**
     * Created on first use and bound to the main looper. It holds this activity only weakly, so
     * delayed messages do not keep it alive.
     */
    public WeakRefHandler getHandler() {
        if (handler == null) {
            handler = new WeakRefHandler(this);
        }
        return handler;
    }

    /**
     * Message 1107 is posted only by showProgressDialog. It recreates the dialog if onDestroy
     * cleared it, then shows it with a 14500 ms timeout.
     */
    protected void onHandlerMessage(Message msg) {
        if (msg.what == 1107) {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(this);
            }
            progressDialog.showWithTimeout(14500L);
        }
    }

    protected void replaceFragment(int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment).commit();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.open_enter, R.anim.open_exit);
    }

    @Override
    public void finish() {
        destroyed = true;
        super.finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    /**
     * On API level 23 and above, a missing read permission shows a toast and returns false. The
     * system request is made only when shouldShowRequestPermissionRationale is false; otherwise
     * only the toast appears. The method returns true on older API levels or when the permission
     * is granted.
     */
    public boolean checkStoragePermission() {
        //检查储存权限
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show("请授予文件权限，如果拒绝将会导致充值无法保存二维码");
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
            }
            return false;
        }
        return true;
    }
}
