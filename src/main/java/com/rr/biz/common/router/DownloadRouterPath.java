/*
 * Route path for the service that supplies the download client.
 */
package com.rr.biz.common.router;

public class DownloadRouterPath {

    public static final String SERVICE_GET_DOWNLOAD_CLIENT = "/download/service/getdownloadclient";
}
