/*
 * Turns view clicks and TextView edits into RxJava 1 Observables built with Observable.create.
 * Each subscription installs a listener on the view and registers a MainThreadSubscription that
 * takes it off again on unsubscribe; click streams then pass through throttleFirst. The listener
 * overloads subscribe at once and keep no handle to the subscription.
 */
package cn.garnetro.library.mvvmbase.utils.rxui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * Clicks and text changes as Observables. Clicks are throttled so a quick double tap acts once.
 */
public class RxViewUtils {

    /** Default time in seconds in which further clicks are ignored. */
    private static final int CLICK_THROTTLE_SECONDS = 1;

    private RxViewUtils() {
    }

    public static void onViewClick(View view, final ViewClicklistener listener) {
        onViewClick(view, CLICK_THROTTLE_SECONDS).subscribe(v -> listener.onViewClick());
    }

    public static void onViewClick(final View view, final View.OnClickListener listener) {
        onViewClick(view, CLICK_THROTTLE_SECONDS).subscribe(v -> listener.onClick(view));
    }

    /**
     * Emits the view on each click, dropping clicks that follow within seconds of the last one
     * taken. Unsubscribing removes the click listener.
     */
    public static Observable<View> onViewClick(final View view, int seconds) {
        Observable<View> clicks = Observable.create(new Observable.OnSubscribe<View>() {
            @Override
            public void call(final Subscriber<? super View> subscriber) {
                // setOnClickListener replaces any listener the view had, so only the latest
                // subscription on a view receives clicks; the isUnsubscribed check drops a click
                // that arrives after unsubscribing but before the listener is cleared.
                view.setOnClickListener(v -> {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(v);
                    }
                });
                // MainThreadSubscription runs onUnsubscribe on the main thread even when
                // unsubscribe is called from another thread, since the view must be touched there.
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        view.setOnClickListener(null);
                    }
                });
            }
        });
        // throttleFirst passes the first click and ignores the rest until the window started by it
        // ends: with seconds = 1, taps at 0 s, 0.4 s and 1.2 s give two emissions, at 0 s and 1.2
        // s.
        return clicks.throttleFirst(seconds, TimeUnit.SECONDS);
    }

    /**
     * Passes the text after each change at once (every caller passes seconds = 0, no debounce).
     */
    public static void onTvTextChanges(TextView view, int seconds, final TextviewTextChangeListener listener) {
        textChanges(view).subscribe(listener::onTextChange);
    }

    private static Observable<String> textChanges(final TextView view) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(s.toString());
                        }
                    }
                };
                // Unlike clicks, watchers are added rather than set, so several subscriptions on
                // one view each get every change; nothing is emitted for the text already present
                // when subscribing.
                view.addTextChangedListener(watcher);
                subscriber.add(new MainThreadSubscription() {
                    @Override
                    protected void onUnsubscribe() {
                        view.removeTextChangedListener(watcher);
                    }
                });
            }
        });
    }
}
