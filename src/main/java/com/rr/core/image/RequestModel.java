package com.rr.core.image;

/**
 * @description 图片加载请求类
 */
public class RequestModel {
}
