/*
 * Image view that loads pictures by URL through ImageLoader with center crop and an optional
 * placeholder, error image, corner radius or circle shape, where -1 means "not set". loadUrl
 * requests player info for the given url through YouTubeApi and pulls the first stream address out
 * of it on an io thread. It then grabs frames from that address with BitmapRetriever and encodes
 * them into a GIF file in the permanent cache folder. Finally it posts setImageUrl with that
 * file's path to the view's thread.
 */
package com.rr.hitube.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.core.image.ImageLoader;
import com.rr.core.image.ImageRequest;
import com.rr.core.utils.ListUtils;
import com.rr.hitube.api.YouTubeApi;
import com.rr.hitube.common.LocalCacheManager;
import com.rr.hitube.gifDecode.BitmapRetriever;
import com.rr.hitube.gifDecode.GIFEncoder;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.List;

public class AsyncImageView extends AppCompatImageView {

    private String tag;

    public AsyncImageView(Context context) {
        this(context, null);
    }

    public AsyncImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AsyncImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs on an io thread from loadUrl's observer. Frames are taken at 5 per second, with
     * duration bounds 0 and 8, at a size of 166 by 94.
     */
    private void generateBitmaps(String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        BitmapRetriever retriever = new BitmapRetriever();
        retriever.setFPS(5);
        retriever.setDuration(0, 8);
        retriever.setSize(166, 94);

        List<Bitmap> bitmaps = retriever.generateBitmaps(url);
        // With no frames there is nothing to encode, so the view keeps whatever it showed before.
        if (ListUtils.isEmpty(bitmaps)) {
            return;
        }

        //保存在本地
        String path = LocalCacheManager.CACHE_DICTIONARY_FOREVER + "/" + System.currentTimeMillis() + ".gif";

        GIFEncoder encoder = new GIFEncoder();
        // The first frame initialises the encoder, which is why the loop starts at index 1;
        // starting at 0 would write that frame twice.
        Bitmap me = bitmaps.get(0);
        encoder.init(me);
        encoder.start(path);
        for (int i = 1; i < bitmaps.size(); ++i) {
            Bitmap bitmap = bitmaps.get(i);
            encoder.addFrame(bitmap);
        }
        encoder.finish();

        // The GIF is complete only after finish(). The image load is posted because this code runs
        // off the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                setImageUrl(path);
            }
        });
    }

    public void loadUrl(String url) {
        EasyHttpManager.builderRetrofitBuilder().create(YouTubeApi.class)
                .getPlayerUrl(url)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {

                        // The response is read as "&"-separated key=value pairs; if several pairs
                        // start with url_encoded_fmt_stream_map, the last one is kept.
                        String[] urlMessages = s.split("&");

                        String fields = "";
                        for (int i = 0; i < urlMessages.length; i++) {
                            if (urlMessages[i].startsWith("url_encoded_fmt_stream_map")) {
                                fields = urlMessages[i];
                            }
                        }
                        // The whole pair is decoded, key included. When no pair matched, fields is
                        // empty, decoding returns an empty string, and the check below returns "".
                        String url_stream_map = URLDecoder.decode(fields, "UTF8");

                        if (TextUtils.isEmpty(url_stream_map)) {
                            return "";
                        }

                        // Stream map entries are comma separated, and only the first entry is
                        // used.
                        String[] infos = url_stream_map.split(",");

                        if (infos.length == 0) {
                            return "";
                        }
                        String info = infos[0];
                        int start = info.indexOf("https");
                        if (start < 0) {
                            return "";
                        }
                        // The address runs from the first "https" up to the next "&" (or the end
                        // of the entry) and is then decoded a second time.
                        String url = info.substring(start);
                        int end = url.indexOf("&");
                        String game_url = end < 0 ? url : url.substring(0, end);
                        game_url = URLDecoder.decode(game_url, "UTF8");

                        return game_url;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(
                        new UpdateUIObserver<String>(null, false, false) {
                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                                generateBitmaps(s);
                            }
                        }
                );
    }

    public void setCircleImageUrl(String url) {
        setImageUrl(url, -1, -1, -1, true);
    }

    public void setCircleImageUrl(String url, int def) {
        setImageUrl(url, -1, def, -1, true);
    }

    public void setImageCornerUrl(String url, int cornerSize) {
        setImageUrl(url, cornerSize, -1, -1, false);
    }

    public void setImageCornerUrl(String url, int def, int cornerSize) {
        setImageUrl(url, cornerSize, def, -1, false);
    }

    public void setImageCornerUrl(String url, int def, int error, int cornerSize) {
        setImageUrl(url, cornerSize, def, error, false);
    }

    public void setImageUrl(String url) {
        setImageUrl(url, -1, -1, -1, false);
    }

    /**
     * Each of cornerSize, def and error is skipped when it is -1. For example,
     * setCircleImageUrl(url, def) passes -1 for the corner and error image, so only the
     * placeholder and the circle shape are applied.
     */
    public void setImageUrl(String url, int cornerSize, int def, int error, boolean isCircle) {
        // CenterCrop 保持宽高比 裁减 撑满控件
        ImageRequest.Builder builder = ImageLoader.with(getContext()).load(url).centerCrop();
        if (def != -1) builder.placeholder(def);
        if (error != -1) builder.error(error);
        if (cornerSize != -1) builder.corner(cornerSize);
        if (isCircle) builder.circle();
        builder.into(this);
    }
}
