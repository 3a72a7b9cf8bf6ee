/*
 * Plain holder for a version string and a download URL, with unchecked getters and setters.
 */
package com.rr.hitube.model;

/**
 * Version and download address of the index.js script.
 */
public class JsVersionModel {
    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
