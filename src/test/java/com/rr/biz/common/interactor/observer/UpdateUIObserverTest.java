/*
 * Drives UpdateUIObserver through each kind of error it sorts, and checks the text that ends up in
 * the empty layout's tv_error. Every subscription gets a fresh observer that records which error
 * callback ran into calls and then delegates to the real one. All of these observers share one
 * EmptyDisplayLayout, so errorText shows what the latest observer wrote. Observable.error emits on
 * the subscribing thread, so each result can be asserted right after subscribe.
 */
package com.rr.biz.common.interactor.observer;

import android.widget.TextView;

import com.rr.biz.common.R;
import com.rr.biz.common.exception.ResponseErrorException;
import com.rr.biz.common.exception.StatusErrorThrowable;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

public class UpdateUIObserverTest extends AppTestBase {

    private final EmptyDisplayLayout layout = new EmptyDisplayLayout(RuntimeEnvironment.getApplication());
    private final List<String> calls = new ArrayList<>();

    private UpdateUIObserver<Object> observer() {
        return new UpdateUIObserver<Object>(null, true, false) {
            @Override
            public EmptyDisplayView getEmptyDisplayView() {
                return layout;
            }

            @Override
            public void onStatusError(int code, String message) {
                calls.add("status " + code + " " + message);
                super.onStatusError(code, message);
            }

            @Override
            public void onNoDataError() {
                calls.add("no data");
                super.onNoDataError();
            }

            @Override
            public void onHttpStatusError(int status, String message) {
                calls.add("http " + status);
                super.onHttpStatusError(status, message);
            }
        };
    }

    private String errorText() {
        return ((TextView) layout.findViewById(R.id.tv_error)).getText().toString();
    }

    private static HttpException http(int code, String type, String body) {
        // Retrofit's Response.error accepts only codes of 400 or above, so this helper can build
        // failure statuses only.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse(type), body)));
    }

    @Test
    public void eachErrorKindTakesItsBranch() {
        Observable.error(new StatusErrorThrowable(7, "Card sold out", null, null)).subscribe(observer());
        assertEquals("Card sold out", errorText());
        Observable.error(new ResponseErrorException()).subscribe(observer());
        // A JSON body that carries code and msg is turned into a status error, as the recorded
        // "status 401 Token expired" shows, and does not reach onHttpStatusError. The plain text
        // 502 body does reach it.
        Observable.error(http(401, "application/json", "{\"code\":401,\"msg\":\"Token expired\"}")).subscribe(observer());
        assertEquals("Token expired", errorText());
        Observable.error(http(502, "text/plain", "bad gateway")).subscribe(observer());
        assertEquals(java.util.Arrays.asList("status 7 Card sold out", "no data", "status 401 Token expired", "http 502"), calls);
    }

    /** A dropped connection is shown as nothing; a refused one and a timeout show their messages. */
    @Test
    public void finalErrorsAreSilencedOrFormatted() {
        String before = errorText();
        // This runs first so that before still holds the layout's initial text. ConnectException
        // is a subclass of SocketException, yet the next step shows a message, so the observer
        // tells the two apart.
        Observable.error(new java.net.SocketException("reset")).subscribe(observer());
        assertEquals(before, errorText());
        Observable.error(new java.net.ConnectException("refused")).subscribe(observer());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_no_network), errorText());
        Observable.error(new java.net.SocketTimeoutException()).subscribe(observer());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_time_out), errorText());
    }
}
