/*
 * Base screen that sets its content in onCreate, either the screen's layout alone or inside a
 * shared header with title and loading bar. It can also register a connectivity receiver that
 * toasts when the connection is lost, then calls setupViews, initialized and setListeners in that
 * order. requestNetWorkData runs a Flowable on an I/O thread and passes each result, with its tag,
 * to loadDataSuccess on the main thread. onDestroy disposes pending requests and unregisters the
 * receiver.
 */
package com.qualeria.culturalJj.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.qualeria.culturalJj.R;
import com.qualeria.culturalJj.util.ContentUtil;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the screens: the default header above the screen's layout, and network requests whose
 * results come back to loadDataSuccess on the main thread.
 */
public abstract class BaseMvcActivity extends Activity {

    protected RelativeLayout toolbar;
    protected RippleView backRv;
    protected ImageView backIv;
    protected TextView titleTv;
    private ProgressBar loadingPb;

    /**
     * Runs each task by posting it to the main looper's Handler, so observeOn hands results to the
     * UI thread.
     */
    private final Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BroadcastReceiver netReceiver;

    protected abstract int getLayoutId();

    protected abstract boolean isUseDefaultHeader();

    protected abstract boolean isUseDefaultLoading();

    protected abstract boolean isUseDefaultBroadCastReceiver();

    protected abstract void setupViews(Bundle savedInstanceState);

    protected abstract void initialized();

    protected abstract void setListeners();

    /**
     * Receives every successful result; the tag tells which request it came from, and data must be
     * cast to that request's bean type.
     */
    public abstract void loadDataSuccess(Object data, String requestTag);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (isUseDefaultHeader()) {
            setContentView(R.layout.activity_base_header);
            // Inflating with base_root as parent attaches the screen's layout inside the header
            // layout; without the header, toolbar, backRv, backIv, titleTv and loadingPb stay
            // null.
            getLayoutInflater().inflate(layoutId, findViewById(R.id.base_root));
            toolbar = findViewById(R.id.toolbar);
            backRv = findViewById(R.id.back_rv);
            backIv = findViewById(R.id.back_iv);
            titleTv = findViewById(R.id.title_tv);
            loadingPb = findViewById(R.id.loading_pb);
        } else {
            setContentView(layoutId);
        }
        if (isUseDefaultBroadCastReceiver()) {
            netReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (info == null || !info.isConnected()) {
                        ContentUtil.makeToast(BaseMvcActivity.this, "网络已断开");
                    }
                }
            };
            registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // The content view exists by now, so setupViews can find views before initialized and
        // setListeners use them.
        setupViews(savedInstanceState);
        initialized();
        setListeners();
    }

    /**
     * Sends the request off the main thread; its result goes to loadDataSuccess(data, tag) on the
     * main thread, a failure to a toast.
     */
    protected <T> void requestNetWorkData(Flowable<T> flowable, final String tag) {
        // Computed once, so doFinally hides the bar only if this call showed it; without the
        // default header loadingPb is null and no bar is shown.
        final boolean loading = isUseDefaultLoading() && loadingPb != null;
        if (loading) {
            loadingPb.setVisibility(View.VISIBLE);
        }
        disposables.add(flowable.subscribeOn(Schedulers.io())
                .observeOn(mainThread)
                .doFinally(() -> {
                    // Placed after observeOn, so this runs on the main thread when the request
                    // ends or fails, and also when onDestroy disposes it.
                    if (loading) {
                        loadingPb.setVisibility(View.GONE);
                    }
                })
                .subscribe(data -> loadDataSuccess(data, tag),
                        e -> ContentUtil.makeToast(this, "网络请求失败，请稍后重试")));
    }

    protected void finishHasAnim() {
        finish();
        // Called right after finish so the slide animation applies to this screen's exit.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
        }
        super.onDestroy();
    }
}
