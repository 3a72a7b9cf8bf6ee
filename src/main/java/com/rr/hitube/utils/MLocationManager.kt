/*
 * Logs the device's last cached network location from the system location service, after showing a
 * short toast when neither GPS nor network location is enabled.
 */
package com.rr.hitube.utils

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.util.Log
import android.widget.Toast
import com.rr.core.appcontext.AppContextProvider
import com.rr.core.utils.PermissionUtil

object MLocationManager{
	fun location(){
		//使用LocationManager,就是Android自带的，可侦测gps和网络定位
		//方式定位。
		var manager = AppContextProvider.getInstance().context
			.getSystemService(Context.LOCATION_SERVICE)
		if (manager is LocationManager){
			//判断gps或网络定位是否处于开启状态
			var providerList = manager.getProviders(true)
			// The toast does not stop execution, so the permission check and lookup below still
			// run.
			if (!providerList.contains(LocationManager.GPS_PROVIDER)&&!providerList.contains(LocationManager.NETWORK_PROVIDER)){
				Toast.makeText(AppContextProvider.getInstance().context,
					"No location provider to use",Toast.LENGTH_SHORT).show()
			}

			if (PermissionUtil.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)){
				// Reads only the network provider's cached fix without requesting a new one, so
				// this is null until such a fix exists.
				var location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
				if (location != null){
					Log.e("Location","aa"+location.latitude+"+ "+location.longitude)
				}
			}
		}
	}


}
