/*
 * Fetches a player-info response for a video through a Retrofit service, picks the first stream
 * URL out of its form-encoded fields, and turns the opening part of that stream into a small
 * animated GIF in the permanent cache directory. loadUrl starts the chain. The map step does the
 * string parsing, and the observer's onNext passes the extracted URL to generateBitmaps, which
 * samples frames and encodes them. Nothing is returned to the caller; the only result is the file
 * that gets written.
 */
package com.rr.hitube.manager;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.hitube.api.YouTubeApi;
import com.rr.hitube.common.LocalCacheManager;
import com.rr.hitube.gifDecode.BitmapRetriever;
import com.rr.hitube.gifDecode.GIFEncoder;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.List;

public class GifLoaderManager {

    /**
     * Frames are sampled at 10 per second over the range given by setDuration(0, 5) and scaled to
     * 130 by 74. They are then written to a GIF named after the current millisecond time. If the
     * retriever returns no frames, bitmaps.get(0) throws IndexOutOfBoundsException before any file
     * is started.
     */
    private void generateBitmaps(String url) {

        BitmapRetriever retriever = new BitmapRetriever();
        retriever.setFPS(10);
        retriever.setDuration(0, 5);
        retriever.setSize(130, 74);

        final List<Bitmap> bitmaps = retriever.generateBitmaps(url);
        String tmpPath = LocalCacheManager.CACHE_DICTIONARY_FOREVER + "/" +
                String.valueOf(System.currentTimeMillis()) + ".gif";

        GIFEncoder gifEncoder = new GIFEncoder();
        // The first frame goes to init instead of addFrame, which is why the loop below starts at
        // index 1 rather than 0.
        gifEncoder.init(bitmaps.get(0));
        gifEncoder.start(tmpPath);
        for (int i = 1, n = bitmaps.size(); i < n; i++) {
            Bitmap bitmap = bitmaps.get(i);
            gifEncoder.addFrame(bitmap);
        }
        gifEncoder.finish();
    }

    /**
     * subscribeOn and observeOn both use the io scheduler, so the parsing in map and the GIF work
     * in onNext both run off the main thread. The Disposable returned by subscribeWith is not
     * kept.
     */
    public void loadUrl(String url) {
        EasyHttpManager.builderRetrofitBuilder().create(YouTubeApi.class)
                .getPlayerUrl(url)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // The response is split on '&' into key=value pieces, and the last piece
                        // starting with url_encoded_fmt_stream_map is kept whole, key and '='
                        // included. If no piece matches, streamStr stays empty, decoding leaves
                        // cleanStr empty, and the method returns an empty string.
                        String[] dirtyStrs = s.split("&");
                        String cleanStr = "";
                        String streamStr = "";
                        for (int i = 0; i < dirtyStrs.length; i++) {
                            if (dirtyStrs[i].startsWith("url_encoded_fmt_stream_map")) {
                                streamStr = dirtyStrs[i];
                            }
                        }
                        cleanStr = URLDecoder.decode(streamStr, "UTF8");
                        if (TextUtils.isEmpty(cleanStr)) {
                            return "";
                        }

                        // Only the first comma-separated entry is used. split gives length 0 only
                        // when the decoded text is nothing but commas, because Java drops trailing
                        // empty strings.
                        String[] finalStrs = cleanStr.split(",");
                        if (finalStrs.length == 0) {
                            return "";
                        }
                        String finalUrl = finalStrs[0];
                        // For an entry like itag=1&url=https%3A%2F%2Fx&type=y, cutting from
                        // "https" and then before the next '&' leaves https%3A%2F%2Fx, and the
                        // second decode turns the %2F escapes into slashes. If "https" is absent,
                        // or no '&' follows it, indexOf returns -1 and substring throws, so the
                        // stream ends with an error instead of a value.
                        finalUrl = finalUrl.substring(finalUrl.indexOf("https"));
                        finalUrl = finalUrl.substring(0, finalUrl.indexOf("&"));
                        finalUrl = URLDecoder.decode(finalUrl, "UTF8");
                        return finalUrl;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new UpdateUIObserver<String>(null, false, false) {
                    @Override
                    public void onNext(String str) {
                        // super.onNext runs first, so UpdateUIObserver still sees the value. Then
                        // the GIF is built synchronously on this io worker. An empty string from
                        // map is still passed on, so generateBitmaps is then called with "".
                        super.onNext(str);
                        generateBitmaps(str);
                    }
                });
    }

}
