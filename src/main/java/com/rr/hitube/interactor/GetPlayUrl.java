/*
 * Resolves a playable address for a video id. The id is appended to a fixed extractor address and
 * sent through YouTubeApi.getPlayerUrl, and the first URL-like text is taken from the reply's
 * response field.
 */
package com.rr.hitube.interactor;

import com.rr.biz.common.http.EasyHttpManager;
import com.rr.core.interactor.BaseUseCase;
import com.rr.hitube.api.YouTubeApi;

import io.reactivex.Observable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Execution: 获取 playerUrl
 */

public class GetPlayUrl extends BaseUseCase<String,String> {

    @Override
    public Observable<String> buildUseCaseObservable(String videoId) {
        String url = "https://www.videoder.com/extract?url=http://www.youtube.com/watch?v=" + videoId;
        return EasyHttpManager.builderRetrofitBuilder()
                .create(YouTubeApi.class)
                .getPlayerUrl(url)
                .map(s -> {
                    // optString gives an empty string when the field is missing, so that case ends
                    // in the empty result. A match runs up to the next whitespace and has every
                    // single quote removed.
                    JSONObject obj = new JSONObject(s);
                    String responseStr = obj.optString("response");
                    Pattern p = Pattern.compile("[a-zA-z]+://[^\\s]*");
                    Matcher ma = p.matcher(responseStr);
                    if (ma.find()) {
                        return ma.group(0).replace("'", "");
                    } else return "";
                });
    }
}
