/*
 * Shows a letter-indexed list of countries with dialing codes and returns the user's choice to the
 * caller. onCreate picks a JSON asset by locale, and getCityNames reads and parses it off the main
 * thread into CityBean rows. The main-thread observer then stores the list in mCityNames and
 * builds ListAdapter, whose constructor also fills alphaIndexer and sections for the letter bar.
 * Touching a letter scrolls to that group and briefly shows the letter in a small overlay window.
 * Tapping a row finishes the activity with the name and code as result extras.
 */
package com.rr.biz.setting.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rr.biz.common.ui.helper.LanguageChangeHelper;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.biz.setting.R;
import com.rr.biz.setting.widget.LetterListView;
import com.rr.core.utils.DisplayUtil;
import com.rr.core.utils.GsonUtil;
import com.rr.core.widget.titlebar.TitleBar;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PhoneCodeActivity extends FragmentActivity {
    @BindView(R.id.lv_city)
    ListView mCityLit;
    @BindView(R.id.lv_city_letter)
    LetterListView letterListView;

    private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
    private Handler handler;
    private OverlayThread overlayThread;// 隐藏首字母浮层
    private TextView overlay;// 对话框首字母textview
    /**
     * The same list the adapter shows, so a click position indexes it directly; null until parsing
     * finishes.
     */
    private List<CityBean> mCityNames;
    private String[] sections;// 存放存在的汉语拼音首字母

    @BindView(com.rr.hitube.R.id.titlebar)
    TitleBar titleBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageChangeHelper.setLocal(newBase));
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_city);
        ButterKnife.bind(this);
        letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        // Stays empty until ListAdapter replaces it, so letter touches before the list loads find
        // nothing and do nothing.
        alphaIndexer = new HashMap<String, Integer>();
        handler = new Handler();
        overlayThread = new OverlayThread();
        // The overlay window must exist before any letter touch sets its text.
        initOverlay();
        mCityLit.setOnItemClickListener(new CityListOnItemClick());
        titleBar.setTitleText(getString(R.string.choose_country_code));
        titleBar.setTitleBarListener(new SimpleTitleBarListener());
        // Only the default locale's language and country "zh_CN" get the Chinese file. Every other
        // locale, including other Chinese variants, gets the English one.
        String languageFile = "zh_CN".equals(Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry())?"country_zh.json":"country_en.json";
        getCityNames(languageFile);
    }

    @SuppressLint("CheckResult")
    private void getCityNames(String languageFile){
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // Reads in 1 KB chunks until read reports end of stream; try-with-resources closes the
            // asset either way.
            try (InputStream devInfoInput = getAssets().open(languageFile)) {
                byte[] buf = new byte[1024];
                ByteArrayOutputStream devInfoOut = new ByteArrayOutputStream();
                while (true) {
                    int len = devInfoInput.read(buf);
                    if (len <= 0) {
                        break;
                    }
                    devInfoOut.write(buf, 0, len);
                }
                String devInfo = devInfoOut.toString();
                emitter.onNext(devInfo);
                emitter.onComplete();

            } catch (IOException e) {
                // On a read failure nothing is emitted, so the observer never receives a list and
                // the screen stays empty.
                e.printStackTrace();
            }
        })
                .subscribeOn(Schedulers.io())
                .flatMap((Function<String, ObservableSource<List<CityBean>>>) s -> {
                    // The JSON object maps each section key to an array of "name+code" strings.
                    // Rows are added key by key, so each key's rows are contiguous, which
                    // ListAdapter relies on to find group starts.
                    List<CityBean> mCityNames = new ArrayList<>();
                    Gson gson = GsonUtil.getGson();
                    Map<String,List<String>> map =  gson.fromJson(s, Map.class);
                    for(Map.Entry<String,List<String>> item:map.entrySet()){
                        for(String v :item.getValue()){
                            CityBean cityBean = new CityBean();
                            cityBean.setNameSort(item.getKey());
                            // split takes a regex, so the plus is escaped: "Name+60" gives name
                            // "Name" and number "60". An entry without a plus has no value[1], and
                            // the resulting error ends the stream, which onError ignores.
                            String[] value = v.split("\\+");
                            cityBean.setCityName(value[0]);
                            cityBean.setCityNum(value[1]);
                            mCityNames.add(cityBean);
                        }
                    }
                    return Observable.just(mCityNames);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<List<CityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        
                    }

                    @Override
                    public void onNext(List<CityBean> s) {
                        // Runs on the main thread because of observeOn, so it may touch the
                        // ListView.
                        mCityNames = s;
                        setAdapter(mCityNames);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initOverlay() {
        // A 40dp square window layered over the activity. It is neither focusable nor touchable,
        // so touches pass through to the list beneath.
        overlay = new TextView(this);
        overlay.setTextSize(20.0f);
        overlay.setTextColor(0xffffd332);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(DisplayUtil.convertDIP2PX(40.0f), DisplayUtil.convertDIP2PX(40.0f),
                WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wm.addView(overlay, lp);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending hide and removes the overlay, since a view added through
        // WindowManager is not removed along with the activity.
        handler.removeCallbacks(overlayThread);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        wm.removeViewImmediate(overlay);
        super.onDestroy();
    }

    private class LetterListViewListener implements LetterListView.OnTouchingLetterChangedListener {
        @Override
        public void onTouchingLetterChanged(final String s) {
            // alphaIndexer holds only the first position of each group, and sections is non-null
            // at that same position. For example, keys A, A, B give {A:0, B:2} and sections [A,
            // null, B].
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                mCityLit.setSelection(position);
                overlay.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                // Removing the pending hide first restarts the 1.5 s delay on each letter change,
                // so the overlay hides 1.5 s after the last one.
                handler.removeCallbacks(overlayThread);
                handler.postDelayed(overlayThread, 1500);
            }
        }

    }

    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            // Posted through the handler created on the main thread, so it can change the view
            // directly.
            overlay.setVisibility(View.GONE);
        }

    }

    private void setAdapter(List<CityBean> list) {
        // A null list leaves the current adapter in place.
        if (list != null) {
            ListAdapter adapter = new ListAdapter(this, list);
            mCityLit.setAdapter(adapter);
        }
    }

    class CityListOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
            // position indexes mCityNames, the list the adapter shows; PhoneBindFragment reads the
            // "city_num" extra from this result.
            CityBean city = mCityNames.get(position);
            Intent intent = new Intent();
            intent.putExtra("city_name", city.getCityName());
            intent.putExtra("city_num", city.getCityNum());
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    private class ListAdapter extends BaseAdapter {
        private List<CityBean> list;
        private LayoutInflater inflater;

        public ListAdapter(Context context, List<CityBean> list) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;
            // Rebuilds the activity's shared letter index from this list. A row starts a group
            // when its nameSort differs from the previous row's, and " " stands in before row 0,
            // so row 0 starts one unless its key is a single space.
            alphaIndexer = new HashMap<String, Integer>();
            sections = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = list.get(i).getNameSort();
                // 上一个汉语拼音首字母，如果不存在为“ ”
                String previousStr = (i - 1) >= 0 ? list.get(i - 1).getNameSort() : " ";
                if (!previousStr.equals(currentStr)) {
                    String name = list.get(i).getNameSort();
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates only when there is no recycled row. A recycled row brings its ViewHolder in
            // the tag, so findViewById runs once per row view.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_listview_my_info_city, parent, false);
                holder = new ViewHolder();
                holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.number = (TextView) convertView.findViewById(R.id.number);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.name.setText(list.get(position).getCityName());
            holder.number.setText(list.get(position).getCityNum());
            // 当前汉语拼音首字母
            String currentStr = list.get(position).getNameSort();
            // 上一个汉语拼音首字母，如果不存在为“ ”
            String previousStr = (position - 1) >= 0 ? list.get(position - 1).getNameSort() : " ";
            // Uses the constructor's group-start test: the letter header shows only on a group's
            // first row and is hidden on recycled rows that no longer start a group.
            if (!previousStr.equals(currentStr)) {
                holder.alpha.setVisibility(View.VISIBLE);
                holder.alpha.setText(currentStr);
            } else {
                holder.alpha.setVisibility(View.GONE);
            }
            return convertView;
        }

        private class ViewHolder {
            TextView alpha;
            TextView name;
            TextView number;
        }
    }

    /**
     * Holds one row: the display name, the dialing code without the plus, and the key that groups
     * rows under a letter.
     */
    public class CityBean {
        private String CityName;
        private String CityNum;
        private String NameSort;

        public String getCityName() {
            return CityName;
        }

        public String getCityNum() {
            return CityNum;
        }

        public String getNameSort() {
            return NameSort;
        }

        public void setCityName(String cityName) {
            this.CityName = cityName;
        }

        public void setCityNum(String cityNum) {
            this.CityNum = cityNum;
        }

        public void setNameSort(String sort) {
            this.NameSort = sort;
        }

    }
}
