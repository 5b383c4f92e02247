/*
 * Robolectric tests for DeviceInfoBridge's static calls, run against a MainActivity built fresh
 * before each test. Calls that open another screen are checked through the activity's shadow: the
 * test reads back the started intent and, for image picking, feeds an answer to the activity with
 * receiveResult. Native callbacks show up as JavaCpp log lines of the form "voidCallback <id>
 * <result>". Telephony, build, connectivity and signature values are set on Robolectric shadows
 * before the bridge reads them.
 */
package org.cocos2dx.cpp;

import static com.lanrodex.gamebai.MainActivityTest.logs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.lanrodex.gamebai.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoBridgeTest {
	/**
	 * Gives each test its own directory for the picked and saved files, which is removed after the
	 * test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void answerPick(long callback, int resultCode, Intent data) {
		DeviceInfoBridge.pickImage(new File(folder.getRoot(), "saved.png").getPath(), callback);
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		assertEquals(100, pick.requestCode);
		shadowOf(activity).receiveResult(pick.intent, resultCode, data);
	}

	@Test
	public void pickImageCopiesThePickedFile() throws Exception {
		// 2500 bytes from a fixed seed give content that a byte-for-byte comparison can check, the
		// same on every run.
		byte[] image = new byte[2500];
		new Random(1).nextBytes(image);
		File picked = folder.newFile("picked.png");
		Files.write(picked.toPath(), image);
		answerPick(42, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertArrayEquals(image, Files.readAllBytes(new File(folder.getRoot(), "saved.png").toPath()));
		// A copy that succeeds should produce exactly one callback, carrying "success".
		assertEquals(List.of("voidCallback 42 success"), logs("JavaCpp"));
	}

	@Test
	public void pickImageAnswersFalseOnCancelOrUnreadableSource() {
		// A cancel comes with null data. The second pick answers OK but names a file that was
		// never created. Both should report "false".
		answerPick(1, Activity.RESULT_CANCELED, null);
		answerPick(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(folder.getRoot(), "missing"))));
		assertEquals(List.of("voidCallback 1 false", "voidCallback 2 false"), logs("JavaCpp"));
	}

	@Test
	public void sendSmsOpensTheMessageApp() {
		DeviceInfoBridge.sendSMS("0912345678", "hello");
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("sms:0912345678", sms.getDataString());
		assertEquals("hello", sms.getStringExtra("sms_body"));
	}

	@Test
	public void keepScreenOnSetsAndClearsTheFlag() {
		DeviceInfoBridge.keep_screen_on(true);
		assertTrue((activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON) != 0);
		DeviceInfoBridge.keep_screen_on(false);
		assertEquals(0, activity.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
	}

	@Test
	public void deviceIdIsPrefixed() {
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("358240051111110");
		// The bridge is expected to put "android_" in front of the telephony device id.
		assertEquals("android_358240051111110", DeviceInfoBridge.getDeviceId());
	}

	@Test
	public void deviceNameNamesTheMakerOnce() {
		// The format is "Device: <maker> <model> - Android: <release>". When the model already
		// starts with the maker, as "Samsung Galaxy S9" does, the maker is not repeated. Otherwise
		// the maker is capitalised and put first, so "xiaomi" with "Redmi 9" gives "Xiaomi Redmi
		// 9".
		ShadowBuild.setVersionRelease("15");
		ShadowBuild.setManufacturer("Samsung");
		ShadowBuild.setModel("Samsung Galaxy S9");
		assertEquals("Device: Samsung Galaxy S9 - Android: 15", DeviceInfoBridge.getDeviceName());
		ShadowBuild.setManufacturer("xiaomi");
		ShadowBuild.setModel("Redmi 9");
		assertEquals("Device: Xiaomi Redmi 9 - Android: 15", DeviceInfoBridge.getDeviceName());
	}

	@Test
	public void networkIsOnWhenConnectedOrConnecting() {
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		// There is no mobile network, so is3G should be false. Wi-Fi is only CONNECTING, yet
		// isWifi should still be true.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		assertTrue(DeviceInfoBridge.isWifi());
		assertFalse(DeviceInfoBridge.is3G());
	}

	@Test
	public void infoIsTheSigningKeyHash() throws Exception {
		byte[] certificate = {0x30, 0x0a, 0x01, 0x02, 0x03};
		PackageManager packages = activity.getPackageManager();
		shadowOf(packages).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
				new Signature[] {new Signature(certificate)};
		// The expected value is built the same way, as the SHA-1 digest of the signature bytes in
		// standard Base64, so no fixed hash string appears in the test.
		String expected = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(certificate));
		assertEquals(expected, DeviceInfoBridge.getInfoJNI());
	}
}
