/*
 * Download tab for music; all behaviour comes from DownloadFragment.
 */
package com.rr.biz.setting.ui.download;

public class DownloadMusicFragment extends DownloadFragment {
}
