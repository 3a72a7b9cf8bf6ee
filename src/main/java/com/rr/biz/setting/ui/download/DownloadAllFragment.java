/*
 * Shows the download list with DownloadFragment's behaviour unchanged.
 */
package com.rr.biz.setting.ui.download;

public class DownloadAllFragment extends DownloadFragment {
}
