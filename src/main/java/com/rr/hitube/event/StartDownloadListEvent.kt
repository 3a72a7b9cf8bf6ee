/*
 * Declares an empty class that carries no data or behaviour.
 */
package com.rr.hitube.event

class StartDownloadListEvent
