/*
 * Gives native game code static access to device facts, network state, the app's package name and
 * signing hash, and actions such as texting, keeping the screen on and picking a photo. setup must
 * store the activity before any other call, since every method reaches the system through it.
 * Picking a photo takes two steps: pickImage records a destination path and a native callback
 * handle and then opens the picker, and onActivityResult later copies the chosen image there and
 * reports "success" or "false" through that handle.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.bgate.integration.JavaCpp;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceInfoBridge {
	static Activity _activity = null;
	public static void setup(Activity activity) {
		_activity = activity;
	}
	
	
	/**
	 * Native callback handle for the pending pick; 0 means nothing is waiting, and it is reset to
	 * 0 after each report so that one pick gets exactly one answer.
	 */
	private static long _pick_image_callback = 0;
	private static String _pick_image_saved_path = "";
	private final static int __SELECT_PHOTO__ = 100;
	
	// Copies the picked image to the saved path and reports the result to the native callback
	public static void onActivityResult(int requestCode, int resultCode,  Intent imageReturnedIntent) { 
        switch(requestCode) { 
	        case __SELECT_PHOTO__:
		        if(resultCode == Activity.RESULT_OK){  
		        	
		            Uri selectedImage = imageReturnedIntent.getData();
		            
		            InputStream imageStream = null;
		    		OutputStream out = null;
		            // Copies in chunks of up to 1024 bytes; read returns -1 at the end of the
		            // stream, which ends the loop.
		            byte[] buffer = new byte[1024];
		            int read;
		            
		    		try {
		    		    imageStream = _activity.getContentResolver().openInputStream(selectedImage);
		    		    out = new FileOutputStream(_pick_image_saved_path);
		    		    while((read = imageStream.read(buffer)) > 0) {
		    		        out.write(buffer, 0, read);
		    		    }
		    		    
		    		    if (_pick_image_callback != 0){
							JavaCpp.voidCallback(_pick_image_callback, "success");
		    		    	_pick_image_callback = 0;
		    		    }
		            } catch(Exception ex) {
		            	// Any failure while opening or copying reports "false", even if part of
		            	// the file has already been written.
		            	if (_pick_image_callback != 0){
							JavaCpp.voidCallback(_pick_image_callback, "false");
		    		    	_pick_image_callback = 0;
		    		    }
		            } finally {
		            	try {
		            		imageStream.close();
			    			out.close();
		            	} catch (Exception ex) {}
		            }
		    		
		        } else {
		        	// A cancelled or failed picker also answers the waiting callback with "false".
		        	if (_pick_image_callback != 0){
						JavaCpp.voidCallback(_pick_image_callback, "false");
		    		    
		    		    _pick_image_callback = 0;
		    		}
		        }
	        default:
	        	break;
        }
    }
	
	public static void pickImage(String saved_path, long _callback){
		// Both values must be set before the picker starts, because onActivityResult reads them
		// when the result arrives.
		_pick_image_saved_path = saved_path;
		_pick_image_callback = _callback; 
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
				photoPickerIntent.setType("image/*");
				_activity.startActivityForResult(photoPickerIntent, __SELECT_PHOTO__);
			}
		});
	}
	
	public static void sendSMS(String number, String content) {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				// Opens the user's messaging app on an sms: address with the body filled in,
				// rather than sending the message directly.
				Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number, null));
		        sendIntent.putExtra("sms_body", content);
		        _activity.startActivity(sendIntent);
				
			}
		});
	}
	
	public static void keep_screen_on(boolean flag) {
		_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (flag) {
					_activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				} else {
					_activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				}
			}
		});
	}
	
	public static String getDeviceId() {
		final TelephonyManager tm = (TelephonyManager) _activity.getSystemService(Context.TELEPHONY_SERVICE);
		return "android_" + tm.getDeviceId();
	}

	/**
	 * Upper-cases only the first character; null or empty input gives "", "abc" becomes "Abc", and
	 * "Abc" comes back unchanged.
	 */
	private static String capitalize(String s) {
	    if (s == null || s.length() == 0) {
	        return "";
	    }
	    char first = s.charAt(0);
	    if (Character.isUpperCase(first)) {
	        return s;
	    } else {
	        return Character.toUpperCase(first) + s.substring(1);
	    }
	}
	
	public static String getDeviceName() {
	    String manufacturer = android.os.Build.MANUFACTURER;
	    String model = android.os.Build.MODEL;
	    String version = android.os.Build.VERSION.RELEASE;
	    
	    // Shows the maker only when the model does not already start with it: maker "abc" with
	    // model "abc one" on release "9" gives "Device: Abc one - Android: 9", while model "X1"
	    // gives "Device: Abc X1 - Android: 9".
	    if (model.startsWith(manufacturer))
	    	return "Device: " + capitalize(model) + " - Android: " + version;
	    else 
	    	return "Device: " + capitalize(manufacturer) + " " + model + " - Android: " + version;
	}
	
	public static boolean isWifi() {
		ConnectivityManager connManager = (ConnectivityManager) _activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// Missing or unavailable Wi-Fi info yields false; otherwise a connection that is still
			// being set up counts as connected.
			if (mWifi != null && mWifi.isAvailable()) {
		        return mWifi.isConnectedOrConnecting();
		      }
		return false;
	}
	
	public static boolean is3G() {
		ConnectivityManager connManager = (ConnectivityManager) _activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo m3G = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Same rule as isWifi, applied to the mobile network.
			if (m3G != null && m3G.isAvailable()) {
				
			return m3G.isConnectedOrConnecting();
	      }
		return false;
	}

	public static String getPackageNameJNI() {
		return _activity.getPackageName();
	}

	// Returns the Base64 SHA hash of the app's last signing certificate
	public static String getInfoJNI() {
		String key_hash = "";
		try{
			PackageInfo info;
			info = _activity.getPackageManager().getPackageInfo(_activity.getPackageName(), PackageManager.GET_SIGNATURES);
			for(Signature signature : info.signatures){
				MessageDigest md;
				md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				key_hash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
			}
		}catch(PackageManager.NameNotFoundException e){

		}catch(NoSuchAlgorithmException e){

		}
		// Base64.DEFAULT ends the text with a newline, which trim removes; if either exception was
		// caught, the result is the empty string.
		return key_hash.trim();
	}
}
