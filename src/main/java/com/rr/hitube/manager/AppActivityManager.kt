/*
 * Keeps one lazily created, process-wide stack of activities, so that exitApp can finish every
 * registered activity at once.
 */
package com.rr.hitube.manager

import android.app.Activity
import java.util.Stack

class AppActivityManager private constructor() {

    companion object {


        val instance: AppActivityManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AppActivityManager() }
    }

    var activityStack: Stack<Activity>? = null

    fun addActivity(activity: Activity) {
        // The stack is created on the first add, so exitApp and popActivit do nothing before any
        // activity is added.
        if (activityStack == null) activityStack = Stack()
        activityStack?.add(activity)

    }

    fun exitApp() {
        activityStack?.run {
            for (a in this) {
                a?.finish()
            }
        }
    }

    fun popActivit(activity: Activity) {
        activityStack?.remove(activity)
    }
}
