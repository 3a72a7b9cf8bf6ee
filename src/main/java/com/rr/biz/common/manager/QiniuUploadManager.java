/*
 * Uploads images to Qiniu storage and turns Android content, document or file URIs into file paths
 * for those uploads. One UploadManager, built once through the Inner holder with chunked-upload
 * settings, serves both upload methods. upLoadImage puts one file asynchronously and only logs the
 * outcome. upLoadImageList submits blocking puts to a shared ten-thread pool and collects the
 * accepted paths on a separate thread before calling the handler. The URI helpers are static and
 * do not use the instance; the querying ones return null when the provider gives no matching row.
 */
package com.rr.biz.common.manager;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * 描述：上传七牛管理器
 */
public class QiniuUploadManager {
    private static final int POOL_SIZE = 10;
    /**
     * Static, so the pool is shared by every call to upLoadImageList; with ten threads, an
     * eleventh concurrent upload waits in the queue until one finishes.
     */
    private static ExecutorService executorService = Executors.newFixedThreadPool(POOL_SIZE);

    private UploadManager uploadManager;

    private QiniuUploadManager() {
        // Files past the 1 MiB threshold are sent in 512 KiB (524288-byte) pieces, so a 3 MiB
        // image goes up as six chunks; smaller files go in a single request.
        Configuration config = new Configuration.Builder()
                .chunkSize(524288)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024) // 启用分片上传阀值
                .connectTimeout(10)       // 链接超时
                .useHttps(true)           // 是否使用https上传域名
                .responseTimeout(60)      // 服务器响应超时
                .zone(FixedZone.zoneAs0)        // 设置区域
                .build();
        // 重用uploadManager
        uploadManager = new UploadManager(config);
    }

    /**
     * Uri转path的辅助函数
     */
    private static String getDataColumn(Context context, Uri uri, String selection,
                                        String[] selectionArgs) {

        // Returns the _data column of the first matching row. It returns null when the cursor is
        // null or empty, or when any exception is raised, and the cursor is closed in every case.
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /**
     * Does two lookups. Column 0 of the first row of uri, whichever column the provider lists
     * first, is read as a document id, and only the part after its last colon is kept: "image:42"
     * gives "42", and a value with no colon is kept whole. That id is then matched against _ID in
     * the external images table to read its DATA path. Either lookup finding no row gives null.
     */
    public static String getImagePathFromURI(Context context, Uri uri) {
        String result;
        Cursor cursor = context.getContentResolver().query(uri, null, null,
                null, null);
        try {
            if (cursor == null || !cursor.moveToFirst()) {
                result = null;
            } else {
                String documentId = cursor.getString(0);
                documentId = documentId.substring(documentId.lastIndexOf(":") + 1);
                // The first cursor is closed here because the variable is reassigned next; the
                // finally block only closes the second cursor.
                cursor.close();

                cursor = context.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null, MediaStore.Images.Media._ID + " = ? ", new String[]{documentId}, null);
                if (cursor == null || !cursor.moveToFirst()) {
                    result = null;
                } else {
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    result = cursor.getString(idx);
                }
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    public static QiniuUploadManager getInstance() {
        return Inner.singleInstance;
    }

    @SuppressLint("NewApi")
    public static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        String filePath = null;
        // Document URIs are split by authority: media documents look up the images table by id,
        // downloads documents are queried under the public downloads URI, and any other authority
        // leaves the path null. Plain content URIs query _data directly, file URIs return their
        // own path, and any other scheme gives null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的 uri, 则通过document id来进行处理
            String documentId = DocumentsContract.getDocumentId(uri);
            // The document id has the form type:id, e.g. "image:42" yields "42". An id without a
            // colon throws ArrayIndexOutOfBoundsException on the split, and that exception is not
            // caught.
            if (isMediaDocument(uri)) { // MediaProvider
                // 使用':'分割
                String id = documentId.split(":")[1];

                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = {id};
                filePath = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                // The whole document id is parsed as a long, so a non-numeric id leaves the path
                // null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));

                    filePath = getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是 content 类型的 Uri
            filePath = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是 file 类型的 Uri,直接获取图片对应的路径
            filePath = uri.getPath();
        }
        return filePath;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri
                .getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri
                .getAuthority());
    }

    /**
     * 上传图片
     */
    public void upLoadImage(QiniuModel model) {
        // 上传数据
        uploadManager.put(model.path, model.key, model.token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // The result only reaches the log; upLoadImage returns at once and gives
                        // the caller no callback.
                        Log.i("Qiniu", info.isOK() ? "success" : "fail");
                    }
                }, null);
    }

    /**
     * 上传图片（多线程）
     */
    public void upLoadImageList(UpImgListCompletionHandler handler, final List<QiniuModel> models) {
        // Every put is submitted before any result is awaited, so up to ten run at once. An empty
        // models list still starts the collector thread, which passes an empty list to the
        // handler.
        List<String> list = new ArrayList<>();
        List<Future<ResponseInfo>> uploadList = new ArrayList<>();
        for (QiniuModel model : models) {
            // syncPut blocks its pool thread until this upload ends; model is the loop variable
            // captured for this task.
            Future<ResponseInfo> future = executorService.submit(() -> uploadManager.syncPut(model.path, model.key, model.token, null));
            uploadList.add(future);
        }
        // The futures are awaited on this new thread so the caller returns at once; the handler
        // therefore runs on this background thread, not on the caller's or the main thread.
        new Thread(() -> {
            // Results are collected in submission order. A failed upload, or a future that throws
            // (its message is logged), is skipped, so the list can be shorter than models and its
            // positions can stop matching.
            for (int i = 0; i < uploadList.size(); i++) {
                Future<ResponseInfo> responseInfoFuture = uploadList.get(i);
                try {
                    ResponseInfo responseInfo = responseInfoFuture.get();
                    // Only an upload the server accepted adds its path.
                    if (responseInfo.isOK()) {
                        list.add(responseInfo.path);
                    }
                } catch (Exception e) {
                    // LogTailManager.e ignores a null or empty message, so a failure without a
                    // message is not reported.
                    LogTailManager.e(e.getMessage());
                }
            }
            if (handler != null) {
                handler.onResult(list);
            }
        }).start();
    }

    /**
     * onResult runs on the collector thread started by upLoadImageList, so any view updates have
     * to be posted to the main thread.
     */
    public interface UpImgListCompletionHandler {
        void onResult(List<String> list);
    }

    public static class QiniuModel {
        public String key;
        public String token;
        public String path;

        /**
         * Arguments come in the order token, key, path, which differs from the field order;
         * swapping token and key still compiles, since all three are strings.
         */
        public QiniuModel(String token, String key, String path) {
            this.key = key;
            this.token = token;
            this.path = path;
        }
    }

    private static class Inner {
        /**
         * Built on the first getInstance call; JVM class initialisation ensures it is created
         * once.
         */
        private static final QiniuUploadManager singleInstance = new QiniuUploadManager();
    }
}
